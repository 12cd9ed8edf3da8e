/*
 * Connects each view field of the goods row holder to its child view in the inflated row, and
 * clears those fields again on unbind. The constructor looks up every id under the given source
 * view and casts it to the field's type; ButterKnife's required lookups throw if an id is missing
 * or has the wrong type. The unbind method can run only once per binding.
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

public class TopGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopGoodsAdapter.ViewHolder target;

  public TopGoodsAdapter$ViewHolder_ViewBinding(TopGoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", SimpleDraweeView.class);
    target.iv48Hour = Utils.findRequiredViewAsType(source, R.id.iv48Hour, "field 'iv48Hour'", ImageView.class);
    target.ivPreSale = Utils.findRequiredViewAsType(source, R.id.ivPreSale, "field 'ivPreSale'", ImageView.class);
    // Uses the untyped lookup because the holder declares ivWhiteShadow as a plain View, so no
    // cast is needed.
    target.ivWhiteShadow = Utils.findRequiredView(source, R.id.ivWhiteShadow, "field 'ivWhiteShadow'");
    target.ivSaleOut = Utils.findRequiredViewAsType(source, R.id.ivSaleOut, "field 'ivSaleOut'", ImageView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.groupSaleOut = Utils.findRequiredViewAsType(source, R.id.groupSaleOut, "field 'groupSaleOut'", Group.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tvRealPrice, "field 'tvRealPrice'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    TopGoodsAdapter.ViewHolder target = this.target;
    // The target is nulled just below, so a second unbind call fails here instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is reset to null so the holder stops referencing views from the row it was bound
    // to.
    target.ivCover = null;
    target.iv48Hour = null;
    target.ivPreSale = null;
    target.ivWhiteShadow = null;
    target.ivSaleOut = null;
    target.tvDes = null;
    target.groupSaleOut = null;
    target.tvTitle = null;
    target.tvRealPrice = null;
    target.ivAdd = null;
    target.tvCount = null;
  }
}
