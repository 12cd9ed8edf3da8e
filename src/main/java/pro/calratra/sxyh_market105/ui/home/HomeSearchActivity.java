/*
 * Runs a goods search screen. Typing in etSearch toggles the clear button and the hot/history
 * keyword panel. Each refresh rebuilds a query from the current text, sort tab and popup filter
 * and passes it to the presenter. Replies come back through the SearchView callbacks, which clear
 * and refill the lists the adapters were built on and then notify the adapters. On start only the
 * hot keywords are requested; their arrival triggers the history request, so the two panels fill
 * in that order. Clicking a result opens GoodsDetailActivity with the goods id.
 */
package pro.calratra.sxyh_market105.ui.home;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.adapter.HotTipAdapter;
import pro.calratra.sxyh_market105.adapter.MoreNewGoodsAdapter;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.ben.GoodsBean;
import pro.calratra.sxyh_market105.ben.HistorySearchBean;
import pro.calratra.sxyh_market105.ben.HomeSpicesBean;
import pro.calratra.sxyh_market105.ben.HotSearchBean;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.presenter.SearchPresenter;
import pro.calratra.sxyh_market105.util.DisplayUtil;
import pro.calratra.sxyh_market105.view.SearchView;
import pro.calratra.sxyh_market105.widget.pop.GoodsChoicePopupWindow;

