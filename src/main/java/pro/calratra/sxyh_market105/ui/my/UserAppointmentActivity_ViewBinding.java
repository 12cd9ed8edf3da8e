/*
 * Connects UserAppointmentActivity to its layout: the constructor fills the title and WebView
 * fields and routes back-button clicks to onViewClicked. unbind clears those fields and the
 * listener, and it may run only once.
 */
package pro.calratra.sxyh_market105.ui.my;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class UserAppointmentActivity_ViewBinding implements Unbinder {
  private UserAppointmentActivity target;

  /**
   * Kept only so unbind can detach its click listener; the activity has no field for it.
   */
  private View leftButView;

  @UiThread
  public UserAppointmentActivity_ViewBinding(UserAppointmentActivity target) {
    // Searches the window's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAppointmentActivity_ViewBinding(final UserAppointmentActivity target, View source) {
    this.target = target;

    // Lookups throw if the id is missing or of the wrong type.
    target.mTitleNameView = Utils.findRequiredViewAsType(source, R.id.title_name_view, "field 'mTitleNameView'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    leftButView = Utils.findRequiredView(source, R.id.left_but_view, "method 'onViewClicked'");
    // Debounced, so rapid repeated taps are not all passed to onViewClicked.
    leftButView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAppointmentActivity target = this.target;
    // Calling unbind again throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleNameView = null;
    target.webView = null;

    // The listener captures the activity, so it is detached before the reference is dropped.
    leftButView.setOnClickListener(null);
    leftButView = null;
  }
}
