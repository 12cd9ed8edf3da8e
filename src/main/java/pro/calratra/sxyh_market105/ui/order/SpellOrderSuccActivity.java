/*
 * Confirms a successful group-buy order and shows a two-column, paged grid of goods below the
 * confirmation. Loading happens in two steps: the home models are requested first, and once more
 * than one model exists the refresh layout is triggered, which loads goods for the model at index
 * 1. Refreshes and load-more requests share the clean flag and the page counter, which decide
 * whether the results from the presenter replace the grid or are appended to it. Buttons either go
 * back or open the user's group-buy orders, and tapping a goods item opens its detail.
 */
package pro.calratra.sxyh_market105.ui.order;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.adapter.MoreNewGoodsAdapter;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.ben.AddressBean;
import pro.calratra.sxyh_market105.ben.BannerListBean;
import pro.calratra.sxyh_market105.ben.GoodsBean;
import pro.calratra.sxyh_market105.ben.HomeModelBean;
import pro.calratra.sxyh_market105.ben.HomeSpicesBean;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.presenter.HomePresenter;
import pro.calratra.sxyh_market105.ui.home.GoodsDetailActivity;
import pro.calratra.sxyh_market105.ui.my.MySpellOrderActivity;
import pro.calratra.sxyh_market105.util.ColorUtil;
import pro.calratra.sxyh_market105.util.DisplayUtil;
import pro.calratra.sxyh_market105.view.HomeView;

public class SpellOrderSuccActivity extends BaseActivity<HomePresenter, BaseModel> implements HomeView,IOnItemClick<GoodsBean> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Mutated in place by the result callbacks, after which the adapter is notified.
     */
    private List<GoodsBean> mList = new ArrayList<>();

    /**
     * Replaced completely on each getHomeModelSucc, and only index 1 is used for loading goods.
     */
    private List<HomeModelBean> modelBeanList = new ArrayList<>();
    private MoreNewGoodsAdapter adapter;
    /**
     * True for a pull-to-refresh and false for load-more. It is set before the request and read
     * when the results arrive.
     */
    private boolean clean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spell_order_succ;
    }

    @Override
    protected void bindViewAndModel() {
        mPresenter.bindModeAndView(mModel,this);
    }

    @Override
    protected void initEveryOne() {
        setImmersiveStatusBar(false,ColorUtil.getInstance().getColor(R.color.transparent));
        recyclerview.setLayoutManager(new GridLayoutManager(this,2));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Even adapter positions are the left column, with 12dp outside and 4dp inside,
                // and odd positions mirror that, so the two columns are 8dp apart with 12dp edges.
                if (parent.getChildAdapterPosition(view)%2==0){
                    outRect.left= DisplayUtil.dip2px(mActivity,12);
                    outRect.right= DisplayUtil.dip2px(mActivity,4);
                }else {
                    outRect.left= DisplayUtil.dip2px(mActivity,4);
                    outRect.right= DisplayUtil.dip2px(mActivity,12);
                }
            }
        });
        adapter =new MoreNewGoodsAdapter(this,mList,this);
        recyclerview.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                clean =false;
                // Load-more asks for the next page and keeps the current items, so the results are
                // appended.
                mPageNum++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                clean =true;
                // A refresh goes back to page 1 and clears the grid when the results arrive.
                mPageNum =1;
                loadData();
            }
        });
        // The first goods load waits for this response, because getHomeModelSucc decides whether
        // to start a refresh.
        mPresenter.getHomeModel();
    }

    private void loadData() {
        if (modelBeanList.size()>1){
            // Goods are requested for the model at index 1. With fewer than two models, the models
            // are fetched again instead.
            mPresenter.getModelGoodsList(modelBeanList.get(1).getId(),clean,mPageNum,smartRefreshLayout);
        }else {
            // Fetching the models again lets a later getHomeModelSucc start the auto refresh once
            // enough models exist.
            mPresenter.getHomeModel();
        }
    }

    @Override
    protected void addListener() {

    }

    @Override
    public void getBannerSucc(List<BannerListBean> listBeans) {

    }

    @Override
    public void getSpicesSucc(List<HomeSpicesBean> listBeans) {

    }

    @Override
    public void getNewGoodsSucc(List<GoodsBean> listBeans) {

        // A null result leaves the grid as it is. Otherwise clean decides between replacing and
        // appending, as it does in getGoodsListSucc.
        if (listBeans!=null){
            if (clean){
                mList.clear();
            }
            mList.addAll(listBeans);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getGoodsListSucc(List<GoodsBean> listBeans) {

        if (listBeans!=null){
            if (clean){
                mList.clear();
            }
            mList.addAll(listBeans);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getAddressSucc(List<AddressBean> listBeans) {

    }

    @Override
    public void getAddressFail(String msg) {

    }

    @Override
    public void showLoading(int types, String message) {
        changeLoad(message);
    }

    @Override
    public void dismissLoading() {
        dismissload();
    }

    @Override
    public void httpError(String message) {
        shortToast(message);
    }


    @OnClick({R.id.left_but_view, R.id.cardOrder, R.id.cardScan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_but_view:
                finish();
                break;
            case R.id.cardOrder:
                starActivity(MySpellOrderActivity.class);
                break;
            // The scan card does the same as the back button and closes this screen.
            case R.id.cardScan:
                finish();
                break;
        }
    }

    @Override
    public void getHomeModelSucc(List<HomeModelBean> listBeans) {
        modelBeanList.clear();
        modelBeanList.addAll(listBeans);
        // With fewer than two models nothing loads automatically, and a manual pull then fetches
        // the models again through loadData.
        if (modelBeanList.size()>1){
            smartRefreshLayout.autoRefresh();
        }
    }
    @Override
    public void onItemClick(int i, int i1, GoodsBean goodsBean) {
        // Passes the tapped goods id as the "id" extra to the detail screen.
        starActivity(GoodsDetailActivity.class, "id", goodsBean.getId());
    }
}
