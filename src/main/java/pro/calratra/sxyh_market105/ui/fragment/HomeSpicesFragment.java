/*
 * Shows one page of spice items in a four-column grid and turns an item tap into an app-wide
 * broadcast carrying the item's id. The list and the page index travel through the fragment
 * arguments set by newInstance and are read back in initEveryOne.
 */
package pro.calratra.sxyh_market105.ui.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.adapter.HomeSpicesAdapter;
import pro.calratra.sxyh_market105.base.BaseFragment;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.base.BasePresenter;
import pro.calratra.sxyh_market105.ben.HomeSpicesBean;
import pro.calratra.sxyh_market105.inner.IOnItemClick;

public class HomeSpicesFragment extends BaseFragment<BasePresenter, BaseModel> implements IOnItemClick<HomeSpicesBean> {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * The list is stored with a Serializable cast under the key data, and the position under page.
     * initEveryOne reads these exact keys, so renaming a key on one side breaks the other.
     */
    public static HomeSpicesFragment newInstance(List<HomeSpicesBean> data, int position) {
        HomeSpicesFragment fragment = new HomeSpicesFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) data);
        bundle.putInt("page", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    private List<HomeSpicesBean> mList = new ArrayList<>();
    private HomeSpicesAdapter adapter;


    @Override
    protected void initEveryOne() {
        super.initEveryOne();
        recyclerview.setLayoutManager(new GridLayoutManager(mActivity, 4));
        // getArguments must be non-null here, which holds only when the fragment was created
        // through newInstance.
        adapter = new HomeSpicesAdapter(mActivity, (List<HomeSpicesBean>) getArguments().getSerializable("data"),
                getArguments().getInt("page"), this);
        recyclerview.setAdapter(adapter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_spices;
    }

    @Override
    protected void bindViewAndModel() {

    }

    @Override
    public void onItemClick(int position, int i, HomeSpicesBean bean) {
        // Both position arguments are ignored; only the item's id goes out, as the spicesId extra.
        Intent intent = new Intent("ACTION_SPICES_CLICK");
        intent.putExtra("spicesId", bean.getId());
        mActivity.sendBroadcast(intent);
    }
}
