/*
 * Binds the shopping-cart fragment's views from its inflated root into ShopCarFragment's fields.
 * It also routes clicks on four of those views to the fragment's onViewClicked(View), which tells
 * them apart by the view it receives. The constructor does every lookup up front, so a missing id
 * or a view of the wrong type fails when binding runs, not later when the field is used. unbind()
 * reverses the work: it nulls the fragment's fields, detaches the listeners through views kept in
 * this object, and may run only once per binding.
 */
package pro.calratra.sxyh_market105.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import pro.calratra.sxyh_market105.R;

/**
 * Keeps the target and every clickable view so that unbind() can remove listeners, including from
 * right_but_view, which has no field on the fragment.
 */
public class ShopCarFragment_ViewBinding implements Unbinder {
  private ShopCarFragment target;

  private View tvChooseAllView;

  private View tvPayView;

  private View clPayTogetherView;

  private View rightButView;

  /**
   * source is the fragment's inflated root, and each id must exist under it. findRequiredView
   * throws IllegalStateException when an id is absent, with the quoted description in its message.
   * castView and findRequiredViewAsType throw when the view is not of the requested class.
   */
  public ShopCarFragment_ViewBinding(final ShopCarFragment target, View source) {
    this.target = target;

    View view;
    target.titleNameView = Utils.findRequiredViewAsType(source, R.id.title_name_view, "field 'titleNameView'", TextView.class);
    target.leftButView = Utils.findRequiredViewAsType(source, R.id.left_but_view, "field 'leftButView'", RelativeLayout.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tvChooseAll, "field 'tvChooseAll' and method 'onViewClicked'");
    target.tvChooseAll = Utils.castView(view, R.id.tvChooseAll, "field 'tvChooseAll'", TextView.class);
    tvChooseAllView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has handled
    // the previous one, so a fast double tap on choose-all reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tvPay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPayTogether = Utils.findRequiredViewAsType(source, R.id.tvPayTogether, "field 'tvPayTogether'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clPayTogether, "field 'clPayTogether' and method 'onViewClicked'");
    target.clPayTogether = Utils.castView(view, R.id.clPayTogether, "field 'clPayTogether'", ConstraintLayout.class);
    clPayTogetherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clNoData = Utils.findRequiredViewAsType(source, R.id.clNoData, "field 'clNoData'", ConstraintLayout.class);
    // right_but_view is looked up only for its click handler. The fragment gets no field for it,
    // so this binding can reach it only through rightButView.
    view = Utils.findRequiredView(source, R.id.right_but_view, "method 'onViewClicked'");
    rightButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCarFragment target = this.target;
    // this.target works as the bound flag. It is nulled before the fields are cleared, so a second
    // unbind() throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameView = null;
    target.leftButView = null;
    target.tvRightText = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.tvChooseAll = null;
    target.tvPay = null;
    target.tvPrice = null;
    target.tvPayTogether = null;
    target.clPayTogether = null;
    target.clNoData = null;

    // Listeners are removed through the views stored in this object, because the fragment's
    // matching fields were just nulled above.
    tvChooseAllView.setOnClickListener(null);
    tvChooseAllView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    clPayTogetherView.setOnClickListener(null);
    clPayTogetherView = null;
    rightButView.setOnClickListener(null);
    rightButView = null;
  }
}
