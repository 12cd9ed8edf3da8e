/*
 * Connects the order message holder's six view fields to views in an inflated row, and later
 * detaches them. The constructor finds each view by resource ID in the source view, casts it to
 * the field's type and stores it on the holder. unbind drops the holder reference and then nulls
 * the same six fields.
 */
package pro.calratra.sxyh_market105.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class OrderMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OrderMessageAdapter.ViewHolder target;

    public OrderMessageAdapter$ViewHolder_ViewBinding(OrderMessageAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: a missing ID or a view of the wrong type makes ButterKnife
        // throw, naming the field.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
        target.clContent = Utils.findRequiredViewAsType(source, R.id.clContent, "field 'clContent'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        OrderMessageAdapter.ViewHolder target = this.target;
        // Calling unbind twice throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.ivSelect = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.ivDelete = null;
        target.clContent = null;
    }
}
