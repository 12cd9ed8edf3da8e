/*
 * Connects CenterPopupWindowWindow2's four view fields to views in its inflated layout and routes
 * taps on the sure and cancel views to its onViewClicked. The constructor needs all four ids in
 * the source view. unbind reverses the wiring and may run only once.
 */
package pro.calratra.sxyh_market105.widget.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class CenterPopupWindowWindow2_ViewBinding implements Unbinder {
  private CenterPopupWindowWindow2 target;

  private View sureView;
  private View cancelView;

  public CenterPopupWindowWindow2_ViewBinding(CenterPopupWindowWindow2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and it
    // uses the quoted description in the message.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    sureView = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still pending, so a
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvVersion is only looked up and gets no listener, so unbind just clears the field.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    CenterPopupWindowWindow2 target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvSure = null;
    target.tvCancel = null;
    target.tvVersion = null;

    // Removing the listeners means the views no longer hold a reference to the popup through the
    // anonymous click handlers.
    sureView.setOnClickListener(null);
    sureView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
