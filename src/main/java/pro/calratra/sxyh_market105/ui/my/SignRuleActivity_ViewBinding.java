/*
 * Binds the nine views SignRuleActivity uses and routes clicks on its two tab labels and its back
 * button to onViewClicked through debounced listeners. Each tab label is both a field and a click
 * source, so it is found once and reused; the back button is kept only in this binding. unbind
 * nulls all nine activity fields and detaches the three listeners. A second call throws because
 * the target is already null.
 */
package pro.calratra.sxyh_market105.ui.my;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class SignRuleActivity_ViewBinding implements Unbinder {
    private SignRuleActivity target;

    private View view2131231121;
    private View view2131231495;
    private View view2131231630;

    /**
     * Binds against the decor view, so setContentView must have run before this constructor.
     */
    public SignRuleActivity_ViewBinding(SignRuleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SignRuleActivity_ViewBinding(final SignRuleActivity target, View source) {
        this.target = target;

        View view;
        target.titleNameView = Utils.findRequiredViewAsType(source, R.id.title_name_view, "field 'titleNameView'", TextView.class);
        // viewBottom, vGet and vUse are bound as plain View with no cast, so any view type with
        // that id is accepted.
        target.viewBottom = Utils.findRequiredView(source, R.id.viewBottom, "field 'viewBottom'");
        // The tvGet lookup serves both the typed field and the click listener, which avoids a
        // second search by id.
        view = Utils.findRequiredView(source, R.id.tvGet, "field 'tvGet' and method 'onViewClicked'");
        target.tvGet = Utils.castView(view, R.id.tvGet, "field 'tvGet'", TextView.class);
        view2131231495 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvUse, "field 'tvUse' and method 'onViewClicked'");
        target.tvUse = Utils.castView(view, R.id.tvUse, "field 'tvUse'", TextView.class);
        view2131231630 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vGet = Utils.findRequiredView(source, R.id.vGet, "field 'vGet'");
        target.vUse = Utils.findRequiredView(source, R.id.vUse, "field 'vUse'");
        target.tvGetContent2 = Utils.findRequiredViewAsType(source, R.id.tvGetContent2, "field 'tvGetContent2'", TextView.class);
        // Group is a ConstraintLayout helper that applies its visibility to every view it
        // references. The activity toggles the two groups to switch the whole tab content at once.
        target.groupGet = Utils.findRequiredViewAsType(source, R.id.groupGet, "field 'groupGet'", Group.class);
        target.groupUse = Utils.findRequiredViewAsType(source, R.id.groupUse, "field 'groupUse'", Group.class);
        // The back button has no activity field. Its only reference lives in this binding, for
        // unbind.
        view = Utils.findRequiredView(source, R.id.left_but_view, "method 'onViewClicked'");
        view2131231121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SignRuleActivity target = this.target;
        // Guards against unbinding twice; target is nulled right after the check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleNameView = null;
        target.viewBottom = null;
        target.tvGet = null;
        target.tvUse = null;
        target.vGet = null;
        target.vUse = null;
        target.tvGetContent2 = null;
        target.groupGet = null;
        target.groupUse = null;

        // Each stored click source has its listener removed and its reference dropped, in the same
        // set that was bound.
        view2131231495.setOnClickListener(null);
        view2131231495 = null;
        view2131231630.setOnClickListener(null);
        view2131231630 = null;
        view2131231121.setOnClickListener(null);
        view2131231121 = null;
    }
}
