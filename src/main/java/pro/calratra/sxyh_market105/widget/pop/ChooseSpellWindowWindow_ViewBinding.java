/*
 * Binds the spell popup's tvContent field and routes clicks on tvCancel and tvGoSpell to
 * onViewClicked; unbind undoes both. Each view is looked up as required, so a missing id throws
 * during construction.
 */
package pro.calratra.sxyh_market105.widget.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class ChooseSpellWindowWindow_ViewBinding implements Unbinder {
  private ChooseSpellWindowWindow target;

  private View view7f0802d1;

  private View view7f08030d;

  public ChooseSpellWindowWindow_ViewBinding(ChooseSpellWindowWindow target, View source) {
    this.target = target;

    View view;
    // Assigned before any listener is attached, so the field is already set by the time a click
    // handler can run.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    view7f0802d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoSpell, "method 'onViewClicked'");
    view7f08030d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled first while the target's bound field is still
    // cleared below.
    ChooseSpellWindowWindow target = this.target;
    // Calling unbind a second time throws here rather than touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    // Detaching the listeners stops the views from calling back into a popup that has been
    // unbound.
    view7f0802d1.setOnClickListener(null);
    view7f0802d1 = null;
    view7f08030d.setOnClickListener(null);
    view7f08030d = null;
  }
}
