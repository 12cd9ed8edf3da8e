/*
 * Binds each annotated view field of the order row holder to its view in the inflated row layout,
 * and clears those fields again on unbind. The constructor looks up every id in the row and
 * assigns the cast view straight into the holder's package-visible fields. unbind nulls the same
 * fields and drops the holder reference, so it can be called only once per binding.
 */
package pro.calratra.sxyh_market105.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class MySpellOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, which also marks that the
   * bindings were cleared.
   */
  private MySpellOrderAdapter.ViewHolder target;

  /**
   * ButterKnife's findRequiredViewAsType throws when an id is absent from source or the view is
   * not of the given class, and names the field from the description string. A layout missing any
   * of these ids therefore fails when the row is bound rather than later.
   */
  public MySpellOrderAdapter$ViewHolder_ViewBinding(MySpellOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDate'", TextView.class);
    target.mTvStatu = Utils.findRequiredViewAsType(source, R.id.tvStatu, "field 'mTvStatu'", TextView.class);
    target.mIvFinish = Utils.findRequiredViewAsType(source, R.id.ivFinish, "field 'mIvFinish'", ImageView.class);
    target.mLlGoods = Utils.findRequiredViewAsType(source, R.id.llGoods, "field 'mLlGoods'", LinearLayout.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'mTvCount'", TextView.class);
    target.mTvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'mTvPay'", TextView.class);
    target.mTvChangeSendDate = Utils.findRequiredViewAsType(source, R.id.tvChangeSendDate, "field 'mTvChangeSendDate'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'mTvCancel'", TextView.class);
    target.mTvReceive = Utils.findRequiredViewAsType(source, R.id.tvReceive, "field 'mTvReceive'", TextView.class);
    target.mTvScanTrans = Utils.findRequiredViewAsType(source, R.id.tvScanTrans, "field 'mTvScanTrans'", TextView.class);
    target.mTvSendTime = Utils.findRequiredViewAsType(source, R.id.tvSendTime, "field 'mTvSendTime'", TextView.class);
    target.tvSendAgain = Utils.findRequiredViewAsType(source, R.id.tvSendAgain, "field 'tvSendAgain'", TextView.class);
    target.tvSpellAgain = Utils.findRequiredViewAsType(source, R.id.tvSpellAgain, "field 'tvSpellAgain'", TextView.class);
    target.clOper = Utils.findRequiredViewAsType(source, R.id.clOper, "field 'clOper'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MySpellOrderAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDate = null;
    target.mTvStatu = null;
    target.mIvFinish = null;
    target.mLlGoods = null;
    target.mTvCount = null;
    target.mTvPay = null;
    target.mTvChangeSendDate = null;
    target.mTvCancel = null;
    target.mTvReceive = null;
    target.mTvScanTrans = null;
    target.mTvSendTime = null;
    target.tvSendAgain = null;
    target.tvSpellAgain = null;
    target.clOper = null;
  }
}
