/*
 * Fills the filter panel's five view fields from its inflated layout and attaches debounced click
 * listeners to tvClear and tvSure that forward to onViewClicked. unbind nulls both the target's
 * fields and the listener references, and throws if called twice. Every lookup is required, so a
 * layout missing one of the ids fails at construction with a message naming the field.
 */
package pro.calratra.sxyh_market105.widget.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class GoodsChoicePopupWindow_ViewBinding implements Unbinder {
  private GoodsChoicePopupWindow target;

  /**
   * Held apart from target.tvClear so that unbind can still reach the view after the target's
   * fields are cleared.
   */
  private View view7f0802e2;

  private View view7f08037a;

  public GoodsChoicePopupWindow_ViewBinding(GoodsChoicePopupWindow target, View source) {
    this.target = target;

    View view;
    target.etMin = Utils.findRequiredViewAsType(source, R.id.etMin, "field 'etMin'", EditText.class);
    target.etMax = Utils.findRequiredViewAsType(source, R.id.etMax, "field 'etMax'", EditText.class);
    // One lookup serves both the field and the click binding. castView then checks that the view
    // is a TextView and throws if the layout uses another type.
    view = Utils.findRequiredView(source, R.id.tvClear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tvClear, "field 'tvClear'", TextView.class);
    view7f0802e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    view7f08037a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound during ButterKnife.bind in the popup's constructor, so the recycler is set before
    // setmList can use it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared up front while the target's fields stay reachable
    // for nulling.
    GoodsChoicePopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMin = null;
    target.etMax = null;
    target.tvClear = null;
    target.tvSure = null;
    target.recyclerView = null;

    // The listeners are removed after the fields are nulled; this order works because the views
    // are still held in their own fields here.
    view7f0802e2.setOnClickListener(null);
    view7f0802e2 = null;
    view7f08037a.setOnClickListener(null);
    view7f08037a = null;
  }
}
