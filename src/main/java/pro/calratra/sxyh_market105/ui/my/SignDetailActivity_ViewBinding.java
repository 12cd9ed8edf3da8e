/*
 * Attaches SignDetailActivity's four display views by id and routes clicks on the back icon and
 * the right-hand text to its onViewClicked through debounced listeners. Only the two click sources
 * are kept in this binding's own fields, because they have no field on the activity and unbind
 * needs them to remove the listeners. unbind works once, since the nulled target marks it as done.
 */
package pro.calratra.sxyh_market105.ui.my;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class SignDetailActivity_ViewBinding implements Unbinder {
    private SignDetailActivity target;

    private View view2131231056;
    private View view2131231582;

    /**
     * Uses the window's decor view as the search root, so the layout must already be inflated into
     * the activity.
     */
    public SignDetailActivity_ViewBinding(SignDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SignDetailActivity_ViewBinding(final SignDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
        target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tvTotalScore, "field 'tvTotalScore'", TextView.class);
        target.tvUsedScore = Utils.findRequiredViewAsType(source, R.id.tvUsedScore, "field 'tvUsedScore'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // ivBackBlack and tvRight are looked up only for their clicks. The description string
        // names the method, so a failed lookup reports which binding is missing.
        view = Utils.findRequiredView(source, R.id.ivBackBlack, "method 'onViewClicked'");
        view2131231056 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRight, "method 'onViewClicked'");
        view2131231582 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SignDetailActivity target = this.target;
        // Throws on a repeated unbind, since target is nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvScore = null;
        target.tvTotalScore = null;
        target.tvUsedScore = null;
        target.recyclerView = null;

        // Clears the listeners so the two views no longer reference the activity.
        view2131231056.setOnClickListener(null);
        view2131231056 = null;
        view2131231582.setOnClickListener(null);
        view2131231582 = null;
    }
}
