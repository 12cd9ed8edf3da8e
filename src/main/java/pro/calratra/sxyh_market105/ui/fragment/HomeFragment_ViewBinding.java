/*
 * Connects a HomeFragment to a view tree it is given. Each required view is looked up under
 * source, cast to its field type and written into the fragment. Six clickable views get debounced
 * listeners that all call the fragment's single onViewClicked, which must tell them apart by view
 * id. Each clickable view is also kept in a private field of this binding so unbind can detach its
 * listener. unbind nulls every fragment field and listener and may be called only once; after it,
 * the fragment's view fields are unusable.
 */
package pro.calratra.sxyh_market105.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.widget.MyViewPager;
import pro.calratra.sxyh_market105.widget.ObservableScrollView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private HomeFragment target;

  private View view7f08031e;

  private View view7f080364;

  private View view7f0802d3;

  private View view7f08017a;

  private View view7f08032f;

  private View view7f080382;

  /**
   * Lookups run in the order written. The first view that is missing or of the wrong type stops
   * the constructor with an error naming that field, and the fields after it stay unset.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'bannerViewPager'", MyViewPager.class);
    target.spicesViewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerSpices, "field 'spicesViewPager'", ViewPager.class);
    // tvLocation uses findRequiredView and then castView, not findRequiredViewAsType, because the
    // raw View is also needed for the click listener and for unbind.
    view = Utils.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    view7f08031e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    view7f080364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSpell is only stored and gets no click handler, unlike tvCanelSpell just below.
    target.tvSpell = Utils.findRequiredViewAsType(source, R.id.tvSpell, "field 'tvSpell'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCanelSpell, "field 'tvCanelSpell' and method 'onViewClicked'");
    target.tvCanelSpell = Utils.castView(view, R.id.tvCanelSpell, "field 'tvCanelSpell'", TextView.class);
    view7f0802d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llIndicatorSpices = Utils.findRequiredViewAsType(source, R.id.llIndicatorSpices, "field 'llIndicatorSpices'", LinearLayout.class);
    target.recyclerviewNew = Utils.findRequiredViewAsType(source, R.id.recyclerviewNew, "field 'recyclerviewNew'", RecyclerView.class);
    target.recyclerviewTop = Utils.findRequiredViewAsType(source, R.id.recyclerviewTop, "field 'recyclerviewTop'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ivToTop, "field 'ivToTop' and method 'onViewClicked'");
    target.ivToTop = Utils.castView(view, R.id.ivToTop, "field 'ivToTop'", ImageView.class);
    view7f08017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.llBannerIndex = Utils.findRequiredViewAsType(source, R.id.llBannerIndex, "field 'llBannerIndex'", LinearLayout.class);
    target.groupBanner = Utils.findRequiredViewAsType(source, R.id.groupBanner, "field 'groupBanner'", Group.class);
    // vShadow is stored as a plain View with no cast, so any view type in the layout is accepted.
    target.vShadow = Utils.findRequiredView(source, R.id.vShadow, "field 'vShadow'");
    // tvNewMore and tvTopMore only take clicks. The fragment gets no field for them, and their
    // only reference is the one kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tvNewMore, "method 'onViewClicked'");
    view7f08032f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTopMore, "method 'onViewClicked'");
    view7f080382 = view;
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
    HomeFragment target = this.target;
    // Reading target into a local and clearing this.target first means a second unbind throws
    // instead of touching listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerViewPager = null;
    target.spicesViewPager = null;
    target.tvLocation = null;
    target.tvSearch = null;
    target.tvSpell = null;
    target.tvCanelSpell = null;
    target.llIndicatorSpices = null;
    target.recyclerviewNew = null;
    target.recyclerviewTop = null;
    target.smartRefreshLayout = null;
    target.ivToTop = null;
    target.scrollView = null;
    target.llBannerIndex = null;
    target.groupBanner = null;
    target.vShadow = null;

    // Listeners are removed from the views themselves. Otherwise any view that outlives the
    // binding would still hold an anonymous listener that references the fragment.
    view7f08031e.setOnClickListener(null);
    view7f08031e = null;
    view7f080364.setOnClickListener(null);
    view7f080364 = null;
    view7f0802d3.setOnClickListener(null);
    view7f0802d3 = null;
    view7f08017a.setOnClickListener(null);
    view7f08017a = null;
    view7f08032f.setOnClickListener(null);
    view7f08032f = null;
    view7f080382.setOnClickListener(null);
    view7f080382 = null;
  }
}
