/*
 * Wires a SpicesGoodsAdapter ViewHolder to its item layout. The constructor looks up ten child
 * views of the given root by id and stores each one in the holder's matching field. unbind
 * detaches the holder and sets those fields back to null. The fields can be used only after
 * binding, and each binding can be unbound only once.
 */
package pro.calratra.sxyh_market105.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.adapter.SpicesGoodsAdapter.ViewHolder;

public class SpicesGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private ViewHolder target;

  @UiThread
  public SpicesGoodsAdapter$ViewHolder_ViewBinding(ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if source lacks the id or the view has
    // another type, so a layout missing any of these ids cannot be bound.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.iv48Hour = Utils.findRequiredViewAsType(source, R.id.iv48Hour, "field 'iv48Hour'", ImageView.class);
    target.ivPreSale = Utils.findRequiredViewAsType(source, R.id.ivPreSale, "field 'ivPreSale'", ImageView.class);
    target.groupSaleOut = Utils.findRequiredViewAsType(source, R.id.groupSaleOut, "field 'groupSaleOut'", Group.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tvRealPrice, "field 'tvRealPrice'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.groupCount = Utils.findRequiredViewAsType(source, R.id.groupCount, "field 'groupCount'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call fails at the null check above
    // instead of passing silently.
    this.target = null;

    target.ivCover = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.iv48Hour = null;
    target.ivPreSale = null;
    target.groupSaleOut = null;
    target.tvRealPrice = null;
    target.ivAdd = null;
    target.tvCount = null;
    target.groupCount = null;
  }
}
