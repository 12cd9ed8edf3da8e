/*
 * Shows a two-column grid of goods for the id in the launching intent's "id" extra, and pages
 * through them with pull-to-refresh and load-more. Both gestures send the presenter a page number
 * and the clean flag. The presenter answers through getGoodsListSucc or httpError, which read that
 * same flag to decide whether to replace or append rows and whether to undo a page step. Tapping a
 * cell opens the goods detail screen with that goods id.
 */
package pro.calratra.sxyh_market105.ui.home;

import android.graphics.Rect;
import android.view.View;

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

public class NewGoodsActivity extends BaseActivity<ModelGoodsPresenter, BaseModel> implements
    IOnItemClick<GoodsBean>,ModelGoodsView {

  @BindView(R.id.recyclerview)
  RecyclerView recyclerview;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout smartRefreshLayout;
  /**
   * Handed to the adapter as its rows and only changed in place here, followed by
   * notifyDataSetChanged.
   */
  private List<GoodsBean> mList = new ArrayList<>();
  private MoreNewGoodsAdapter adapter;
  /**
   * True for a refresh and false for load-more; it is read again when the answer or error arrives,
   * so it reflects the most recent gesture.
   */
  private boolean clean = true;
  /**
   * Page last requested, starting at 1; load-more raises it before asking and httpError lowers it
   * again on a failed load-more.
   */
  private int pageNum = 1;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_new_goods;
  }

  @Override
  protected void bindViewAndModel() {
  mPresenter.bindModeAndView(mModel,this);
  }

  @Override
  protected void initEveryOne() {
    setImmersiveStatusBar(true, ColorUtil.getInstance().getColor(R.color.transparent));
    recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
    recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view,
          RecyclerView parent,
          RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // With two spans, even adapter positions are in the left column and odd ones in the right.
        // Left cells get 12dp outside and 4dp inside, and right cells the mirror, so the outer
        // margins are 12dp and the gap between columns is 4 + 4 = 8dp. A view with no adapter
        // position yields -1, and -1 % 2 is -1 in Java, so it takes the right-column branch.
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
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
      public void onRefresh(RefreshLayout refreshLayout) {
        clean = true;
        // A refresh always restarts at page 1, and its result replaces the whole list.
        pageNum = 1;
        // The "id" extra is read again on each request; if the intent lacks it, getStringExtra
        // gives null and that null is passed on.
        mPresenter.getModelGoodsList(
            getIntent().getStringExtra("id"), clean, pageNum, smartRefreshLayout);
      }

      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        clean = false;
        // Raised before the call so the request asks for the next page.
        pageNum++;
        mPresenter.getModelGoodsList(
            getIntent().getStringExtra("id"), clean, pageNum, smartRefreshLayout);
      }
    });
    // autoRefresh plays the refresh animation and calls onRefresh above, so this is what triggers
    // the first page load.
    smartRefreshLayout.autoRefresh();
  }

  @Override
  protected void addListener() {

  }

  @Override
  public void showLoading(int page, String tip) {

  }

  @Override
  public void dismissLoading() {

  }

  @OnClick({R.id.left_but_view, R.id.ivToTop})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ivToTop:
        recyclerview.smoothScrollToPosition(0);
        break;
      case R.id.left_but_view:
        finish();
        break;
    }
  }

  @Override
  public void onItemClick(int parentPosition, int childPosition, GoodsBean goodsBean) {
    // Opens the detail screen with the tapped goods id under the extra key "id"; the two positions
    // are not used.
    starActivity(GoodsDetailActivity.class, "id", goodsBean.getId());
  }

  @Override
  public void getGoodsListSucc(List<GoodsBean> list) {
    // A null list leaves the grid as it is, while an empty list still clears it on a refresh and
    // adds nothing on load-more.
    if(list != null){
      if(clean){
        mList.clear();
      }
      mList.addAll(list);
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void httpError(String error) {
    // Undoes a failed load-more so the retry asks for the same page: after pages 1 and 2 have
    // loaded, load-more sets pageNum to 3, a failure sets it back to 2, and the next load-more
    // asks for 3 again. A failed refresh leaves pageNum at 1.
    if (!clean && pageNum > 1) {
      pageNum--;
    }
    shortToast(error);
  }
}
