/*
 * Resolves the ten views of a goods row into MoreNewGoodsAdapter.ViewHolder fields when
 * ButterKnife.bind creates this object, and sets them all back to null on unbind. Each lookup
 * throws at construction if its id is missing from the layout or, for the typed lookups, if the
 * view has another class.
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

public class MoreNewGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoreNewGoodsAdapter.ViewHolder target;

  public MoreNewGoodsAdapter$ViewHolder_ViewBinding(MoreNewGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", SimpleDraweeView.class);
    target.iv48Hour = Utils.findRequiredViewAsType(source, R.id.iv48Hour, "field 'iv48Hour'", ImageView.class);
    target.ivPreSale = Utils.findRequiredViewAsType(source, R.id.ivPreSale, "field 'ivPreSale'", ImageView.class);
    // ivWhiteShadow is declared as a plain View, so it is fetched without a type check and any
    // view with this id is accepted.
    target.ivWhiteShadow = Utils.findRequiredView(source, R.id.ivWhiteShadow, "field 'ivWhiteShadow'");
    target.ivSaleOut = Utils.findRequiredViewAsType(source, R.id.ivSaleOut, "field 'ivSaleOut'", ImageView.class);
    // groupSaleOut is a ConstraintLayout Group, which sets the visibility of all the views it
    // references together.
    target.groupSaleOut = Utils.findRequiredViewAsType(source, R.id.groupSaleOut, "field 'groupSaleOut'", Group.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tvRealPrice, "field 'tvRealPrice'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreNewGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference before its fields makes any repeat unbind fail at the null
    // check.
    this.target = null;

    target.ivCover = null;
    target.iv48Hour = null;
    target.ivPreSale = null;
    target.ivWhiteShadow = null;
    target.ivSaleOut = null;
    target.groupSaleOut = null;
    target.tvTitle = null;
    target.tvRealPrice = null;
    target.ivAdd = null;
    target.tvCount = null;
  }
}
