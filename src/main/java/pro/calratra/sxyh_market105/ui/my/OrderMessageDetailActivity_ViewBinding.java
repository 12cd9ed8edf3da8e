/*
 * Finds the views of OrderMessageDetailActivity, assigns them to its fields, and sends taps on the
 * content, the cover and the back button to onViewClicked. unbind clears the fields and listeners
 * again and may run only once. Every lookup is required, so a missing id or a wrong view type
 * fails during construction.
 */
package pro.calratra.sxyh_market105.ui.my;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import pro.calratra.sxyh_market105.R;

public class OrderMessageDetailActivity_ViewBinding implements Unbinder {
  private OrderMessageDetailActivity target;

  private View tvContentClick;

  private View ivCoverClick;

  private View leftButClick;

  public OrderMessageDetailActivity_ViewBinding(OrderMessageDetailActivity target) {
    // Uses the window's decor view as the search root, so the title bar's back button is found
    // too.
    this(target, target.getWindow().getDecorView());
  }

  public OrderMessageDetailActivity_ViewBinding(final OrderMessageDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleNameView = Utils.findRequiredViewAsType(source, R.id.title_name_view, "field 'titleNameView'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The content view is fetched once and serves both as the tvContent field and as a click
    // target.
    view = Utils.findRequiredView(source, R.id.tvContent, "field 'tvContent' and method 'onViewClicked'");
    target.tvContent = Utils.castView(view, R.id.tvContent, "field 'tvContent'", TextView.class);
    tvContentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCover, "field 'ivCover' and method 'onViewClicked'");
    target.ivCover = Utils.castView(view, R.id.ivCover, "field 'ivCover'", SimpleDraweeView.class);
    ivCoverClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    // The back button has no activity field; only its listener is bound, and the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.left_but_view, "method 'onViewClicked'");
    leftButClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderMessageDetailActivity target = this.target;
    // Guards against a second unbind; the target is cleared next so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameView = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivCover = null;
    target.group = null;

    // Listeners are removed because each one holds the activity through its captured target.
    tvContentClick.setOnClickListener(null);
    tvContentClick = null;
    ivCoverClick.setOnClickListener(null);
    ivCoverClick = null;
    leftButClick.setOnClickListener(null);
    leftButClick = null;
  }
}
