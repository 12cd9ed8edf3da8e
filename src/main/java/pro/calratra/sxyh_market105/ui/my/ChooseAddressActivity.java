package pro.calratra.sxyh_market105.ui.my;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.adapter.SearchPlaceAdapter;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.ben.GooglePlaceListBean;
import pro.calratra.sxyh_market105.ben.GooglePlaceSearchBean;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.presenter.GoogleSearchPresenter;
import pro.calratra.sxyh_market105.view.GoogleSearchView;

/**
 * Picks the place of a delivery address being added or edited: the same nearby place search as
 * SearchNearActivity, returning the tapped place as "place" (a GooglePlaceListBean) with RESULT_OK.
 */
public class ChooseAddressActivity extends BaseActivity<GoogleSearchPresenter, BaseModel> implements GoogleSearchView, IOnItemClick<GooglePlaceListBean> {

    @BindView(R.id.title_name_view)
    TextView titleNameView;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.clNoData)
    ConstraintLayout clNoData;
    private List<GooglePlaceListBean> mList = new ArrayList<>();
    private SearchPlaceAdapter adapter;
    /**
     * Whether the answer on its way replaces the list (refresh) or extends it (load more).
     */
    private boolean clean = true;
    private String nextPageToken;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_near;
    }

    @Override
    protected void bindViewAndModel() {
        mPresenter.bindModeAndView(mModel, this);
    }

    @Override
    protected void addListener() {
    }

    @Override
    protected void initEveryOne() {
        setDefaultBar();
        titleNameView.setText("选择地址");
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                search(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                search(false);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchPlaceAdapter(this, mList, this);
        recyclerView.setAdapter(adapter);
        // An empty keyword lists whatever is near.
        smartRefreshLayout.autoRefresh();
    }

    private void search(boolean isClear) {
        clean = isClear;
        Map<String, String> map = new HashMap<>();
        map.put("location", MyApplication.getInstances().getLatitude() + "," + MyApplication.getInstances().getLongtitude());
        map.put("radius", "5000");
        map.put("keyword", etSearch.getText().toString());
        map.put("key", getString(R.string.google_maps_key));
        if (!isClear) {
            map.put("pagetoken", nextPageToken);
        }
        mPresenter.searchNearBy(map, isClear, smartRefreshLayout);
    }

    @Override
    public void searchSucc(GooglePlaceSearchBean bean) {
        if (clean) {
            mList.clear();
        }
        if (bean.getResults() != null) {
            mList.addAll(bean.getResults());
        }
        nextPageToken = bean.getNext_page_token();
        smartRefreshLayout.setEnableLoadMore(!TextUtils.isEmpty(nextPageToken));
        clNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void querySucc(GooglePlaceSearchBean bean) {

    }

    @Override
    public void onItemClick(int position, int type, GooglePlaceListBean bean) {
        Intent intent = new Intent();
        intent.putExtra("place", bean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showLoading(int type, String msg) {
        changeLoad(msg);
    }

    @Override
    public void dismissLoading() {
        dismissload();
    }

    @Override
    public void httpError(String msg) {
        shortToast(msg);
    }

    @OnClick({R.id.left_but_view, R.id.tvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_but_view:
                finish();
                break;
            case R.id.tvSearch:
                saveEditTextAndCloseIMM();
                smartRefreshLayout.autoRefresh();
                break;
        }
    }
}
