/*
 * Connects the payment type holder's title and icon fields to views in an inflated row, and later
 * detaches them. unbind drops the holder reference and then nulls both fields.
 */
package pro.calratra.sxyh_market105.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class PayTypeeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PayTypeeAdapter.ViewHolder target;

    public PayTypeeAdapter$ViewHolder_ViewBinding(PayTypeeAdapter.ViewHolder target, View source) {
        this.target = target;

        // Required lookups: ButterKnife throws if either ID is missing or its view has a different
        // type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        PayTypeeAdapter.ViewHolder target = this.target;
        // Throws on a second unbind, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivIcon = null;
    }
}