public class HomeSearchActivity extends BaseActivity<SearchPresenter, BaseModel> implements IOnItemClick<GoodsBean>,
        GoodsChoicePopupWindow.OnSpicesSelectListener, SearchView {
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.recyclerviewHot)
    RecyclerView recyclerviewHot;
    @BindView(R.id.recyclerviewHistory)
    RecyclerView recyclerviewHistory;
    @BindView(R.id.clHot)
    ConstraintLayout clHot;
    @BindView(R.id.tvMix)
    TextView tvMix;
    @BindView(R.id.vMix)
    View vMix;
    @BindView(R.id.tvSaleCount)
    TextView tvSaleCount;
    @BindView(R.id.vSaleCount)
    View vSaleCount;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.vPrice)
    View vPrice;
    @BindView(R.id.tvChoice)
    TextView tvChoice;
    @BindView(R.id.vChoice)
    View vChoice;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.clNoData)
    ConstraintLayout clNoData;
    @BindView(R.id.ivToTop)
    ImageView ivToTop;

    /**
     * The two chip lists share HotTipAdapter and differ only in the setHot flag and the click
     * handler set in initHotTip and initHistroyTip.
     */
    private HotTipAdapter hotTipAdapter;
    private HotTipAdapter historyTipAdapter;
    /**
     * These lists are given to the adapters and the popup once and afterwards only cleared and
     * refilled, never reassigned, so those consumers keep seeing the same instances.
     */
    private List<HistorySearchBean> hotTips = new ArrayList<>();
    private List<HistorySearchBean> historyTips = new ArrayList<>();
    private List<HomeSpicesBean> spicesBeans = new ArrayList<>();

    /**
     * Parallel arrays indexed by curType: 0 is the tvMix tab, 1 tvSaleCount and 2 tvPrice.
     */
    private TextView[] types;
    private View[] indicators;
    private int curType = 0;
    /**
     * asc only affects the query while curType is 2.
     */
    private boolean asc = false;

    /**
     * Filter values from the choice popup. They stay null until onSpicesSelect runs, and loadData
     * leaves out any that are null or empty.
     */
    private String spicesId, max, min;


    private List<GoodsBean> mList = new ArrayList<>();
    private MoreNewGoodsAdapter adapter;
    private GoodsChoicePopupWindow goodsChoicePopupWindow;

    @Override
    protected void bindViewAndModel() {
        mPresenter.bindModeAndView(mModel, this);
    }

    @Override
    protected void addListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both visibilities follow whether the whole text is empty, so clearing the field
                // shows the hot/history panel again and hides ivClear.
                ivClear.setVisibility(TextUtils.isEmpty(etSearch.getText().toString()) ? View.GONE : View.VISIBLE);
                clHot.setVisibility(TextUtils.isEmpty(etSearch.getText().toString()) ? View.VISIBLE : View.GONE);
            }
        });

        // Every search runs through this listener; the autoRefresh calls elsewhere in this class
        // lead here.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });


        // Load-more is off, so each refresh replaces the whole result list instead of paging.
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Reads the state at call time, so callers update curType, asc or the filters before
     * requesting a refresh.
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(max)) {
            map.put("max", max);
        }
        if (!TextUtils.isEmpty(min)) {
            map.put("min", min);
        }
        if (!TextUtils.isEmpty(spicesId)) {
            map.put("id", spicesId);
        }
        // keyWord is always sent, even when it is an empty string, unlike the optional filter keys
        // above.
        map.put("keyWord", etSearch.getText().toString());
        // Mix (0) adds no sort key. With the price tab active and asc true the map gets price=1;
        // with asc false it gets price=0.
        switch (curType) {
            case 1:
                map.put("sale", "0");

                break;
            case 2:
                map.put("price", asc ? "1" : "0");
                break;
        }
        mPresenter.searchGoods(map, refreshLayout);
    }


    @Override
    protected void initEveryOne() {
        setDefaultBar();

        // Array order must match the indices used in selectType, loadData and the curType cases.
        types = new TextView[]{tvMix, tvSaleCount, tvPrice};
        indicators = new View[]{vMix, vSaleCount, vPrice};
        types[curType].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        initHotTip();


        initHistroyTip();


        initGoods();
        goodsChoicePopupWindow = new GoodsChoicePopupWindow(this, this);

        // Starts the chain: hot keywords first, then getHotSearchSucc requests the history.
        mPresenter.getHotSearch();


    }

    /**
     * 初始化筛选出来的商品列表
     */
    private void initGoods() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Two columns. Even positions sit on the left with 12dp outside and 4dp inside,
                // and odd positions get the reverse. This gives a 12dp border on both edges and
                // 8dp between columns; for example, position 3 gets left 4dp and right 12dp.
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
        recyclerView.setAdapter(adapter);
    }

    /**
     * 初始化历史搜索记录列表
     */
    private void initHistroyTip() {
        recyclerviewHistory.setLayoutManager(new FlexboxLayoutManager(this));
        historyTipAdapter = new HotTipAdapter(this, historyTips, new IOnItemClick<HistorySearchBean>() {
            @Override
            public void onItemClick(int itemType, int position, HistorySearchBean item) {
                // Setting the text fires the TextWatcher, which hides the hot/history panel, then
                // autoRefresh searches with that text. Unlike the search button, this path records
                // no new history entry.
                etSearch.setText(item.getSearchDesc());
                refreshLayout.autoRefresh();

            }
        });
        historyTipAdapter.setHot(false);
        recyclerviewHistory.setAdapter(historyTipAdapter);
    }

    /**
     * 初始化热门搜索关键字列表
     */
    private void initHotTip() {
        recyclerviewHot.setLayoutManager(new FlexboxLayoutManager(this));
        hotTipAdapter = new HotTipAdapter(this, hotTips, ((IOnItemClick<HistorySearchBean>) (itemType, position, item) -> {
            // Hot items supply their text through getName and history items through getSearchDesc;
            // otherwise the handling matches the history click.
            etSearch.setText(item.getName());
            refreshLayout.autoRefresh();


        }));
        hotTipAdapter.setHot(true);
        recyclerviewHot.setAdapter(hotTipAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_search;
    }


    @OnClick({R.id.left_but_view, R.id.ivClear, R.id.tvSearch, R.id.ivDelete, R.id.clMix, R.id.clSaleCount, R.id.clPrice, R.id.clChoice, R.id.ivToTop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_but_view:
                finish();
                break;
            case R.id.ivClear:
                // The empty text lets the TextWatcher hide ivClear and show the hot panel again;
                // the current results are left as they were.
                etSearch.setText("");
                break;
            case R.id.tvSearch:
                // An empty field stops here, with no search and no history entry.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    shortToast("请输入搜索内容");
                    return;
                }
                clHot.setVisibility(View.GONE);
                refreshLayout.autoRefresh();
                // The history entry is sent after the refresh is requested; operateHistorySucc
                // then reloads the history list.
                mPresenter.addHistorySearch(etSearch.getText().toString());
                break;
            case R.id.ivDelete:
                if (historyTips.size() == 0) {
                    shortToast("没有搜索历史");
                    return;
                }
                // Joins every history id with commas, for example ids 3, 7 and 9 become "3,7,9",
                // so one request clears the whole history.
                StringBuilder stringBuilder = new StringBuilder();
                for (HistorySearchBean historySearchBean : historyTips) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(historySearchBean.getId());
                }

                mPresenter.deleteHistorySeach(stringBuilder.toString());
                stringBuilder.setLength(0);
                break;
            case R.id.clMix:
                selectType(0);
                break;
            case R.id.clSaleCount:
                selectType(1);
                break;
            case R.id.clPrice:
                selectType(2);
                break;
            case R.id.clChoice:
                // Filter options are fetched on the first click, and getSpicesSucc then shows the
                // popup; later clicks reuse the loaded list. If the fetch returns an empty list,
                // the next click fetches again.
                if (spicesBeans.size() == 0) {
                    mPresenter.getSpices();
                } else {
                    goodsChoicePopupWindow.show();
                }
                break;
            case R.id.ivToTop:
                recyclerView.smoothScrollToPosition(0);
                break;
        }
    }

    public void selectType(int position) {
        // A different tab moves the bold style and indicator and refreshes. Clicking the
        // already-selected price tab flips the sort direction, while clicking mix or sales again
        // does nothing.
        if (curType != position) {
            types[curType].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            indicators[curType].setVisibility(View.GONE);
            types[position].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            indicators[position].setVisibility(View.VISIBLE);
            curType = position;
            refreshLayout.autoRefresh();
            tvPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(this, position == 2 ? R.mipmap.ic_asc :
                            R.mipmap.ic_order), null);

            // Leaving the price tab resets asc to false, so entering it always sets asc to true
            // with the ic_asc icon.
            asc = position == 2;
        } else if (curType == 2) {
            // Starting from ascending, one click gives asc false, the ic_desc icon and price=0;
            // the next click returns to ic_asc and price=1.
            asc = !asc;
            tvPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, asc ? ContextCompat.getDrawable(this,
                    R.mipmap.ic_asc) : ContextCompat.getDrawable(this, R.mipmap.ic_desc), null);
            refreshLayout.autoRefresh();
        }
    }


    @Override
    public void onItemClick(int itemType, int position, GoodsBean item) {
        starActivity(GoodsDetailActivity.class,"id",item.getId());

    }

    @Override
    public void onSpicesSelect(String min, String max, String spicesId) {
        // The stored filters stay in effect for every later search, whatever triggers it.
        this.spicesId = spicesId;
        this.max = max;
        this.min = min;
        refreshLayout.autoRefresh();
    }

    @Override
    public void showLoading(int stringResId, String message) {
        changeLoad(message);
    }

    @Override
    public void dismissLoading() {
        dismissload();
    }

    @Override
    public void httpError(String msg) {
        shortToast(msg);
    }

    @Override
    public void getHistoryListSucc(List<HistorySearchBean> mList) {
        historyTips.clear();
        historyTips.addAll(mList);
        historyTipAdapter.notifyDataSetChanged();
    }

    @Override
    public void getHotSearchSucc(HotSearchBean mList) {
        hotTips.clear();
        hotTips.addAll(mList.getRecommend());
        hotTipAdapter.notifyDataSetChanged();
        mPresenter.getHistorySearch();
    }

    @Override
    public void operateHistorySucc() {
        // After any history add or delete the list is reloaded from the presenter rather than
        // edited locally.
        mPresenter.getHistorySearch();
    }

    @Override
    public void getGoodsListSucc(List<GoodsBean> list) {
        mList.clear();
        mList.addAll(list);
        // clNoData shows only when the returned list is empty.
        clNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getSpicesSucc(List<HomeSpicesBean> spicesBeans) {
        this.spicesBeans.clear();
        this.spicesBeans.addAll(spicesBeans);
        // Showing the popup here completes the first clChoice click, which only requested the
        // options.
        goodsChoicePopupWindow.setmList(this.spicesBeans);
        goodsChoicePopupWindow.show();
    }
}
