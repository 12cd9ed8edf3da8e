/*
 * Connects TopGoodsActivity's annotated fields and click method to the views under the activity's
 * decor view or a given root. The constructor looks up each view, fails if an id is missing, and
 * routes clicks on both buttons to onViewClicked through debouncing listeners. unbind undoes this
 * and may run only once.
 */
package pro.calratra.sxyh_market105.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import pro.calratra.sxyh_market105.R;

public class TopGoodsActivity_ViewBinding implements Unbinder {
    private TopGoodsActivity target;

    /**
     * Kept so unbind can detach the click listeners installed on these views.
     */
    private View view7f080191;
    private View view7f08017a;

    public TopGoodsActivity_ViewBinding(TopGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TopGoodsActivity_ViewBinding(final TopGoodsActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw an exception that names the field or method when the id is
        // absent.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.left_but_view, "method 'onViewClicked'");
        view7f080191 = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so rapid taps do not finish or scroll twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivToTop, "method 'onViewClicked'");
        view7f08017a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        TopGoodsActivity target = this.target;
        // A second call throws because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.smartRefreshLayout = null;

        // Clearing the listeners means the views stop holding references back to the activity.
        view7f080191.setOnClickListener(null);
        view7f080191 = null;
        view7f08017a.setOnClickListener(null);
        view7f08017a = null;
    }
}
