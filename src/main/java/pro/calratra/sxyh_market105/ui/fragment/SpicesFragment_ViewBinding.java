/*
 * Binds SpicesFragment's search text, three RecyclerViews, MagicIndicator, refresh layout, app bar
 * and empty-state view from its inflated root into the fragment's fields. Only the search text is
 * clickable. Its click calls the fragment's no-argument onViewClicked(), so the tapped view is not
 * passed on. unbind() nulls those fields, detaches the one listener, and throws if called a second
 * time.
 */
package pro.calratra.sxyh_market105.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import pro.calratra.sxyh_market105.R;

public class SpicesFragment_ViewBinding implements Unbinder {
  private SpicesFragment target;

  private View tvSearchView;

  public SpicesFragment_ViewBinding(final SpicesFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // The debouncing wrapper ignores a click that arrives before the main thread has handled the
    // previous one, so rapid taps on search reach onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerViewSpices = Utils.findRequiredViewAsType(source, R.id.recyclerViewSpices, "field 'recyclerViewSpices'", RecyclerView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.recyclerViewSpices2 = Utils.findRequiredViewAsType(source, R.id.recyclerViewSpices2, "field 'recyclerViewSpices2'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The field smartRefreshLayout is bound to the id refreshLayout, not to an id of the same
    // name. Renaming either one in the layout must keep this pairing.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.clNoData = Utils.findRequiredViewAsType(source, R.id.clNoData, "field 'clNoData'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SpicesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.recyclerViewSpices = null;
    target.magicIndicator = null;
    target.recyclerViewSpices2 = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.appBarLayout = null;
    target.clNoData = null;

    // tvSearchView is the same view as target.tvSearch. It is kept here so its listener can still
    // be removed after that field has been nulled.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
