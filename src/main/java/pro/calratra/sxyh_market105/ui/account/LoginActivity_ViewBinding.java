/*
 * Binds LoginActivity's indicator, pager and background image from the layout and sends taps on
 * the root layout to onViewClicked, which takes no arguments. Lookups fail if an id is missing or
 * has the wrong type. unbind clears the three fields and the root listener, and it throws if
 * called twice.
 */
package pro.calratra.sxyh_market105.ui.account;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.widget.MyViewPager;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Stored only so unbind can remove the root layout's click listener.
   */
  private View clRootMainView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", MyViewPager.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.clRootMain, "method 'onViewClicked'");
    clRootMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument because the root layout is its only click source.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Nulling target before clearing fields makes any repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.ivBg = null;

    clRootMainView.setOnClickListener(null);
    clRootMainView = null;
  }
}
