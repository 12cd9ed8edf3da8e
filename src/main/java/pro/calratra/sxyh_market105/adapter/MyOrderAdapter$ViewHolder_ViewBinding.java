/*
 * Connects a MyOrderAdapter.ViewHolder to the views of one inflated order row and detaches it
 * again. The constructor looks up each bound view by id, type-checks it and stores it in the
 * matching holder field. Six of those views also get a click listener that forwards to the
 * holder's onViewClicked. unbind later clears those fields and listeners, and may run only once
 * per binding.
 */
package pro.calratra.sxyh_market105.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class MyOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a second unbind call is detected and
   * rejected.
   */
  private MyOrderAdapter.ViewHolder target;

  /**
   * This field and the five like it below each keep one clickable view, so unbind can remove
   * exactly the listeners the constructor installed.
   */
  private View view7f080340;

  private View view7f0802d9;

  private View view7f0802d1;

  private View view7f08035a;

  private View view7f080361;

  private View view7f080367;

  /**
   * Every lookup here is required: if the id is missing from source, or the view has a different
   * class, the ButterKnife helper throws and names the field from the quoted description.
   */
  public MyOrderAdapter$ViewHolder_ViewBinding(final MyOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDate'", TextView.class);
    target.mTvStatu = Utils.findRequiredViewAsType(source, R.id.tvStatu, "field 'mTvStatu'", TextView.class);
    target.mIvFinish = Utils.findRequiredViewAsType(source, R.id.ivFinish, "field 'mIvFinish'", ImageView.class);
    target.mLlGoods = Utils.findRequiredViewAsType(source, R.id.llGoods, "field 'mLlGoods'", LinearLayout.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'mTvCount'", TextView.class);
    // Clickable views take two steps: findRequiredView fetches the plain View for the listener,
    // then castView narrows it to TextView for the holder field.
    view = Utils.findRequiredView(source, R.id.tvPay, "field 'mTvPay' and method 'onViewClicked'");
    target.mTvPay = Utils.castView(view, R.id.tvPay, "field 'mTvPay'", TextView.class);
    view7f080340 = view;
    // The same pattern repeats for six views, and each one forwards to the same
    // target.onViewClicked. That method tells the views apart by id, so a new button needs both a
    // listener here and a case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChangeSendDate, "field 'mTvChangeSendDate' and method 'onViewClicked'");
    target.mTvChangeSendDate = Utils.castView(view, R.id.tvChangeSendDate, "field 'mTvChangeSendDate'", TextView.class);
    view7f0802d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tvCancel, "field 'mTvCancel'", TextView.class);
    view7f0802d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReceive, "field 'mTvReceive' and method 'onViewClicked'");
    target.mTvReceive = Utils.castView(view, R.id.tvReceive, "field 'mTvReceive'", TextView.class);
    view7f08035a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvScanTrans, "field 'mTvScanTrans' and method 'onViewClicked'");
    target.mTvScanTrans = Utils.castView(view, R.id.tvScanTrans, "field 'mTvScanTrans'", TextView.class);
    view7f080361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSendTime = Utils.findRequiredViewAsType(source, R.id.tvSendTime, "field 'mTvSendTime'", TextView.class);
    target.mGroupPay = Utils.findRequiredViewAsType(source, R.id.groupPay, "field 'mGroupPay'", Group.class);
    target.mGroupSending = Utils.findRequiredViewAsType(source, R.id.groupSending, "field 'mGroupSending'", Group.class);
    target.mGroupSend = Utils.findRequiredViewAsType(source, R.id.groupSend, "field 'mGroupSend'", Group.class);
    view = Utils.findRequiredView(source, R.id.tvSendAgain, "field 'tvSendAgain' and method 'onViewClicked'");
    target.tvSendAgain = Utils.castView(view, R.id.tvSendAgain, "field 'tvSendAgain'", TextView.class);
    view7f080367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clOper = Utils.findRequiredViewAsType(source, R.id.clOper, "field 'clOper'", ConstraintLayout.class);
  }

  /**
   * Clears the bindings once; the holder reference is nulled before anything else so that a
   * repeated call fails fast instead of clearing again.
   */
  @Override
  public void unbind() {
    MyOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's view fields drops its references to the row's views.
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
    target.mGroupPay = null;
    target.mGroupSending = null;
    target.mGroupSend = null;
    target.tvSendAgain = null;
    target.clOper = null;

    // Each stored view loses its listener, so the views no longer refer back to the holder through
    // the anonymous listener classes.
    view7f080340.setOnClickListener(null);
    view7f080340 = null;
    view7f0802d9.setOnClickListener(null);
    view7f0802d9 = null;
    view7f0802d1.setOnClickListener(null);
    view7f0802d1 = null;
    view7f08035a.setOnClickListener(null);
    view7f08035a = null;
    view7f080361.setOnClickListener(null);
    view7f080361 = null;
    view7f080367.setOnClickListener(null);
    view7f080367 = null;
  }
}
