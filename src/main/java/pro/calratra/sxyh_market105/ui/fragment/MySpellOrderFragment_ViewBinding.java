/*
 * Looks up the fragment's three annotated views in the given source view, assigning them directly
 * to its fields, and unbind nulls those fields again. Each lookup is required, so a missing id or
 * a view of the wrong type fails during construction.
 */
package pro.calratra.sxyh_market105.ui.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import pro.calratra.sxyh_market105.R;

public class MySpellOrderFragment_ViewBinding implements Unbinder {
    private MySpellOrderFragment target;

    public MySpellOrderFragment_ViewBinding(MySpellOrderFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.clNoData = Utils.findRequiredViewAsType(source, R.id.clNoData, "field 'clNoData'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        MySpellOrderFragment target = this.target;
        // A second unbind call throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.clNoData = null;
    }
}
