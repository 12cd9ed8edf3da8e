/*
 * Wires the five click targets in the share popup's layout to its onViewClicked method, and undoes
 * that wiring on unbind. The constructor looks up each view in the inflated source, keeps a
 * reference in a field and attaches a DebouncingOnClickListener that forwards the clicked view.
 * unbind clears the target, detaches every listener and drops every reference. A lookup throws
 * when a required view is missing from the layout, and the message names the bound method.
 */
package pro.calratra.sxyh_market105.widget.pop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class ChooseSharePopupWindow_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as the sign that the bindings are still
   * live.
   */
  private ChooseSharePopupWindow target;

  /**
   * Kept only so that unbind can later remove the click listener from this view.
   */
  private View view7f0800a4;

  private View view7f0800b1;

  private View view7f0800b4;

  private View view7f08009a;

  private View view7f0802d1;

  public ChooseSharePopupWindow_ViewBinding(ChooseSharePopupWindow target, View source) {
    this.target = target;

    View view;
    // If the layout has no view with this id, findRequiredView throws with the given description
    // in its message, so a renamed layout id breaks construction instead of leaving a dead button.
    view = Utils.findRequiredView(source, R.id.clQQ, "method 'onViewClicked'");
    view7f0800a4 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not fire two share callbacks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.clWX, "method 'onViewClicked'");
    view7f0800b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.clXX, "method 'onViewClicked'");
    view7f0800b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.clFACE, "method 'onViewClicked'");
    view7f08009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    view7f0802d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws here instead of failing later on the already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener cuts the link from the view back to the popup, so the view no longer
    // calls onViewClicked.
    view7f0800a4.setOnClickListener(null);
    view7f0800a4 = null;
    view7f0800b1.setOnClickListener(null);
    view7f0800b1 = null;
    view7f0800b4.setOnClickListener(null);
    view7f0800b4 = null;
    view7f08009a.setOnClickListener(null);
    view7f08009a = null;
    view7f0802d1.setOnClickListener(null);
    view7f0802d1 = null;
  }
}
