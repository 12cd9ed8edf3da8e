/*
 * Connects the search tag holder's single text field to the tvTip view in an inflated row, and
 * nulls it again on unbind.
 */
package pro.calratra.sxyh_market105.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class SearchSpicesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SearchSpicesAdapter.ViewHolder target;

    public SearchSpicesAdapter$ViewHolder_ViewBinding(SearchSpicesAdapter.ViewHolder target, View source) {
        this.target = target;

        // Required lookup: ButterKnife throws if tvTip is missing or is not a TextView.
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchSpicesAdapter.ViewHolder target = this.target;
        // Throws on a second unbind, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTip = null;
    }
}
