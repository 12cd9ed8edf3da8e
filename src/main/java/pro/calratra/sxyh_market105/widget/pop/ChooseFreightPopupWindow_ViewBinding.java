/*
 * Connects the freight popup's layout to its fields and click handler for ButterKnife. The
 * constructor looks up each required view in the inflated content and assigns the four text
 * fields. It routes clicks on the platform, third, close and confirm views to onViewClicked, and
 * keeps those four clickable views so unbind can detach their listeners. unbind clears the popup's
 * fields and may run only once.
 */
package pro.calratra.sxyh_market105.widget.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class ChooseFreightPopupWindow_ViewBinding implements Unbinder {
  private ChooseFreightPopupWindow target;

  private View view2131231561;

  private View view2131231613;

  private View view2131231065;

  private View view2131231610;

  public ChooseFreightPopupWindow_ViewBinding(ChooseFreightPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the view, so a renamed id
    // fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.tvPlatform, "field 'mTvPlatform' and method 'onViewClicked'");
    target.mTvPlatform = Utils.castView(view, R.id.tvPlatform, "field 'mTvPlatform'", TextView.class);
    view2131231561 = view;
    // Every listener forwards to the same onViewClicked, which tells the views apart by id; the
    // debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvThird, "field 'mTvThird' and method 'onViewClicked'");
    target.mTvThird = Utils.castView(view, R.id.tvThird, "field 'mTvThird'", TextView.class);
    view2131231613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Content and price are display-only, so no listener is attached and no view reference is kept
    // for unbind.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'mTvContent'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'mTvPrice'", TextView.class);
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
    ChooseFreightPopupWindow target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPlatform = null;
    target.mTvThird = null;
    target.mTvContent = null;
    target.mTvPrice = null;

    // Listeners are removed so the views stop calling into the popup after unbinding.
    view2131231561.setOnClickListener(null);
    view2131231561 = null;
    view2131231613.setOnClickListener(null);
    view2131231613 = null;
    view2131231065.setOnClickListener(null);
    view2131231065 = null;
    view2131231610.setOnClickListener(null);
    view2131231610 = null;
  }
}
