/*
 * Shows a two-level spice category tree beside a goods list and keeps three navigation views in
 * step with one selection. Categories reach getSpicesSucc through the presenter, which attaches
 * each child to its level-0 parent in spicesBeanList; the top strip, side list and tab indicator
 * all read that list and its select flags. Each selection change updates curSpicesIndex and
 * curSpicesId, notifies the adapters and calls autoRefresh, whose onRefresh requests that id's
 * goods for getGoodsSucc. Load-more steps to the next child or parent, and setClickSpicesId lets
 * outside code choose a category, held until the tree loads.
 */
package pro.calratra.sxyh_market105.ui.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.adapter.SpicesDetailAdapter;
import pro.calratra.sxyh_market105.adapter.SpicesGoodsAdapter;
import pro.calratra.sxyh_market105.adapter.TopSpicesAdapter;
import pro.calratra.sxyh_market105.base.BaseFragment;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.ben.GoodsDetailBean;
import pro.calratra.sxyh_market105.ben.HomeSpicesBean;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.presenter.SpicesPresenter;
import pro.calratra.sxyh_market105.ui.home.GoodsDetailActivity;
import pro.calratra.sxyh_market105.ui.home.HomeSearchActivity;
import pro.calratra.sxyh_market105.util.ColorUtil;
import pro.calratra.sxyh_market105.util.DisplayUtil;
import pro.calratra.sxyh_market105.view.SpicesView;
import pro.calratra.sxyh_market105.widget.BoldTransitionPagerTitleView;
import pro.calratra.sxyh_market105.widget.MyClassicFooter2;

/**
 * Acts as the goods-row click handler given to SpicesGoodsAdapter and as the view the presenter
 * reports categories, goods, loading state and errors to.
 */
public class SpicesFragment extends BaseFragment<SpicesPresenter, BaseModel> implements IOnItemClick<GoodsDetailBean>, SpicesView {

