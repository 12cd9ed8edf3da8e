/*
 * Binds AppIntroducationActivity's title and WebView fields and forwards back-button clicks to
 * onViewClicked; unbind clears them once.
 */
package pro.calratra.sxyh_market105.ui.my;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class AppIntroducationActivity_ViewBinding implements Unbinder {
  private AppIntroducationActivity target;

  private View leftButClickView;

  public AppIntroducationActivity_ViewBinding(AppIntroducationActivity target) {
    // The decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AppIntroducationActivity_ViewBinding(final AppIntroducationActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleNameView = Utils.findRequiredViewAsType(source, R.id.title_name_view, "field 'mTitleNameView'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The back button has no field; only its view is kept so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.left_but_view, "method 'onViewClicked'");
    leftButClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppIntroducationActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleNameView = null;
    target.webView = null;

    // The listener captures target, so it is removed before the view reference is dropped.
    leftButClickView.setOnClickListener(null);
    leftButClickView = null;
  }
}
