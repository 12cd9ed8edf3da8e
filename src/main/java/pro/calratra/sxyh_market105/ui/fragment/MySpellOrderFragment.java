/*
 * Shows the user's spell orders for one status filter, paging five at a time into a RecyclerView
 * through a SmartRefreshLayout. The refresh and load-more callbacks set clean and pageNum,
 * loadData passes them to the presenter, and getOrderListSucc either replaces or extends mList,
 * which the adapter shares. Item clicks branch on a model code into presenter calls or detail
 * screens, and remember the clicked order in curSpellOrderBean so the delivery-date popup and
 * onDateSelect can act on it later. Listed broadcasts and successful changes call autoRefresh,
 * which reloads from page 1.
 */
package pro.calratra.sxyh_market105.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.adapter.MySpellOrderAdapter;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.base.BaseViewPagerFragment;
import pro.calratra.sxyh_market105.ben.SendDateDayBean2;
import pro.calratra.sxyh_market105.ben.SendHourBean2;
import pro.calratra.sxyh_market105.ben.SpellGoodsListBean;
import pro.calratra.sxyh_market105.ben.SpellOrderDetailBean;
import pro.calratra.sxyh_market105.ben.SpellOrderListBean;
import pro.calratra.sxyh_market105.constants.AllCode;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.presenter.SpellOrderPresenter;
import pro.calratra.sxyh_market105.ui.home.GoodsDetailActivity;
import pro.calratra.sxyh_market105.ui.home.OrderConfirmFromSpellActivity;
import pro.calratra.sxyh_market105.ui.order.CancelOrderDetailActivity;
import pro.calratra.sxyh_market105.ui.order.CompleteOrderDetailActivity;
import pro.calratra.sxyh_market105.ui.order.DeliveryingOrderDetailActivity;
import pro.calratra.sxyh_market105.ui.order.NoDeliveryDetailActivity;
import pro.calratra.sxyh_market105.ui.order.NoReachOrderDetailActivity;
import pro.calratra.sxyh_market105.ui.order.ScanTransActivity;
import pro.calratra.sxyh_market105.ui.order.SpellOrderFailDetailActivity;
import pro.calratra.sxyh_market105.ui.order.SpellOrderingDetailActivity;
import pro.calratra.sxyh_market105.util.DateUtils;
import pro.calratra.sxyh_market105.view.SpellOrderView;
import pro.calratra.sxyh_market105.widget.pop.ChooseSendDatePopupWindow2;

