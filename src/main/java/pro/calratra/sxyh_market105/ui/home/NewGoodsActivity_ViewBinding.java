/*
 * Connects NewGoodsActivity to its layout. It looks up the grid and refresh views into the
 * activity's fields, routes clicks on the back and to-top views to onViewClicked, and reverses all
 * of this in unbind. Each looked-up id must exist in the layout, or construction throws at that
 * lookup.
 */
package pro.calratra.sxyh_market105.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import pro.calratra.sxyh_market105.R;

public class NewGoodsActivity_ViewBinding implements Unbinder {
  private NewGoodsActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View view7f080191;

  private View view7f08017a;

  public NewGoodsActivity_ViewBinding(NewGoodsActivity target) {
    // With no explicit root, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NewGoodsActivity_ViewBinding(final NewGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.left_but_view, "method 'onViewClicked'");
    view7f080191 = view;
    // The listener captures target, so the view keeps the activity reachable until unbind removes
    // the listener; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivToTop, "method 'onViewClicked'");
    view7f08017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewGoodsActivity target = this.target;
    // A second unbind call throws here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smartRefreshLayout = null;

    view7f080191.setOnClickListener(null);
    view7f080191 = null;
    view7f08017a.setOnClickListener(null);
    view7f08017a = null;
  }
}
