/*
 * Connects a MainActivity to its layout: it looks up the content container, the bottom bar and its
 * tab and badge views under source, stores them in the activity's fields, and routes clicks on the
 * five tab views to the activity's onViewClicked handler. It keeps those five views itself so
 * unbind can remove their listeners, and unbind may run only once.
 */
package pro.calratra.sxyh_market105.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Each holds a tab view only so unbind can detach its click listener later.
   */
  private View view7f080315;

  private View view7f080375;

  private View view7f080370;

  private View view7f080338;

  private View view7f080329;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the window's decor view, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws with the quoted field name, so layout
    // mismatches fail here rather than as later nulls.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tvHome, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = Utils.castView(view, R.id.tvHome, "field 'tvHome'", TextView.class);
    view7f080315 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a fast double tap switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCarNum and clBottom are fields only; neither gets a click listener.
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tvCarNum, "field 'tvCarNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSpices, "field 'tvSpices' and method 'onViewClicked'");
    target.tvSpices = Utils.castView(view, R.id.tvSpices, "field 'tvSpices'", TextView.class);
    view7f080375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShopCar, "field 'tvShopCar' and method 'onViewClicked'");
    target.tvShopCar = Utils.castView(view, R.id.tvShopCar, "field 'tvShopCar'", TextView.class);
    view7f080370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrder, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.tvOrder, "field 'tvOrder'", TextView.class);
    view7f080338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMy, "field 'tvMy' and method 'onViewClicked'");
    target.tvMy = Utils.castView(view, R.id.tvMy, "field 'tvMy'", TextView.class);
    view7f080329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.clBottom, "field 'clBottom'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing the target first makes a second call throw rather than repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
    target.tvHome = null;
    target.tvCarNum = null;
    target.tvSpices = null;
    target.tvShopCar = null;
    target.tvOrder = null;
    target.tvMy = null;
    target.clBottom = null;

    // Removing the listeners releases the views' hold on the activity through the anonymous
    // classes.
    view7f080315.setOnClickListener(null);
    view7f080315 = null;
    view7f080375.setOnClickListener(null);
    view7f080375 = null;
    view7f080370.setOnClickListener(null);
    view7f080370 = null;
    view7f080338.setOnClickListener(null);
    view7f080338 = null;
    view7f080329.setOnClickListener(null);
    view7f080329 = null;
  }
}