    @BindView(R.id.recyclerViewSpices)
    RecyclerView recyclerViewSpices;
    @BindView(R.id.recyclerViewSpices2)
    RecyclerView recyclerViewSpices2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.clNoData)
    ConstraintLayout clNoData;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    private SpicesGoodsAdapter spicesGoodsAdapter;
    private SpicesDetailAdapter spicesDetailAdapter;
    private TopSpicesAdapter topSpicesAdapter;
    /**
     * Counts load-more gestures for the life of the fragment and is never reset, so its parity
     * rather than a page number decides whether a gesture acts; counts 1, 3 and 5 act, 2 and 4 do
     * not.
     */
    private int loadMoreCount = 0;

    /**
     * Level-0 categories, each holding its children; the same list object is given to the top and
     * side adapters, so flipping a select flag here and notifying them is how both strips show the
     * selection.
     */
    private List<HomeSpicesBean> spicesBeanList = new ArrayList<>();
    /**
     * Goods shown in recyclerView; handed to SpicesGoodsAdapter, so getGoodsSucc edits it in place
     * and then notifies.
     */
    private List<GoodsDetailBean> goodsBeanList = new ArrayList<>();
    /**
     * Tab titles for the indicator, one per entry of spicesBeanList at the same index.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Flat category list from the last response; while it is non-empty pullData skips fetching the
     * tree again.
     */
    private List<HomeSpicesBean> allSpicesList = new ArrayList<>();
    /**
     * Index into spicesBeanList of the selected parent; the indicator page and the scroll targets
     * use it.
     */
    private int curSpicesIndex = 0;
    /**
     * Id whose goods are requested, either a parent id or a child id; empty until a category is
     * chosen.
     */
    private String curSpicesId = "";
    /**
     * Parent id given to setClickSpicesId before the tree existed; getSpicesSucc applies it and
     * then empties it.
     */
    private String clickSpicesId;
    /**
     * Child id waiting alongside clickSpicesId in the same way.
     */
    private String clickSpicesChildId;
    /**
     * Tells getGoodsSucc to replace rather than append; every assignment in this class sets it to
     * true.
     */
    private boolean clean = true;

    @Override
    protected void bindViewAndModel() {
        // Links the presenter to its model and to this fragment as SpicesView, so its results land
        // in getSpicesSucc, getGoodsSucc and the loading methods.
        mPresenter.bindModeAndView(mModel, this);
    }

    @Override
    protected void initEveryOne() {
        super.initEveryOne();
        smartRefreshLayout.setRefreshFooter(new MyClassicFooter2(mActivity));
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Ends the footer animation at once, because the goods of the next category are
                // fetched by a separate request below rather than appended to this page.
                smartRefreshLayout.finishLoadMore();
                loadMoreCount++;
                // only every second load-more moves on to the next (sub)category
                if (loadMoreCount % 2 == 1 && curSpicesIndex < spicesBeanList.size()) {
                    // Scans the current parent's children for the selected one, whose successor is
                    // then chosen. A parent with no children makes this loop run zero times, so
                    // the gesture does nothing.
                    for (int j = 0; j < spicesBeanList.get(curSpicesIndex).getChildSpices().size(); j++) {
                        if (spicesBeanList.get(curSpicesIndex).getChildSpices().get(j).isSelect()) {
                            // Last child selected: move to the next parent and leave all of its
                            // children unselected, so the next acting gesture picks its child 0
                            // through the branch below. Example with children a, b, c: c is
                            // selected and another parent exists, so that parent is selected and
                            // its own id is loaded.
                            if (j == spicesBeanList.get(curSpicesIndex).getChildSpices().size() - 1) {
                                if (curSpicesIndex < spicesBeanList.size() - 1) {
                                    spicesBeanList.get(curSpicesIndex).getChildSpices().get(j).setSelect(false);
                                    spicesBeanList.get(curSpicesIndex).setSelect(false);
                                    spicesBeanList.get(++curSpicesIndex).setSelect(true);
                                    curSpicesId = spicesBeanList.get(curSpicesIndex).getId();
                                } else {
                                    // On the last child of the last parent there is nowhere to go,
                                    // so a toast is shown and the footer stops offering more
                                    // loads.
                                    shortToast("已经到底了");
                                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                                    return;
                                }
                            } else {
                                // Moves the selection one child down, for example from b to c, and
                                // loads c's goods.
                                spicesBeanList.get(curSpicesIndex).getChildSpices().get(j).setSelect(false);
                                spicesBeanList.get(curSpicesIndex).getChildSpices().get(j + 1).setSelect(true);
                                curSpicesId = spicesBeanList.get(curSpicesIndex).getChildSpices().get(j + 1).getId();
                            }
                            // Redraws all three lists, realigns both strips and the indicator to
                            // the parent, then reloads page 1 with a page size of 10000 so the
                            // whole category arrives in one response that replaces the goods list.
                            spicesDetailAdapter.notifyDataSetChanged();
                            spicesGoodsAdapter.notifyDataSetChanged();
                            topSpicesAdapter.notifyDataSetChanged();
                            scollToPosition(recyclerViewSpices, curSpicesIndex);
                            scollToPosition(recyclerViewSpices2, curSpicesIndex);
                            magicIndicator.onPageSelected(curSpicesIndex);
                            magicIndicator.onPageScrolled(curSpicesIndex, 0f, 0);
                            changeLoad("加载中...");
                            clean = true;
                            mPageNum = 1;
                            mPresenter.getSpicesGoods(curSpicesId, clean, mPageNum, 10000, smartRefreshLayout);
                            // Stops the scan so child j + 1, now selected, is not found again on
                            // the next pass and stepped a second time.
                            break;
                        } else if (j == spicesBeanList.get(curSpicesIndex).getChildSpices().size() - 1) {
                            spicesBeanList.get(curSpicesIndex).getChildSpices().get(0).setSelect(true);
                            curSpicesId = spicesBeanList.get(curSpicesIndex).getChildSpices().get(0).getId();
                            spicesDetailAdapter.notifyDataSetChanged();
                            spicesGoodsAdapter.notifyDataSetChanged();
                            topSpicesAdapter.notifyDataSetChanged();
                            scollToPosition(recyclerViewSpices, curSpicesIndex);
                            scollToPosition(recyclerViewSpices2, curSpicesIndex);
                            magicIndicator.onPageSelected(curSpicesIndex);
                            magicIndicator.onPageScrolled(curSpicesIndex, 0f, 0);
                            changeLoad("加载中...");
                            clean = true;
                            mPageNum = 1;
                            mPresenter.getSpicesGoods(curSpicesId, clean, mPageNum, 10000, smartRefreshLayout);
                        }

                    }
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down and every autoRefresh call land here, reloading the current id from
                // page 1 and replacing the goods list.
                clean = true;
                mPageNum = 1;
                mPresenter.getSpicesGoods(curSpicesId, clean, mPageNum, 10000, smartRefreshLayout);
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int totalScrollRange = DisplayUtil.dip2px(mActivity, 40);
                // verticalOffset is zero or negative while the app bar collapses, hence the sign
                // flip; the tab indicator shows once it has moved at least 40dp, so an offset of
                // -50dp shows it and -20dp hides it.
                if (-verticalOffset >= DisplayUtil.dip2px(mActivity, 40)) {
                    magicIndicator.setVisibility(View.VISIBLE);
                } else {
                    magicIndicator.setVisibility(View.GONE);
                }
            }
        });
        // Keeps the lists usable while a refresh runs, so category taps still work during a load.
        smartRefreshLayout.setDisableContentWhenRefresh(false);
        // These create the three adapters, which must exist before getSpicesSucc notifies them.
        initTopSpices();
        initSpicesDetail();
        initGoods();
    }

    private void initGoods() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        spicesGoodsAdapter = new SpicesGoodsAdapter(mActivity, goodsBeanList, this);
        recyclerView.setAdapter(spicesGoodsAdapter);
    }

    /**
     * Brings row n toward the top of a list that uses a LinearLayoutManager. A row at or above the
     * first visible one, or past the last visible one, goes through smoothScrollToPosition; a row
     * already on screen is scrolled by its view's top offset so it lands at the top edge.
     */
    public void scollToPosition(RecyclerView mRecyclerView, int n) {
        int firstItem = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int lastItem = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            // n - firstItem turns the adapter position into an index among the attached child
            // views; example: first visible 3 and n 5 give child 2, whose top in pixels is the
            // scroll distance.
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.smoothScrollBy(0, top);
        } else {
            mRecyclerView.smoothScrollToPosition(n);
        }

    }

    private void initSpicesDetail() {
        recyclerViewSpices2.setLayoutManager(new LinearLayoutManager(mActivity));
        spicesDetailAdapter = new SpicesDetailAdapter(mActivity, spicesBeanList, new IOnItemClick<HomeSpicesBean>() {

            @Override
            public void onItemClick(int i, int j, HomeSpicesBean homeSpicesBean) {
                if (j == -1) {
                    // Switching parents clears every child flag on both the old and the new
                    // parent, so the new parent shows with only itself selected and its own id is
                    // loaded; tapping the already selected parent row changes nothing.
                    if (curSpicesIndex != i) {
                        spicesBeanList.get(curSpicesIndex).setSelect(false);
                        spicesBeanList.get(i).setSelect(true);
                        for (int k = 0; k < spicesBeanList.get(curSpicesIndex).getChildSpices().size(); k++) {
                            spicesBeanList.get(curSpicesIndex).getChildSpices().get(k).setSelect(false);
                        }
                        for (int k = 0; k < spicesBeanList.get(i).getChildSpices().size(); k++) {
                            spicesBeanList.get(i).getChildSpices().get(k).setSelect(false);
                        }
                        curSpicesId = spicesBeanList.get(i).getId();
                        curSpicesIndex = i;
                        magicIndicator.onPageSelected(curSpicesIndex);
                        magicIndicator.onPageScrolled(curSpicesIndex, 0f, 0);
                        spicesDetailAdapter.notifyDataSetChanged();
                        topSpicesAdapter.notifyDataSetChanged();
                        smartRefreshLayout.autoRefresh();
                    }
                } else {
                    // A child of another parent gets the same reset, then child j is marked and
                    // its id is loaded instead of the parent's.
                    if (curSpicesIndex != i) {
                        spicesBeanList.get(curSpicesIndex).setSelect(false);
                        spicesBeanList.get(i).setSelect(true);
                        for (int k = 0; k < spicesBeanList.get(curSpicesIndex).getChildSpices().size(); k++) {
                            spicesBeanList.get(curSpicesIndex).getChildSpices().get(k).setSelect(false);
                        }
                        for (int k = 0; k < spicesBeanList.get(i).getChildSpices().size(); k++) {
                            spicesBeanList.get(i).getChildSpices().get(k).setSelect(false);
                        }
                        spicesBeanList.get(i).getChildSpices().get(j).setSelect(true);
                        curSpicesId = spicesBeanList.get(i).getChildSpices().get(j).getId();
                        curSpicesIndex = i;
                        magicIndicator.onPageSelected(curSpicesIndex);
                        magicIndicator.onPageScrolled(curSpicesIndex, 0f, 0);
                        spicesDetailAdapter.notifyDataSetChanged();
                        topSpicesAdapter.notifyDataSetChanged();
                        smartRefreshLayout.autoRefresh();
                    } else {
                        // A child of the current parent reloads only when it is not already
                        // selected, and then becomes the only selected sibling; tapping the
                        // selected child again does nothing.
                        if (!spicesBeanList.get(i).getChildSpices().get(j).isSelect()) {
                            for (int k = 0; k < spicesBeanList.get(i).getChildSpices().size(); k++) {
                                spicesBeanList.get(i).getChildSpices().get(k).setSelect(false);
                            }
                            spicesBeanList.get(i).getChildSpices().get(j).setSelect(true);
                            curSpicesId = spicesBeanList.get(i).getChildSpices().get(j).getId();
                            smartRefreshLayout.autoRefresh();
                        }
                    }
                }


                // Both strips are redrawn after every tap, including taps that changed nothing.
                topSpicesAdapter.notifyDataSetChanged();
                spicesDetailAdapter.notifyDataSetChanged();
            }
        });
        recyclerViewSpices2.setAdapter(spicesDetailAdapter);
    }

    private void initMagicIndicator() {
        // Rebuilds titles from spicesBeanList so tab indexes match parent indexes; getCount reads
        // titles each time it is asked.
        titles.clear();
        for (int i = 0; i < spicesBeanList.size(); i++) {
            titles.add(spicesBeanList.get(i).getName());
        }
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setLeftPadding(UIUtil.dip2px(mActivity, 16));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                BoldTransitionPagerTitleView colorTransitionPagerTitleView = new BoldTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setPadding(DisplayUtil.dip2px(mActivity, 20), 0, DisplayUtil.dip2px(mActivity, 20), 0);
                colorTransitionPagerTitleView.setmNormalColor(ContextCompat.getColor(mActivity, R.color.black));
                // Normal and selected colours are both black, so the line indicator alone marks
                // the chosen tab.
                colorTransitionPagerTitleView.setmSelectedColor(ContextCompat.getColor(mActivity, R.color.black));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tab tap does what a top-strip tap does and also pins that parent's
                        // section at the top of the side list; tapping the current tab is ignored.
                        if (index != curSpicesIndex) {
                            spicesBeanList.get(curSpicesIndex).setSelect(false);
                            spicesBeanList.get(index).setSelect(true);
                            magicIndicator.onPageSelected(index);
                            magicIndicator.onPageScrolled(index, 0f, 0);
                            ((LinearLayoutManager) recyclerViewSpices2.getLayoutManager()).scrollToPositionWithOffset(index, 0);
                            // The old parent's child flags are cleared before curSpicesIndex moves
                            // on, since afterwards it points at the new parent.
                            for (int k = 0; k < spicesBeanList.get(curSpicesIndex).getChildSpices().size(); k++) {
                                spicesBeanList.get(curSpicesIndex).getChildSpices().get(k).setSelect(false);
                            }
                            for (int k = 0; k < spicesBeanList.get(index).getChildSpices().size(); k++) {
                                spicesBeanList.get(index).getChildSpices().get(k).setSelect(false);
                            }
                            curSpicesIndex = index;
                            curSpicesId = spicesBeanList.get(index).getId();
                            topSpicesAdapter.notifyDataSetChanged();
                            spicesDetailAdapter.notifyDataSetChanged();
                            smartRefreshLayout.autoRefresh();
                        }
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Draws a fixed line, 20dp wide and 4dp high with rounded ends, under the selected
                // title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setColors(ContextCompat.getColor(mActivity, R.color.color_00b05a));
                return indicator;
            }
        });
        commonNavigator.setAdjustMode(false);
        magicIndicator.setNavigator(commonNavigator);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_spices;
    }

    @Override
    protected void pullData() {
        super.pullData();
        // Sets a white immersive status bar and requests the category tree only while none has
        // been loaded, so a later call keeps the current selection and goods.
        setImmersiveStatusBar(true, ColorUtil.getInstance().getColor(R.color.white));
        if (allSpicesList.size() == 0) {
            mPresenter.getAllSpices();
        }
    }

    private void initTopSpices() {
        recyclerViewSpices.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        topSpicesAdapter = new TopSpicesAdapter(mActivity, spicesBeanList, new IOnItemClick<HomeSpicesBean>() {
            @Override
            public void onItemClick(int i, int j, HomeSpicesBean homeSpicesBean) {
                Log.e("wt22", curSpicesIndex + "---" + i);
                // Switches to parent i from the top strip: flips the parent flags, pins its
                // section at the top of the side list, clears the children of both parents and
                // loads the parent's own id; tapping the selected item is ignored.
                if (curSpicesIndex != i) {
                    spicesBeanList.get(curSpicesIndex).setSelect(false);
                    spicesBeanList.get(i).setSelect(true);
                    ((LinearLayoutManager) recyclerViewSpices2.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                    for (int k = 0; k < spicesBeanList.get(curSpicesIndex).getChildSpices().size(); k++) {
                        spicesBeanList.get(curSpicesIndex).getChildSpices().get(k).setSelect(false);
                    }
                    for (int k = 0; k < spicesBeanList.get(i).getChildSpices().size(); k++) {
                        spicesBeanList.get(i).getChildSpices().get(k).setSelect(false);
                    }
                    curSpicesIndex = i;
                    magicIndicator.onPageSelected(i);
                    magicIndicator.onPageScrolled(i, 0f, 0);
                    curSpicesId = spicesBeanList.get(i).getId();
                    smartRefreshLayout.autoRefresh();
                    topSpicesAdapter.notifyDataSetChanged();
                    spicesDetailAdapter.notifyDataSetChanged();
                }
            }
        });
        recyclerViewSpices.setAdapter(topSpicesAdapter);
    }

    @OnClick(R.id.tvSearch)
    public void onViewClicked() {
        starNexActivty(HomeSearchActivity.class);
    }

    @Override
    public void onItemClick(int i, int j, GoodsDetailBean goodsDetailBean) {
        // Opens the detail page for a tapped goods row, passing the goods id under the key id.
        starNexActivty(GoodsDetailActivity.class, "id", goodsDetailBean.getId());
    }

    @Override
    public void getSpicesSucc(List<HomeSpicesBean> result) {
        // Builds the tree in one pass: level-0 beans become parents, and every other bean is added
        // to the first parent already collected whose id equals its parentId. A child listed
        // before its parent, or whose parent is not level 0, finds no match and is dropped.
        // Example: A (level 0), a1 (parent A), B (level 0) yields A holding a1, then B.
        allSpicesList.clear();
        allSpicesList.addAll(result);
        // An empty response leaves the previous parents and titles in place.
        if (allSpicesList.size() > 0) {
            titles.clear();
            spicesBeanList.clear();
            for (HomeSpicesBean bean : allSpicesList) {
                if (bean.getLevel() == 0) {
                    spicesBeanList.add(bean);
                    titles.add(bean.getName());
                } else {
                    for (HomeSpicesBean parentBean : spicesBeanList) {
                        if (parentBean.getId().equals(bean.getParentId())) {
                            parentBean.getChildSpices().add(bean);
                            break;
                        }
                    }
                }
            }
            initMagicIndicator();
        }
        if(spicesBeanList.size() > 0){
            // A category chosen through setClickSpicesId before the tree loaded is applied now;
            // otherwise the first parent is selected.
            if(!TextUtils.isEmpty(clickSpicesId)){
                curSpicesId = clickSpicesId;
                // curSpicesId starts as the pending parent id and becomes the pending child id
                // only if that child is found under the matching parent; break loop leaves both
                // loops at once, and the plain break below also ends the parent scan. If no parent
                // matches, the pending id is still requested and nothing is flagged.
                loop:for (int i = 0; i < spicesBeanList.size(); i++) {
                    if(clickSpicesId.equals(spicesBeanList.get(i).getId())){
                        spicesBeanList.get(i).setSelect(true);
                        curSpicesIndex = i;
                        magicIndicator.onPageSelected(curSpicesIndex);
                        magicIndicator.onPageScrolled(curSpicesIndex, 0f, 0);
                        ((LinearLayoutManager) recyclerViewSpices2.getLayoutManager()).scrollToPositionWithOffset(curSpicesIndex, 0);
                        if(!TextUtils.isEmpty(clickSpicesChildId)){
                            for (int j = 0; j < spicesBeanList.get(i).getChildSpices().size(); j++) {
                                if(clickSpicesChildId.equals(spicesBeanList.get(i).getChildSpices().get(j).getId())){
                                    curSpicesId = clickSpicesChildId;
                                    break loop;
                                }
                            }
                        }
                        break;
                    }
                }
                // Pending ids are used once, so a later reload of the tree starts again from the
                // first parent.
                clickSpicesId = "";
                clickSpicesChildId = "";
            }else {
                spicesBeanList.get(0).setSelect(true);
                curSpicesId = spicesBeanList.get(0).getId();
            }
            // Triggers onRefresh, which fetches goods for whichever id was chosen above.
            smartRefreshLayout.autoRefresh();
        }
        // Runs even when the response was empty, so both strips match the current list.
        spicesDetailAdapter.notifyDataSetChanged();
        topSpicesAdapter.notifyDataSetChanged();
    }

    @Override
    public void getGoodsSucc(List<GoodsDetailBean> result) {
        // A null result leaves the current goods; otherwise the list is replaced when clean is
        // set, the empty-state view shows if nothing remains, and the list scrolls back to its
        // first row.
        if (result != null) {
            if (clean) {
                goodsBeanList.clear();
            }
            goodsBeanList.addAll(result);
            clNoData.setVisibility(goodsBeanList.size() == 0 ? View.VISIBLE : View.GONE);
            spicesGoodsAdapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void showLoading(int code, String msg) {
        // Loading state from the presenter is shown and hidden through the base fragment's
        // helpers, and errors appear as a toast.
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

    /**
     * Selects a parent by id from outside. With the tree loaded, all parent and child flags are
     * cleared, the matching parent is selected and pinned, and its goods are reloaded while its
     * children stay unselected; before loading, the id waits in clickSpicesId for getSpicesSucc.
     * If no parent matches, the id is still requested and nothing is flagged.
     */
    public void setClickSpicesId(String curSpicesId) {
        if (spicesBeanList.size() != 0) {
            this.curSpicesId = curSpicesId;
            for (int i = 0; i < spicesBeanList.size(); i++) {
                spicesBeanList.get(i).setSelect(false);
                for (int j = 0; j < spicesBeanList.get(i).getChildSpices().size(); j++) {
                    spicesBeanList.get(i).getChildSpices().get(j).setSelect(false);
                }
            }
            for (int i = 0; i < spicesBeanList.size(); i++) {
                if (curSpicesId.equals(spicesBeanList.get(i).getId())) {
                    spicesBeanList.get(i).setSelect(true);
                    curSpicesIndex = i;
                    magicIndicator.onPageSelected(i);
                    magicIndicator.onPageScrolled(i, 0f, 0);
                    ((LinearLayoutManager) recyclerViewSpices2.getLayoutManager()).scrollToPositionWithOffset(curSpicesIndex, 0);
                    break;
                }
            }
            topSpicesAdapter.notifyDataSetChanged();
            spicesDetailAdapter.notifyDataSetChanged();
            smartRefreshLayout.autoRefresh();
            clickSpicesId = "";
        } else {
            clickSpicesId = curSpicesId;
        }
    }

    /**
     * Selects a parent and one of its children, where curSpicesId means the child's id. Loaded:
     * flags are reset, the parent is selected and pinned, the matching child is flagged and the
     * child id is loaded; otherwise both ids wait in the click fields. Example: ids P and c2, with
     * P holding c1 and c2, select P and c2 and request c2's goods.
     */
    public void setClickSpicesId(String clickSpicesId, String curSpicesId) {
        if (spicesBeanList.size() != 0) {
            this.curSpicesId = curSpicesId;
            for (int i = 0; i < spicesBeanList.size(); i++) {
                spicesBeanList.get(i).setSelect(false);
                for (int j = 0; j < spicesBeanList.get(i).getChildSpices().size(); j++) {
                    spicesBeanList.get(i).getChildSpices().get(j).setSelect(false);
                }
            }
            for (int i = 0; i < spicesBeanList.size(); i++) {
                if (clickSpicesId.equals(spicesBeanList.get(i).getId())) {
                    spicesBeanList.get(i).setSelect(true);
                    curSpicesIndex = i;
                    magicIndicator.onPageSelected(i);
                    magicIndicator.onPageScrolled(i, 0f, 0);
                    ((LinearLayoutManager) recyclerViewSpices2.getLayoutManager()).scrollToPositionWithOffset(curSpicesIndex, 0);
                    for (int j = 0; j < spicesBeanList.get(i).getChildSpices().size(); j++) {
                        if(spicesBeanList.get(i).getChildSpices().get(j).getId().equals(curSpicesId)){
                            spicesBeanList.get(i).getChildSpices().get(j).setSelect(true);
                            break;
                        }
                    }
                    break;
                }
            }
            topSpicesAdapter.notifyDataSetChanged();
            spicesDetailAdapter.notifyDataSetChanged();
            smartRefreshLayout.autoRefresh();
            // Clears the pending ids so a later tree load does not apply them again.
            this.clickSpicesId = "";
            clickSpicesChildId = "";
        } else {
            this.clickSpicesId = clickSpicesId;
            clickSpicesChildId = curSpicesId;
        }
    }
}
