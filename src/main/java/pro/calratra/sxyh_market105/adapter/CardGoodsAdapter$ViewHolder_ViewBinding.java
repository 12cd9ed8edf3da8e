/*
 * Attaches a CardGoodsAdapter.ViewHolder to the views of one inflated cart row and later detaches
 * it. The constructor runs when ButterKnife.bind is called from the holder's constructor. It looks
 * up each view in source by resource id and stores it in the matching holder field, and unbind
 * reverses this by nulling those fields. The target reference links the two steps: it is set once
 * in the constructor and cleared by the first unbind, so a second unbind fails.
 */
package pro.calratra.sxyh_market105.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import pro.calratra.sxyh_market105.R;

public class CardGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private CardGoodsAdapter.ViewHolder target;

  @UiThread
  public CardGoodsAdapter$ViewHolder_ViewBinding(CardGoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception whose message includes the quoted field description when the
    // id is absent from the row or the view is not of the requested class. A layout change that
    // drops or retypes one of these views therefore breaks holder creation.
    target.ivGroupSelect = Utils.findRequiredViewAsType(source, R.id.ivGroupSelect, "field 'ivGroupSelect'", ImageView.class);
    target.ivGroup = Utils.findRequiredViewAsType(source, R.id.ivGroup, "field 'ivGroup'", ImageView.class);
    target.clGroup = Utils.findRequiredViewAsType(source, R.id.clGroup, "field 'clGroup'", ConstraintLayout.class);
    target.iv48Hour = Utils.findRequiredViewAsType(source, R.id.iv48Hour, "field 'iv48Hour'", ImageView.class);
    target.ivChildSelect = Utils.findRequiredViewAsType(source, R.id.ivChildSelect, "field 'ivChildSelect'", ImageView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // view and ivWhiteShadow are held as plain View, so no type check is done on them.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvSpices = Utils.findRequiredViewAsType(source, R.id.tvSpices, "field 'tvSpices'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.ivDecrease = Utils.findRequiredViewAsType(source, R.id.ivDecrease, "field 'ivDecrease'", ImageView.class);
    target.ivSaleOut = Utils.findRequiredViewAsType(source, R.id.ivSaleOut, "field 'ivSaleOut'", ImageView.class);
    // Field names and ids do not always match: swipeMenuLayout comes from swipMenu and, below,
    // tvSaleOut comes from tvSaleCount.
    target.swipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.swipMenu, "field 'swipeMenuLayout'", SwipeMenuLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    target.clContent = Utils.findRequiredViewAsType(source, R.id.clContent, "field 'clContent'", ConstraintLayout.class);
    target.tvSaleOut = Utils.findRequiredViewAsType(source, R.id.tvSaleCount, "field 'tvSaleOut'", TextView.class);
    target.ivWhiteShadow = Utils.findRequiredView(source, R.id.ivWhiteShadow, "field 'ivWhiteShadow'");
  }

  @Override
  public void unbind() {
    CardGoodsAdapter.ViewHolder target = this.target;
    // target is read and cleared before the fields are nulled, so only the first call does any
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.ivGroupSelect = null;
    target.ivGroup = null;
    target.clGroup = null;
    target.iv48Hour = null;
    target.ivChildSelect = null;
    target.ivCover = null;
    target.tvName = null;
    target.view = null;
    target.tvSpices = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.ivAdd = null;
    target.ivDecrease = null;
    target.ivSaleOut = null;
    target.swipeMenuLayout = null;
    target.tvDelete = null;
    target.clContent = null;
    target.tvSaleOut = null;
    target.ivWhiteShadow = null;
  }
}
