/*
 * Wires SpellOrderSuccActivity to its layout with ButterKnife. The constructor fills the
 * RecyclerView and SmartRefreshLayout fields and sends taps on three views to the activity's
 * single onViewClicked handler; unbind reverses both. The one-argument constructor binds against
 * the window's decor view, so it needs the content view to be set already. The three stored views
 * are kept only so unbind can detach their listeners.
 */
package pro.calratra.sxyh_market105.ui.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import pro.calratra.sxyh_market105.R;

public class SpellOrderSuccActivity_ViewBinding implements Unbinder {
  private SpellOrderSuccActivity target;

  private View leftButView;

  private View cardScanView;

  private View cardOrderView;

  public SpellOrderSuccActivity_ViewBinding(SpellOrderSuccActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpellOrderSuccActivity_ViewBinding(final SpellOrderSuccActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.left_but_view, "method 'onViewClicked'");
    leftButView = view;
    // Debounced, so rapid repeat taps are dropped. All three views send their click to the same
    // onViewClicked, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardScan, "method 'onViewClicked'");
    cardScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardOrder, "method 'onViewClicked'");
    cardOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpellOrderSuccActivity target = this.target;
    // Clearing target first makes the binding single-use, so any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smartRefreshLayout = null;

    // Each anonymous listener captures the activity, so the listener is removed before the view
    // reference is dropped.
    leftButView.setOnClickListener(null);
    leftButView = null;
    cardScanView.setOnClickListener(null);
    cardScanView = null;
    cardOrderView.setOnClickListener(null);
    cardOrderView = null;
  }
}
