/*
 * Connects the goods row holder's view fields to views inside an inflated row, and later detaches
 * them. The constructor finds seven views by resource ID in the source view, casts each one to its
 * declared type and stores it on the holder. unbind drops the holder reference first and then sets
 * each of those seven fields back to null.
 */
package pro.calratra.sxyh_market105.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import pro.calratra.sxyh_market105.R;

public class NewGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NewGoodsAdapter.ViewHolder target;

    public NewGoodsAdapter$ViewHolder_ViewBinding(NewGoodsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: ButterKnife's Utils.findRequiredViewAsType throws, naming the
        // field in its message, when the ID is not in the layout or the view has a different type.
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", SimpleDraweeView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.iv48Hour = Utils.findRequiredViewAsType(source, R.id.iv48Hour, "field 'iv48Hour'", ImageView.class);
        target.ivPreSale = Utils.findRequiredViewAsType(source, R.id.ivPreSale, "field 'ivPreSale'", ImageView.class);
        target.groupSaleOut = Utils.findRequiredViewAsType(source, R.id.groupSaleOut, "field 'groupSaleOut'", Group.class);
        target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tvRealPrice, "field 'tvRealPrice'", TextView.class);
        target.tvPrePrice = Utils.findRequiredViewAsType(source, R.id.tvPrePrice, "field 'tvPrePrice'", TextView.class);
    }

    @Override
    public void unbind() {
        NewGoodsAdapter.ViewHolder target = this.target;
        // A second call finds target already null and throws, so a binding can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCover = null;
        target.tvTitle = null;
        target.iv48Hour = null;
        target.ivPreSale = null;
        target.groupSaleOut = null;
        target.tvRealPrice = null;
        target.tvPrePrice = null;
    }
}
