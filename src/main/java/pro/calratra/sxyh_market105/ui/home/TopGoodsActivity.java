/*
 * Shows a two-column, paged grid of goods for the id in the launching intent, loaded through
 * ModelGoodsPresenter. Pull-to-refresh and load-more share the clean flag and pageNum: a refresh
 * resets to page 1 and replaces the list, and a load-more advances the page and appends to it.
 * getGoodsListSucc and httpError read those fields, so they act on the most recent request.
 * autoRefresh at the end of initEveryOne loads the first page.
 */
package pro.calratra.sxyh_market105.ui.home;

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
import pro.calratra.sxyh_market105.ben.GoodsBean;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.presenter.ModelGoodsPresenter;
import pro.calratra.sxyh_market105.util.ColorUtil;
import pro.calratra.sxyh_market105.util.DisplayUtil;
import pro.calratra.sxyh_market105.view.ModelGoodsView;

public class TopGoodsActivity extends BaseActivity<ModelGoodsPresenter, BaseModel> implements ModelGoodsView, IOnItemClick {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private MoreNewGoodsAdapter adapter;
    /**
     * Modified in place and never reassigned; getGoodsListSucc changes it before notifying the
     * adapter it was given to.
     */
    private List<GoodsBean> mList = new ArrayList<>();

    /**
     * True while the latest request is a refresh, so its result replaces mList instead of being
     * appended.
     */
    private boolean clean = true;
    /**
     * 1-based page number sent with each request.
     */
    private int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_top_goods;
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void bindViewAndModel() {
        mPresenter.bindModeAndView(mModel, this);
    }

    @Override
    protected void initEveryOne() {
        setImmersiveStatusBar(true, ColorUtil.getInstance().getColor(R.color.transparent));
        recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // Even positions form the left column. Position 0 gets 12dp left and 4dp right,
                // and position 1 gets 4dp and 12dp, which gives equal outer margins and an 8dp gap
                // between the columns.
                if (position % 2 == 0) {
                    outRect.left = DisplayUtil.dip2px(mActivity, 12);
                    outRect.right = DisplayUtil.dip2px(mActivity, 4);
                } else {
                    outRect.left = DisplayUtil.dip2px(mActivity, 4);
                    outRect.right = DisplayUtil.dip2px(mActivity, 12);
                }
            }
        });
        adapter = new MoreNewGoodsAdapter(this, mList, this);
        recyclerview.setAdapter(adapter);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                clean = true;
                pageNum = 1;
                // The id extra is read on every request; if it is missing, the presenter receives
                // null.
                mPresenter.getModelGoodsList(getIntent().getStringExtra("id"), clean, pageNum, smartRefreshLayout);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                clean = false;
                pageNum++;
                mPresenter.getModelGoodsList(getIntent().getStringExtra("id"), clean, pageNum, smartRefreshLayout);
            }
        });
        smartRefreshLayout.autoRefresh();

    }

    @Override
    public void showLoading(int requestCode, String msg) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void getGoodsListSucc(List<GoodsBean> mList) {
        // Refresh results replace the list, and load-more results are appended to it.
        if (clean) {
            this.mList.clear();
        }
        this.mList.addAll(mList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void httpError(String msg) {
        // Rolls back a failed load-more so the next attempt asks for the same page: a failure on
        // page 2 sets pageNum back to 1, and the next onLoadMore raises it to 2 again.
        if (!clean && pageNum > 1) {
            pageNum--;
        }
        shortToast(msg);
    }

    @Override
    public void onItemClick(int position, int type, Object obj) {
        // Casts the clicked item to GoodsBean and passes its id to the detail screen under the key
        // id.
        starActivity(GoodsDetailActivity.class, "id", ((GoodsBean) obj).getId());
    }


    @OnClick({R.id.left_but_view, R.id.ivToTop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_but_view:
                finish();
                break;
            case R.id.ivToTop:
                // Scrolls back to the first item with animation.
                recyclerview.smoothScrollToPosition(0);
                break;
        }
    }
}
