/*
 * Binds OperaPopupWindow's three text views and routes clicks on both action views to its
 * onViewClicked(View), which picks the action by id. unbind nulls the target's fields, removes
 * both listeners and marks the binding cleared. Calling unbind again throws IllegalStateException.
 */
package pro.calratra.sxyh_market105.widget.pop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class OperaPopupWindow_ViewBinding implements Unbinder {
  private OperaPopupWindow target;

  private View tvOperLeftView;

  private View tvOperRightView;

  public OperaPopupWindow_ViewBinding(final OperaPopupWindow target, View source) {
    this.target = target;

    View view;
    // tvContent is only a field and gets no listener.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // Each action view becomes both a target field and a click target. The same reference is also
    // kept here so unbind can still detach the listener after the target's fields are nulled.
    view = Utils.findRequiredView(source, R.id.tvOperLeft, "field 'tvOperLeft' and method 'onViewClicked'");
    target.tvOperLeft = Utils.castView(view, R.id.tvOperLeft, "field 'tvOperLeft'", TextView.class);
    tvOperLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOperRight, "field 'tvOperRight' and method 'onViewClicked'");
    target.tvOperRight = Utils.castView(view, R.id.tvOperRight, "field 'tvOperRight'", TextView.class);
    tvOperRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OperaPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields first is harmless, because the listeners are removed through
    // this binding's own references.
    target.tvContent = null;
    target.tvOperLeft = null;
    target.tvOperRight = null;

    tvOperLeftView.setOnClickListener(null);
    tvOperLeftView = null;
    tvOperRightView.setOnClickListener(null);
    tvOperRightView = null;
  }
}
