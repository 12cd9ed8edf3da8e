/*
 * Connects PayByFriendActivity's annotated fields and click handler to the views of a given root.
 * The constructor looks up each required view, stores it on the target, and wires the back, pay
 * and order-center buttons to onViewClicked. unbind nulls those fields and removes the listeners,
 * and can run only once.
 */
package pro.calratra.sxyh_market105.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class PayByFriendActivity_ViewBinding implements Unbinder {
  private PayByFriendActivity target;

  /**
   * Kept so unbind can remove the listener set on this view; the same holds for the two fields
   * below.
   */
  private View view2131231121;

  private View view2131231552;

  private View view2131231293;

  public PayByFriendActivity_ViewBinding(PayByFriendActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PayByFriendActivity_ViewBinding(final PayByFriendActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the view id is missing from the layout or has another type.
    target.titleNameView = Utils.findRequiredViewAsType(source, R.id.title_name_view, "field 'titleNameView'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvLeftTime = Utils.findRequiredViewAsType(source, R.id.tvLeftTime, "field 'tvLeftTime'", TextView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.llGoods, "field 'llGoods'", LinearLayout.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_but_view, "method 'onViewClicked'");
    view2131231121 = view;
    // The debouncing listener drops a click that comes too soon after the previous one before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPay, "method 'onViewClicked'");
    view2131231552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_but_view, "method 'onViewClicked'");
    view2131231293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayByFriendActivity target = this.target;
    // A second unbind fails here because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameView = null;
    target.tvPrice = null;
    target.tvLeftTime = null;
    target.llGoods = null;
    target.tvRightText = null;

    // Removes each click listener so the views no longer hold a reference back to the activity.
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
    view2131231552.setOnClickListener(null);
    view2131231552 = null;
    view2131231293.setOnClickListener(null);
    view2131231293 = null;
  }
}
