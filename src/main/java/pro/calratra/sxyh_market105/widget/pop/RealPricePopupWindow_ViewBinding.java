/*
 * Binds five views of RealPricePopupWindow and routes clicks on ivClose and tvSure to its
 * onViewClicked(View), which tells them apart by id. unbind nulls the target's fields, removes
 * both listeners and marks the binding cleared. Calling it again throws IllegalStateException.
 */
package pro.calratra.sxyh_market105.widget.pop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class RealPricePopupWindow_ViewBinding implements Unbinder {
  private RealPricePopupWindow target;

  private View ivCloseView;

  private View tvSureView;

  public RealPricePopupWindow_ViewBinding(final RealPricePopupWindow target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has another type, so a layout missing
    // any of these views fails at construction rather than on first use.
    target.mLlDetail = Utils.findRequiredViewAsType(source, R.id.llDetail, "field 'mLlDetail'", LinearLayout.class);
    target.mTvReduceGuide = Utils.findRequiredViewAsType(source, R.id.tvReduceGuide, "field 'mTvReduceGuide'", TextView.class);
    target.mTvReducePrice = Utils.findRequiredViewAsType(source, R.id.tvReducePrice, "field 'mTvReducePrice'", TextView.class);
    target.mTvTotalGuide = Utils.findRequiredViewAsType(source, R.id.tvTotalGuide, "field 'mTvTotalGuide'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'mTvTotalPrice'", TextView.class);
    // ivClose and tvSure get no target field; only this binding keeps them, so unbind can detach
    // their listeners.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onViewClicked'");
    tvSureView = view;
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
    RealPricePopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlDetail = null;
    target.mTvReduceGuide = null;
    target.mTvReducePrice = null;
    target.mTvTotalGuide = null;
    target.mTvTotalPrice = null;

    // Removing the listeners releases the anonymous classes' hold on the target.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
