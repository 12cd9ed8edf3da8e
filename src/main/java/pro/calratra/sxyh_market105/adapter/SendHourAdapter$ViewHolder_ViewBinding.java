/*
 * Connects the delivery hour holder's single text field to the tvHour view in an inflated row, and
 * nulls it again on unbind.
 */
package pro.calratra.sxyh_market105.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class SendHourAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SendHourAdapter.ViewHolder target;

    public SendHourAdapter$ViewHolder_ViewBinding(SendHourAdapter.ViewHolder target, View source) {
        this.target = target;

        // Required lookup: ButterKnife throws if tvHour is missing or is not a TextView.
        target.tvHour = Utils.findRequiredViewAsType(source, R.id.tvHour, "field 'tvHour'", TextView.class);
    }

    @Override
    public void unbind() {
        SendHourAdapter.ViewHolder target = this.target;
        // Throws on a second unbind, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHour = null;
    }
}
