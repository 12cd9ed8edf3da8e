/*
 * Wires CooperationActivity's views for Butter Knife. The constructor finds the three TextViews
 * under the given root and stores them in the activity's fields. It then hooks the back and call
 * views to onViewClicked through debouncing listeners, keeping both views in fields so unbind can
 * detach them. unbind clears target first, so a second call throws.
 */
package pro.calratra.sxyh_market105.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class CooperationActivity_ViewBinding implements Unbinder {
  private CooperationActivity target;

  private View view7f080191;

  private View view7f0802d0;

  public CooperationActivity_ViewBinding(CooperationActivity target) {
    // Uses the window's decor view as the lookup root, so it only works after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public CooperationActivity_ViewBinding(final CooperationActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view is not a TextView; the quoted text names the field
    // in that error.
    target.titleNameView = Utils.findRequiredViewAsType(source, R.id.title_name_view, "field 'titleNameView'", TextView.class);
    target.tvKefuNumber = Utils.findRequiredViewAsType(source, R.id.tvKefuNumber, "field 'tvKefuNumber'", TextView.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tvMail, "field 'tvMail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_but_view, "method 'onViewClicked'");
    view7f080191 = view;
    // A debouncing listener ignores further clicks until its posted reset runs, so a fast double
    // tap fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCall, "method 'onViewClicked'");
    view7f0802d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CooperationActivity target = this.target;
    // Guards against a double unbind, which would otherwise dereference the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameView = null;
    target.tvKefuNumber = null;
    target.tvMail = null;

    view7f080191.setOnClickListener(null);
    view7f080191 = null;
    view7f0802d0.setOnClickListener(null);
    view7f0802d0 = null;
  }
}
