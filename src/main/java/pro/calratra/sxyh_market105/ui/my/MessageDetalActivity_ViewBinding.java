/*
 * Wires MessageDetalActivity's views for Butter Knife. Four TextViews are found under the given
 * root and stored in the activity's fields. tvContent and the back view also get debouncing click
 * listeners that call onViewClicked. Both clickable views are kept in fields so unbind can detach
 * their listeners after clearing the field references.
 */
package pro.calratra.sxyh_market105.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class MessageDetalActivity_ViewBinding implements Unbinder {
  private MessageDetalActivity target;

  private View view7f0802e6;

  private View view7f080191;

  public MessageDetalActivity_ViewBinding(MessageDetalActivity target) {
    // Looks up views from the window's decor view, which requires the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public MessageDetalActivity_ViewBinding(final MessageDetalActivity target, View source) {
    this.target = target;

    View view;
    target.titleNameView = Utils.findRequiredViewAsType(source, R.id.title_name_view, "field 'titleNameView'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    // tvContent is both a bound field and a click target, so one lookup serves both, and castView
    // then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tvContent, "field 'tvContent' and method 'onViewClicked'");
    target.tvContent = Utils.castView(view, R.id.tvContent, "field 'tvContent'", TextView.class);
    view7f0802e6 = view;
    // Debouncing ignores repeat taps until its posted reset runs, so one quick double tap triggers
    // a single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_but_view, "method 'onViewClicked'");
    view7f080191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageDetalActivity target = this.target;
    // A second unbind throws here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameView = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvContent = null;

    view7f0802e6.setOnClickListener(null);
    view7f0802e6 = null;
    view7f080191.setOnClickListener(null);
    view7f080191 = null;
  }
}
