/*
 * Connects SetNickActivity's three view fields to its layout. Clicks on the clear icon, back
 * button and confirm button are sent to the activity's onViewClicked through debounced listeners,
 * so a quick double tap is handled once. unbind clears the fields and detaches those listeners. It
 * is valid only once, since the nulled target marks the binding as spent.
 */
package pro.calratra.sxyh_market105.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class SetNickActivity_ViewBinding implements Unbinder {
    private SetNickActivity target;

    private View view2131231064;
    private View view2131231121;
    private View view2131231610;

    /**
     * Searches the activity's decor view, so the content view must already be set; a missing id
     * throws.
     */
    public SetNickActivity_ViewBinding(SetNickActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetNickActivity_ViewBinding(final SetNickActivity target, View source) {
        this.target = target;

        View view;
        target.titleNameView = Utils.findRequiredViewAsType(source, R.id.title_name_view, "field 'titleNameView'", TextView.class);
        target.etNick = Utils.findRequiredViewAsType(source, R.id.etNick, "field 'etNick'", EditText.class);
        // ivClear is fetched as a plain View first because it is needed both as the typed field
        // and as a click source.
        view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
        view2131231064 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Back and confirm have no activity fields. The binding's own fields keep them so unbind
        // can remove their listeners.
        view = Utils.findRequiredView(source, R.id.left_but_view, "method 'onViewClicked'");
        view2131231121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSure, "method 'onViewClicked'");
        view2131231610 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetNickActivity target = this.target;
        // Stops a second unbind, which would otherwise call methods on view fields that were
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleNameView = null;
        target.etNick = null;
        target.ivClear = null;

        // Detaching the listeners drops the references from the views back to the activity.
        view2131231064.setOnClickListener(null);
        view2131231064 = null;
        view2131231121.setOnClickListener(null);
        view2131231121 = null;
        view2131231610.setOnClickListener(null);
        view2131231610 = null;
    }
}
