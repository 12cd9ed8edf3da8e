/*
 * Connects the payment popup's layout to its fields and click handler for ButterKnife. The
 * constructor looks up each required view and assigns the eight text fields. It attaches a
 * listener that forwards to onViewClicked on the seven payment options plus the close and confirm
 * views. Those nine clickable views are kept so unbind can detach the listeners. unbind clears the
 * popup's fields and may be called only once.
 */
package pro.calratra.sxyh_market105.widget.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class ChoosePayPopupWindow_ViewBinding implements Unbinder {
  private ChoosePayPopupWindow target;

  /**
   * These fields exist only so unbind can reach the views whose listeners it must remove.
   */
  private View view2131231429;

  private View view2131231638;

  private View view2131231494;

  private View view2131231639;

  private View view2131231430;

  private View view2131231465;

  private View view2131231553;

  private View view2131231065;

  private View view2131231610;

  public ChoosePayPopupWindow_ViewBinding(ChoosePayPopupWindow target, View source) {
    this.target = target;

    View view;
    // The price view is display-only, so it gets no listener and no stored reference.
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tvRealPrice, "field 'tvRealPrice'", TextView.class);
    // findRequiredView throws with the given description if the view is missing, and castView
    // throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvAli, "field 'tvAli' and method 'onViewClicked'");
    target.tvAli = Utils.castView(view, R.id.tvAli, "field 'tvAli'", TextView.class);
    view2131231429 = view;
    // All nine listeners call the same onViewClicked, which dispatches on the view id; the
    // debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWX, "field 'tvWX' and method 'onViewClicked'");
    target.tvWX = Utils.castView(view, R.id.tvWX, "field 'tvWX'", TextView.class);
    view2131231638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGCash, "field 'tvGCash' and method 'onViewClicked'");
    target.tvGCash = Utils.castView(view, R.id.tvGCash, "field 'tvGCash'", TextView.class);
    view2131231494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWXOhter, "field 'tvWXOhter' and method 'onViewClicked'");
    target.tvWXOhter = Utils.castView(view, R.id.tvWXOhter, "field 'tvWXOhter'", TextView.class);
    view2131231639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAliOther, "field 'tvAliOther' and method 'onViewClicked'");
    target.tvAliOther = Utils.castView(view, R.id.tvAliOther, "field 'tvAliOther'", TextView.class);
    view2131231430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCornPay, "field 'tvCornPay' and method 'onViewClicked'");
    target.tvCornPay = Utils.castView(view, R.id.tvCornPay, "field 'tvCornPay'", TextView.class);
    view2131231465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPayAfter, "field 'tvPayAfter' and method 'onViewClicked'");
    target.tvPayAfter = Utils.castView(view, R.id.tvPayAfter, "field 'tvPayAfter'", TextView.class);
    view2131231553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Close and confirm are bound only for clicks, so the popup has no fields for them.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    view2131231065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onViewClicked'");
    view2131231610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoosePayPopupWindow target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a failure later in unbind still leaves this binding marked as
    // used.
    this.target = null;

    // Clearing the fields drops the popup's references to the inflated views.
    target.tvRealPrice = null;
    target.tvAli = null;
    target.tvWX = null;
    target.tvGCash = null;
    target.tvWXOhter = null;
    target.tvAliOther = null;
    target.tvCornPay = null;
    target.tvPayAfter = null;

    // Each stored view loses its listener and its reference, so the views no longer call back into
    // the popup.
    view2131231429.setOnClickListener(null);
    view2131231429 = null;
    view2131231638.setOnClickListener(null);
    view2131231638 = null;
    view2131231494.setOnClickListener(null);
    view2131231494 = null;
    view2131231639.setOnClickListener(null);
    view2131231639 = null;
    view2131231430.setOnClickListener(null);
    view2131231430 = null;
    view2131231465.setOnClickListener(null);
    view2131231465 = null;
    view2131231553.setOnClickListener(null);
    view2131231553 = null;
    view2131231065.setOnClickListener(null);
    view2131231065 = null;
    view2131231610.setOnClickListener(null);
    view2131231610 = null;
  }
}