public class MySpellOrderFragment extends BaseViewPagerFragment<SpellOrderPresenter, BaseModel> implements IOnItemClick<SpellOrderListBean>, SpellOrderView, ChooseSendDatePopupWindow2.OnDateSelectListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.clNoData)
    ConstraintLayout clNoData;
    /**
     * Given the same mList reference as the fragment, so getOrderListSucc only has to mutate mList
     * and call notifyDataSetChanged.
     */
    private MySpellOrderAdapter spellOrderAdapter;
    private List<SpellOrderListBean> mList = new ArrayList<>();

    /**
     * clean decides whether the next result replaces the list (true, on refresh) or is appended
     * (false, on load more); pageNum is the 1-based page sent as pageIndex.
     */
    private boolean clean = true;
    private int pageNum = 1;

    @Override
    protected void bindViewAndModel() {
        mPresenter.bindModeAndView(mModel, this);
    }

    @Override
    protected void initEveryOne() {
        super.initEveryOne();
        // A pull to refresh restarts at page 1 and clears on arrival; loading more asks for the
        // next page, so after two load-mores pageNum is 3 and the third page of five is appended.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                clean = true;
                pageNum = 1;
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                clean = false;
                pageNum++;
                loadData();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        spellOrderAdapter = new MySpellOrderAdapter(mActivity, mList, this);
        mRecyclerView.setAdapter(spellOrderAdapter);
        // On first setup only the tab created with status 7, or with no "statu" argument at all,
        // loads itself; other tabs wait for pullData.
        if (mList.size() == 0) {
            if (getArguments().getInt("statu", 7) == 7) {
                mSmartRefreshLayout.autoRefresh();
            }
        }
        // Built once and reused by getChooseData each time the delivery date is changed.
        mChooseSendDatePopupWindow = new ChooseSendDatePopupWindow2(mActivity, this);
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        // The "statu" argument is an index into AllCode.ORDER_STATUS, so it must lie within that
        // array's bounds.
        map.put("orderStatus", AllCode.ORDER_STATUS[getArguments().getInt("statu", 7)]);
        map.put("pageIndex", pageNum + "");
        map.put("pageSize", "5");
        mPresenter.getMySpellOrderList(map, clean, mSmartRefreshLayout);
    }

    @Override
    protected void pullData() {
        super.pullData();
        // Fetches only while nothing is listed, so returning to a page that already has rows does
        // not reload it.
        if (mList.size() == 0) {
            mSmartRefreshLayout.autoRefresh();
        }
    }

    /**
     * Stores the status index under "statu", the key read by initEveryOne and loadData.
     */
    public static MySpellOrderFragment createInstance(int statu) {
        MySpellOrderFragment fragment = new MySpellOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("statu", statu);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_order;
    }


    @Override
    public void onItemClick(int position, int model, SpellOrderListBean spellOrderListBean) {
        // Saved before the switch because getChooseData and onDateSelect read it after this call
        // returns.
        curSpellOrderBean=spellOrderListBean;
        switch (model) {
            case 0:
                // Only the user whose id matches userId1 gets the order detail, whose arrival in
                // getOrderDetailSucc opens the confirm screen; anyone else is told to contact that
                // user.
                if (spellOrderListBean.getUserId1().equals(MyApplication.getInstances().getUserInfoBean().getId())){
                    mPresenter.getSpellOrderDetail(spellOrderListBean.getId());
                }else {
                    shortToast("请联系发起人支付该订单");
                }
                break;
            case 1:
                mPresenter.cancelSpellOrder(spellOrderListBean.getId());
                break;
            case 2:
                mPresenter.reSpell(spellOrderListBean.getId());
                break;
            case 3:
                // DISABLE and DELETE statuses open their own spell detail screens and skip the
                // order-status routing below.
                if ("DISABLE".equals(spellOrderListBean.getStatus())){
                    starNexActivty(SpellOrderingDetailActivity.class,"id",spellOrderListBean.getId());
                    return;
                }
                if ("DELETE".equals(spellOrderListBean.getStatus())){
                    starNexActivty(SpellOrderFailDetailActivity.class,"id",spellOrderListBean.getId());
                    return;
                }

                // Without an attached order the tap is handled like code 0; with one, gotoDetail
                // picks a screen by that order's status.
                if (spellOrderListBean.getOrder() == null) {
                    if (spellOrderListBean.getUserId1().equals(MyApplication.getInstances().getUserInfoBean().getId())){
                        mPresenter.getSpellOrderDetail(spellOrderListBean.getId());
                    }else {
                        shortToast("请联系发起人支付该订单");
                    }
                } else {
                    gotoDetail(spellOrderListBean.getOrder().getOrderStatus(), spellOrderListBean.getOrder().getId());
                }
                break;
            case 4:
                // A lastTime of zero or less blocks changing the delivery time.
                if (spellOrderListBean.getLastTime() <= 0) {
                    shortToast("超时不可修改配送时间,即将进行配送");
                    return;
                }
                getChooseData();
                break;
            case 5:
                mPresenter.confirmOrder(spellOrderListBean.getOrder().getId());
                break;
            case 6:
                starNexActivty(ScanTransActivity.class, "id", spellOrderListBean.getOrder().getId());
                break;
            case 20:
                // Here position indexes the order's cartVos, not the order list, and the tapped
                // item's spuId opens its goods page.
                starNexActivty(GoodsDetailActivity.class, "id",spellOrderListBean.getCartVos().get(position).getSpuId());
                break;
        }
    }

    @Override
    public String[] filterActions() {
        // ACTION_PAY_FAIL is listed here but is not among the actions onReceive answers with a
        // refresh.
        return new String[]{"ACTION_MAKE_ORDER_FROM_CAR", "ACTION_MAKE_ORDER_FROM_GOODS", "ACTION_PAY_SUCC", "ACTION_PAY_FAIL", "ACTION_RECEIVE_ORDER", "ACTION_CANCEL_ORDER", "ACTION_CHANGE_ORDER_DATE", "ACTION_RESEND"};
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if ("ACTION_MAKE_ORDER_FROM_CAR".equals(intent.getAction())
                || "ACTION_MAKE_ORDER_FROM_GOODS".equals(intent.getAction())
                || "ACTION_PAY_SUCC".equals(intent.getAction())
                || "ACTION_RECEIVE_ORDER".equals(intent.getAction())
                || "ACTION_CANCEL_ORDER".equals(intent.getAction())
                || "ACTION_CHANGE_ORDER_DATE".equals(intent.getAction())
                || "ACTION_RESEND".equals(intent.getAction())

        ) {
            mSmartRefreshLayout.autoRefresh();
        }
    }

    private SendDateDayBean2 firstDay, secondDay, thirdDay;
    private ChooseSendDatePopupWindow2 mChooseSendDatePopupWindow;

    private SpellOrderListBean curSpellOrderBean;
    /**
     * Adding to DAY_OF_WEEK moves by whole days and carries into the month, so getDateOfDay(1) on
     * the last day of a month gives the 1st of the next.
     */
    private String getDateOfDay(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_WEEK, day);
        return DateUtils.getTime(calendar.getTimeInMillis(), "yyyy-MM-dd");
    }

    /**
     * Builds up to three SendDateDayBean2 entries for today, tomorrow and the day after, leaving
     * any day that offers no slots null before handing all three to the popup.
     */
    private void getChooseData() {
        firstDay = null;
        secondDay = null;
        thirdDay = null;
        // deliveryTime has its "T" replaced by a space so it parses as "yyyy-MM-dd HH:mm:ss", and
        // the change is only allowed when delivery is more than 3 hours (10,800,000 ms) away.
        if ((DateUtils.getTimeStamp(curSpellOrderBean.getOrder().getDeliveryTime().replace("T", " "), "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis()) > 3 * 3600 * 1000) {
            // set when any item's quantity exceeds the available stock
            boolean flag = false;
            for (int i = 0; i < curSpellOrderBean.getCartVos().size(); i++) {
                if (curSpellOrderBean.getCartVos().get(i).getQuantity() > curSpellOrderBean.getCartVos().get(i).getSku().getQuote().getRepertory()) {
                    flag = true;
                    break;
                }
            }
            // When any item's quantity is above its stock, today is left out; tomorrow is offered
            // only if the current hour is below endHour - 3, with slots from max(hour + 1,
            // startHour). With start 8, end 22 and the hour 10, that gives slots 11 through 21.
            if (flag) {
                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                if (hour < MyApplication.getInstances().getEndHour() - 3) {
                    secondDay = new SendDateDayBean2("明天", getDateOfDay(1));
                    List<SendHourBean2> list;
                    list = new ArrayList<>();
                    hour++;
                    hour = Math.max(hour, MyApplication.getInstances().getStartHour());
                    for (int i = hour; i < MyApplication.getInstances().getEndHour(); i++) {
                        list.add(new SendHourBean2(i));
                    }
                    secondDay.setHourList(list);
                }
            } else {
                // Otherwise today is offered when the next hour is below endHour - 3, with slots
                // from max(next hour + 3, startHour). At 14:xx with end hour 22, next hour is 15,
                // which passes, and slots run 18 through 21; tomorrow gets the full startHour to
                // endHour - 1 range.
                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                hour++;
                if (hour < MyApplication.getInstances().getEndHour() - 3) {
                    firstDay = new SendDateDayBean2("今天", getDateOfDay(0));
                    List<SendHourBean2> list;
                    list = new ArrayList<>();
                    hour += 3;
                    hour = Math.max(hour, MyApplication.getInstances().getStartHour());
                    for (int i = hour; i < MyApplication.getInstances().getEndHour(); i++) {
                        list.add(new SendHourBean2(i));
                    }
                    firstDay.setHourList(list);
                }
                secondDay = new SendDateDayBean2("明天", getDateOfDay(1));
                List<SendHourBean2> list;
                list = new ArrayList<>();

                for (int i = MyApplication.getInstances().getStartHour(); i < MyApplication.getInstances().getEndHour(); i++) {
                    list.add(new SendHourBean2(i));
                }
                secondDay.setHourList(list);
            }
            // The day after tomorrow always gets the full hour range, whichever branch ran.
            thirdDay = new SendDateDayBean2("后天", getDateOfDay(2));
            List<SendHourBean2> list;
            list = new ArrayList<>();
            for (int i = MyApplication.getInstances().getStartHour(); i < MyApplication.getInstances().getEndHour(); i++) {
                list.add(new SendHourBean2(i));
            }
            thirdDay.setHourList(list);
            mChooseSendDatePopupWindow.show(firstDay, secondDay, thirdDay);
        } else {
            shortToast("配送时间三小时以前才可修改");
        }
    }

    /**
     * These four callbacks pass presenter loading and error signals on to the base fragment's
     * loading dialog and toast helpers.
     */
    @Override
    public void showLoading(int code, String msg) {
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

    @Override
    public void getOrderListSucc(List<SpellOrderListBean> noPayOrderListBeans) {
        // Replaces the list on refresh and appends on load more, then shows clNoData only when the
        // combined list is empty.
        if (clean) {
            mList.clear();
        }
        mList.addAll(noPayOrderListBeans);
        clNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
        spellOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancelOrderSucc() {
        shortToast("取消订单成功");
        // The broadcast is also among this fragment's filterActions, while the direct autoRefresh
        // reloads this page as well.
        mActivity.sendBroadcast(new Intent("ACTION_CANCEL_ORDER"));
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void reSpellSucc() {
        shortToast("重新发起成功,请到购物车中重新下单");
        // ACTION_RESPELL is not in filterActions, so this fragment reloads through the direct
        // autoRefresh that follows.
        mActivity.sendBroadcast(new Intent("ACTION_RESPELL"));
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void getOrderDetailSucc(SpellOrderDetailBean cpellOrderDetailBean) {
        starNexActivty(OrderConfirmFromSpellActivity.class,"bean",cpellOrderDetailBean);
    }


    @Override
    public void changeDaeSucc() {
        shortToast("修改成功");
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void confirmSucc() {
        mActivity.sendBroadcast(new Intent("ACTION_RECEIVE_ORDER"));
    }

    private void gotoDetail(String orderStatus, String id) {
        // NOACCEPT, NOSHIP and NODELIVERY share one screen; NOPAY and any status not listed open
        // nothing.
        switch (orderStatus) {
            case "NOACCEPT":  //未接单
            case "NOSHIP":  //待配送
            case "NODELIVERY":  //已接单
                starNexActivty(NoDeliveryDetailActivity.class, "id", id);
                break;
            case "NOPAY":
                break;
            case "COMPLETE": //已完成

                starNexActivty(CompleteOrderDetailActivity.class, "id", id);
                break;
            case "CANCLE": //已取消
                starNexActivty(CancelOrderDetailActivity.class, "id", id);
                break;

            case "NOREACH": //未送达
                starNexActivty(NoReachOrderDetailActivity.class, "id", id);
                break;
            case "DELIVERYING":  //配送中
                starNexActivty(DeliveryingOrderDetailActivity.class, "id", id);
                break;
        }
    }

    @Override
    public void onDateSelect(String date, int index) {
        mPresenter.changeOrderDate(date, curSpellOrderBean.getOrder().getId());
    }
}
