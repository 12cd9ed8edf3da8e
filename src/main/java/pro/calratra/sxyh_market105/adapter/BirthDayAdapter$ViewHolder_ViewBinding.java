/*
 * Assigns the R.id.tvDay view of an item to BirthDayAdapter.ViewHolder's tvDay, with
 * findRequiredViewAsType failing if the view is absent or not a TextView; unbind nulls that field
 * and throws IllegalStateException if called again.
 */
package pro.calratra.sxyh_market105.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class BirthDayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BirthDayAdapter.ViewHolder target;

  @UiThread
  public BirthDayAdapter$ViewHolder_ViewBinding(BirthDayAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BirthDayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call hit the check above.
    this.target = null;

    target.tvDay = null;
  }
}
