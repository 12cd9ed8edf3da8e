/*
 * Attaches a click listener to tvPhone that calls the popup's no-argument onViewClicked, and
 * removes it on unbind. A second unbind throws IllegalStateException.
 */
package pro.calratra.sxyh_market105.widget.pop;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class KefuPopupWindow_ViewBinding implements Unbinder {
  private KefuPopupWindow target;

  private View tvPhoneView;

  public KefuPopupWindow_ViewBinding(final KefuPopupWindow target, View source) {
    this.target = target;

    View view;
    // Throws if the inflated layout lacks tvPhone. No field on the target is set here, only the
    // listener.
    view = Utils.findRequiredView(source, R.id.tvPhone, "method 'onViewClicked'");
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KefuPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
  }
}
