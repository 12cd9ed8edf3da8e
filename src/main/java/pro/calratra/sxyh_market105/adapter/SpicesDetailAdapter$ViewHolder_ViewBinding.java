/*
 * Binds SpicesDetailAdapter.ViewHolder's tvParent, vSelect, llChild and clRoot fields to their ids
 * in the item layout, and nulls them on unbind. The constructor is marked for the UI thread, and
 * all four fields are null after unbind.
 */
package pro.calratra.sxyh_market105.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class SpicesDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpicesDetailAdapter.ViewHolder target;

  @UiThread
  public SpicesDetailAdapter$ViewHolder_ViewBinding(SpicesDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvParent = Utils.findRequiredViewAsType(source, R.id.tvParent, "field 'tvParent'", TextView.class);
    // vSelect is looked up without a type check because the field is a plain View.
    target.vSelect = Utils.findRequiredView(source, R.id.vSelect, "field 'vSelect'");
    target.llChild = Utils.findRequiredViewAsType(source, R.id.llChild, "field 'llChild'", LinearLayout.class);
    // clRoot must be a ConstraintLayout in the layout, or this lookup throws.
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.clRoot, "field 'clRoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpicesDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvParent = null;
    target.vSelect = null;
    target.llChild = null;
    target.clRoot = null;
  }
}
