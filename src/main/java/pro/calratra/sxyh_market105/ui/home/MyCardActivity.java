/*
 * Lists the user's vouchers in a pull-to-refresh list and lets the user go and use one.
 * initEveryOne ties the refresh gesture to the presenter and starts a refresh at once. The
 * presenter answers through getCardSucc, which refills the list shared with the adapter and shows
 * or hides the empty view. Tapping a row's action broadcasts to the main screen and closes this
 * one; loading, errors and the back button use the base activity's helpers.
 */
package pro.calratra.sxyh_market105.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.adapter.CardAdapter;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.ben.CardListBean;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.presenter.CardPresenter;
import pro.calratra.sxyh_market105.view.CardView;

/**
 * "代金券": the user's vouchers. "去使用" on a usable one goes shopping in the categories tab.
 */
public class MyCardActivity extends BaseActivity<CardPresenter, BaseModel> implements CardView, IOnItemClick<CardListBean> {

    @BindView(R.id.title_name_view)
    TextView titleNameView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.clNoData)
    ConstraintLayout clNoData;
    /**
     * Shared with the adapter, so it is only changed in place.
     */
    private List<CardListBean> mList = new ArrayList<>();
    private CardAdapter adapter;

    @Override
    protected int getLayoutId() {
        // The bill record screen's layout holds the same views: title bar, refresh list, empty view.
        return R.layout.activity_charge_history;
    }

    @Override
    protected void bindViewAndModel() {
        // Passes this activity to the presenter as the CardView it answers through.
        mPresenter.bindModeAndView(mModel, this);
    }

    @Override
    protected void addListener() {
    }

    @Override
    protected void initEveryOne() {
        setDefaultBar();
        titleNameView.setText("代金券");
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Every refresh, pulled by hand or started by autoRefresh, asks for the whole list
                // again and hands the layout over with the request.
                mPresenter.getCardList(smartRefreshLayout);
            }
        });
        // The request carries no page, so only the refresh gesture is offered.
        smartRefreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CardAdapter(this, mList, this);
        recyclerView.setAdapter(adapter);
        // Runs after the listener and adapter are set up, because it fires onRefresh, which sends
        // the first request.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void getCardSucc(List<CardListBean> cardList) {
        // A null list leaves the rows and the empty view as they were. An empty list clears the
        // rows and shows clNoData; 3 vouchers give 3 rows and hide it.
        if (cardList != null) {
            mList.clear();
            mList.addAll(cardList);
            clNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(int position, int type, CardListBean bean) {
        // "去使用": the main screen switches to the categories tab on this action.
        sendBroadcast(new Intent("ACTION_SCAN_SPEC"));
        // Closes the voucher screen once the broadcast has been sent.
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

    @OnClick(R.id.left_but_view)
    public void onViewClicked(View view) {
        finish();
    }
}
