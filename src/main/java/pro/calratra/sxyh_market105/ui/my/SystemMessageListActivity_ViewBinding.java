/*
 * Connects SystemMessageListActivity to its layout: the constructor finds each required view,
 * assigns the annotated fields and points the four clickable views at the activity's single
 * onViewClicked; unbind reverses this. Lookups throw when an id is missing or a view has the wrong
 * type, so the layout and the field types must stay in step.
 */
package pro.calratra.sxyh_market105.ui.my;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import pro.calratra.sxyh_market105.R;

/**
 * Hand-written binding for SystemMessageListActivity (no annotation processor runs).
 * It fills the fields marked with BindView and routes the OnClick views to onViewClicked.
 */
public class SystemMessageListActivity_ViewBinding implements Unbinder {
  private SystemMessageListActivity target;

  /**
   * The clicked views are kept here, apart from the target's fields, so unbind can still reach
   * them after those fields are nulled.
   */
  private View leftButView;

  private View rightButView;

  private View tvChooseAllView;

  private View tvDeleteView;

  public SystemMessageListActivity_ViewBinding(SystemMessageListActivity target) {
    // Searches the window's decor view, so ids anywhere in the layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public SystemMessageListActivity_ViewBinding(final SystemMessageListActivity target, View source) {
    this.target = target;

    View view;
    target.titleNameView = Utils.findRequiredViewAsType(source, R.id.title_name_view, "field 'titleNameView'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.clNoData = Utils.findRequiredViewAsType(source, R.id.clNoData, "field 'clNoData'", ConstraintLayout.class);
    // tvChooseAll is both a field and a click target, so it is found once and then cast; the
    // description names both uses for the error text.
    view = Utils.findRequiredView(source, R.id.tvChooseAll, "field 'tvChooseAll' and method 'onViewClicked'");
    target.tvChooseAll = Utils.castView(view, R.id.tvChooseAll, "field 'tvChooseAll'", TextView.class);
    tvChooseAllView = view;
    // Every listener forwards the clicked view, so onViewClicked must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.clBottom, "field 'clBottom'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.left_but_view, "method 'onViewClicked'");
    leftButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_but_view, "method 'onViewClicked'");
    rightButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelete, "method 'onViewClicked'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SystemMessageListActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views past unbind.
    target.titleNameView = null;
    target.tvRightText = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.clNoData = null;
    target.tvChooseAll = null;
    target.clBottom = null;

    // Listeners are removed because each anonymous one captures target.
    leftButView.setOnClickListener(null);
    leftButView = null;
    rightButView.setOnClickListener(null);
    rightButView = null;
    tvChooseAllView.setOnClickListener(null);
    tvChooseAllView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
