/*
 * Wires an OrderMessageListActivity to its layout. The constructor looks up each required view by
 * id and stores it in the activity's fields. It also attaches debounced click listeners that all
 * call the activity's single onViewClicked handler. unbind reverses this: it clears the activity's
 * fields and detaches each listener, and it may run only once per binding because the target field
 * also serves as the "still bound" flag. The four View fields exist so unbind can reach the click
 * sources again, including the three that have no field on the activity.
 */
package pro.calratra.sxyh_market105.ui.my;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import pro.calratra.sxyh_market105.R;

public class OrderMessageListActivity_ViewBinding implements Unbinder {
    private OrderMessageListActivity target;

    private View view2131231452;
    private View view2131231121;
    private View view2131231293;
    private View view2131231476;

    /**
     * Binds against the window's decor view, so every id is searched across the whole activity
     * hierarchy. The content view must already be set, or the required lookups throw.
     */
    public OrderMessageListActivity_ViewBinding(OrderMessageListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderMessageListActivity_ViewBinding(final OrderMessageListActivity target, View source) {
        this.target = target;

        View view;
        target.titleNameView = Utils.findRequiredViewAsType(source, R.id.title_name_view, "field 'titleNameView'", TextView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // tvChooseAll is both a field and a click source. It is fetched once as a plain View, cast
        // for the field, then reused for the listener.
        view = Utils.findRequiredView(source, R.id.tvChooseAll, "field 'tvChooseAll' and method 'onViewClicked'");
        target.tvChooseAll = Utils.castView(view, R.id.tvChooseAll, "field 'tvChooseAll'", TextView.class);
        view2131231452 = view;
        // DebouncingOnClickListener ignores a click that arrives while a previous debounced click
        // is still pending, so a rapid double tap reaches onViewClicked once. The activity tells
        // the sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.clBottom = Utils.findRequiredViewAsType(source, R.id.clBottom, "field 'clBottom'", ConstraintLayout.class);
        target.clNoData = Utils.findRequiredViewAsType(source, R.id.clNoData, "field 'clNoData'", ConstraintLayout.class);
        // The back, right and delete buttons have no activity field. Only this binding's own
        // fields keep them reachable so unbind can detach their listeners.
        view = Utils.findRequiredView(source, R.id.left_but_view, "method 'onViewClicked'");
        view2131231121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_but_view, "method 'onViewClicked'");
        view2131231293 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDelete, "method 'onViewClicked'");
        view2131231476 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderMessageListActivity target = this.target;
        // A second unbind throws instead of doing nothing, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleNameView = null;
        target.tvRightText = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.tvChooseAll = null;
        target.clBottom = null;
        target.clNoData = null;

        // Removing the listeners stops the views from holding anonymous listeners that reference
        // the activity after unbinding.
        view2131231452.setOnClickListener(null);
        view2131231452 = null;
        view2131231121.setOnClickListener(null);
        view2131231121 = null;
        view2131231293.setOnClickListener(null);
        view2131231293 = null;
        view2131231476.setOnClickListener(null);
        view2131231476 = null;
    }
}
