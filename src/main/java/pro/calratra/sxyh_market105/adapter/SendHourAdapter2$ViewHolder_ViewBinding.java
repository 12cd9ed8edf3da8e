/*
 * Binds SendHourAdapter2.ViewHolder's tvHour field to the item's tvHour TextView and releases it
 * on unbind. The constructor does the lookup, and unbind may run only once per binding.
 */
package pro.calratra.sxyh_market105.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class SendHourAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private SendHourAdapter2.ViewHolder target;

  @UiThread
  public SendHourAdapter2$ViewHolder_ViewBinding(SendHourAdapter2.ViewHolder target, View source) {
    this.target = target;

    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tvHour, "field 'tvHour'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendHourAdapter2.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw at once instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHour = null;
  }
}
