/*
 * Connects HomeSearchActivity to its layout: it fills the activity's search box, hot and history
 * lists, the four sort tabs with their underline views, the result list with its refresh layout,
 * the empty view and the back-to-top button. Nine views get debouncing click listeners that all
 * call onViewClicked, and each is kept in a field so unbind can detach it. unbind nulls every view
 * field and listener and may run once per binding.
 */
package pro.calratra.sxyh_market105.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import pro.calratra.sxyh_market105.R;

/**
 * Hand-written binding for HomeSearchActivity (no annotation processor runs).
 * It fills the fields marked with BindView and routes the OnClick views to onViewClicked.
 */
public class HomeSearchActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private HomeSearchActivity target;

  private View leftButView;

  private View ivClearView;

  private View tvSearchView;

  private View ivDeleteView;

  private View clMixView;

  private View clSaleCountView;

  private View clPriceView;

  private View clChoiceView;

  private View ivToTopView;

  /**
   * For an activity the search starts at the window's decor view, which holds the whole content
   * layout.
   */
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every findRequired call throws if its id is missing or the view has the wrong type, so the
   * layout must contain all of these views.
   */
  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // The clear button is both a field and a click target, so one lookup serves the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerviewHot = Utils.findRequiredViewAsType(source, R.id.recyclerviewHot, "field 'recyclerviewHot'", RecyclerView.class);
    target.recyclerviewHistory = Utils.findRequiredViewAsType(source, R.id.recyclerviewHistory, "field 'recyclerviewHistory'", RecyclerView.class);
    // Tabs mix, sale count, price and choice each have a label and a plain View underline. Their
    // click targets are the cl containers bound further down, not these labels.
    target.clHot = Utils.findRequiredViewAsType(source, R.id.clHot, "field 'clHot'", ConstraintLayout.class);
    target.tvMix = Utils.findRequiredViewAsType(source, R.id.tvMix, "field 'tvMix'", TextView.class);
    // Bound as a plain View, so no cast is needed.
    target.vMix = Utils.findRequiredView(source, R.id.vMix, "field 'vMix'");
    target.tvSaleCount = Utils.findRequiredViewAsType(source, R.id.tvSaleCount, "field 'tvSaleCount'", TextView.class);
    target.vSaleCount = Utils.findRequiredView(source, R.id.vSaleCount, "field 'vSaleCount'");
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.vPrice = Utils.findRequiredView(source, R.id.vPrice, "field 'vPrice'");
    target.tvChoice = Utils.findRequiredViewAsType(source, R.id.tvChoice, "field 'tvChoice'", TextView.class);
    target.vChoice = Utils.findRequiredView(source, R.id.vChoice, "field 'vChoice'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.clNoData = Utils.findRequiredViewAsType(source, R.id.clNoData, "field 'clNoData'", ConstraintLayout.class);
    // Back-to-top is the second view bound both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.ivToTop, "field 'ivToTop' and method 'onViewClicked'");
    target.ivToTop = Utils.castView(view, R.id.ivToTop, "field 'ivToTop'", ImageView.class);
    ivToTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views only take clicks: back, search, delete, and the four tab containers,
    // so no activity fields are filled.
    view = Utils.findRequiredView(source, R.id.left_but_view, "method 'onViewClicked'");
    leftButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDelete, "method 'onViewClicked'");
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clMix, "method 'onViewClicked'");
    clMixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clSaleCount, "method 'onViewClicked'");
    clSaleCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clPrice, "method 'onViewClicked'");
    clPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clChoice, "method 'onViewClicked'");
    clChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeSearchActivity target = this.target;
    // Clearing target first makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivClear = null;
    target.recyclerviewHot = null;
    target.recyclerviewHistory = null;
    target.clHot = null;
    target.tvMix = null;
    target.vMix = null;
    target.tvSaleCount = null;
    target.vSaleCount = null;
    target.tvPrice = null;
    target.vPrice = null;
    target.tvChoice = null;
    target.vChoice = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.clNoData = null;
    target.ivToTop = null;

    // Each listener is removed before the view reference is dropped, so the views stop pointing at
    // the activity.
    leftButView.setOnClickListener(null);
    leftButView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    clMixView.setOnClickListener(null);
    clMixView = null;
    clSaleCountView.setOnClickListener(null);
    clSaleCountView = null;
    clPriceView.setOnClickListener(null);
    clPriceView = null;
    clChoiceView.setOnClickListener(null);
    clChoiceView = null;
    ivToTopView.setOnClickListener(null);
    ivToTopView = null;
  }
}
