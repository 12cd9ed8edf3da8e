/*
 * Wires MessageCenterActivity's views for Butter Knife. Three TextViews are looked up under the
 * root and assigned to the activity's fields. The back, system and order views are then given
 * debouncing click listeners that all forward to onViewClicked, which tells them apart by view id.
 * Those three views are kept in fields so unbind can remove the listeners after nulling the
 * activity's references.
 */
package pro.calratra.sxyh_market105.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  private View view7f080191;

  private View view7f0800a9;

  private View view7f0800a1;

  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    // The window's decor view serves as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent or not a TextView; the quoted label names the field
    // in that error.
    target.titleNameView = Utils.findRequiredViewAsType(source, R.id.title_name_view, "field 'titleNameView'", TextView.class);
    target.tvSystemCount = Utils.findRequiredViewAsType(source, R.id.tvSystemCount, "field 'tvSystemCount'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tvOrderCount, "field 'tvOrderCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_but_view, "method 'onViewClicked'");
    view7f080191 = view;
    // Debouncing drops a second tap that arrives before the first one's posted reset, so back or a
    // list can't fire twice from one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clSystem, "method 'onViewClicked'");
    view7f0800a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clOrder, "method 'onViewClicked'");
    view7f0800a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageCenterActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind throws here instead of failing
    // later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameView = null;
    target.tvSystemCount = null;
    target.tvOrderCount = null;

    view7f080191.setOnClickListener(null);
    view7f080191 = null;
    view7f0800a9.setOnClickListener(null);
    view7f0800a9 = null;
    view7f0800a1.setOnClickListener(null);
    view7f0800a1 = null;
  }
}
