/*
 * Lists the user's orders for one status tab and loads five orders per page through the presenter
 * as the user pulls to refresh or scrolls for more. Taps on row buttons reach onItemClick with a
 * type code and lead to payment, receipt confirmation, cancellation, a delivery-date change,
 * resending or a detail screen. The pay and date popups call back into onPaySelect and
 * onDateSelect, which act on the order saved in curOrderListBean. Presenter results come back
 * through the OrderView callbacks, and successful actions send broadcasts that onReceive turns
 * into a list refresh. Alipay payment runs on a worker thread and reports back through mHandler.
 */
package pro.calratra.sxyh_market105.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.adapter.MyOrderAdapter;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.base.BaseViewPagerFragment;
import pro.calratra.sxyh_market105.ben.CardListBean;
import pro.calratra.sxyh_market105.ben.DeliveryLocationBean;
import pro.calratra.sxyh_market105.ben.GoodsTimeBean;
import pro.calratra.sxyh_market105.ben.LocationBean;
import pro.calratra.sxyh_market105.ben.OrderDetailBean;
import pro.calratra.sxyh_market105.ben.OrderGoodsListBean;
import pro.calratra.sxyh_market105.ben.OrderListBean;
import pro.calratra.sxyh_market105.ben.OrderSendDateResulBean;
import pro.calratra.sxyh_market105.ben.PayInfoBean;
import pro.calratra.sxyh_market105.ben.SearchRoutesBean;
import pro.calratra.sxyh_market105.ben.SendDateDayBean;
import pro.calratra.sxyh_market105.ben.SendHourBean;
import pro.calratra.sxyh_market105.constants.AllCode;
import pro.calratra.sxyh_market105.constants.HttpConstants;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.presenter.OrderPresenter;
import pro.calratra.sxyh_market105.ui.home.GoodsDetailActivity;
import pro.calratra.sxyh_market105.ui.home.PayByFriendActivity;
import pro.calratra.sxyh_market105.ui.order.CancelOrderDetailActivity;
import pro.calratra.sxyh_market105.ui.order.CompleteOrderDetailActivity;
import pro.calratra.sxyh_market105.ui.order.DeliveryingOrderDetailActivity;
import pro.calratra.sxyh_market105.ui.order.NoDeliveryDetailActivity;
import pro.calratra.sxyh_market105.ui.order.NoPayOrderDetailActivity;
import pro.calratra.sxyh_market105.ui.order.NoReachOrderDetailActivity;
import pro.calratra.sxyh_market105.ui.order.NoReachReSendActivity;
import pro.calratra.sxyh_market105.ui.order.ScanTransActivity;
import pro.calratra.sxyh_market105.util.ColorUtil;
import pro.calratra.sxyh_market105.util.DateUtils;
import pro.calratra.sxyh_market105.util.PayResult;
import pro.calratra.sxyh_market105.util.WXPayResultUti;
import pro.calratra.sxyh_market105.view.OrderView;
import pro.calratra.sxyh_market105.widget.pop.CenterPopupWindowWindow;
import pro.calratra.sxyh_market105.widget.pop.ChoosePayPopupWindow;
import pro.calratra.sxyh_market105.widget.pop.ChooseSendDatePopupWindow;

public class MyOrderFragment extends BaseViewPagerFragment<OrderPresenter, BaseModel> implements IOnItemClick<OrderListBean>, OrderView
        , ChoosePayPopupWindow.OnPayTypeSelectSureListener, ChooseSendDatePopupWindow.OnDateSelectListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.clNoData)
    ConstraintLayout clNoData;


    private MyOrderAdapter mMyOrderAdapter;
    /**
     * Backing list shared with the adapter by reference, so it is only cleared and appended in
     * place and never replaced.
     */
    private List<OrderListBean> mList = new ArrayList<>();
    /**
     * True when the next list result replaces mList (refresh) and false when it is appended (load
     * more); getOrderListSucc reads it and loadData passes it to the presenter.
     */
    private boolean clean = true;
    /**
     * One-based page index sent as pageIndex; refresh resets it to 1 and each load-more raises it
     * by one.
     */
    private int pageNum = 1;
    private ChoosePayPopupWindow choosePayPopupWindow;
    /**
     * Order whose button was tapped last; the pay and date popups call back without an order, so
     * their handlers read this field.
     */
    private OrderListBean curOrderListBean;
    /**
     * Pay method picked in the popup, kept so testPaySucc can tell whether the returned pay info
     * is for Alipay (0) or WeChat (1).
     */
    private int payType;
    private CenterPopupWindowWindow centerPopupWindowWindow;
    /**
     * Thumbnail for the WeChat share message; when it is null the app logo is decoded instead.
     */
    private Bitmap bitmap;
    private ChooseSendDatePopupWindow mChooseSendDatePopupWindow;
    /**
     * Up to three selectable delivery days built by getAllSendDate; each stays null when the
     * server returned nothing for that day.
     */
    private SendDateDayBean firstDay, secondDay, thirdDay;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_order;
    }

    @Override
    protected void bindViewAndModel() {
        // Links the presenter to the model and to this fragment as its OrderView, so every result
        // below comes back through these callbacks.
        mPresenter.bindModeAndView(mModel, this);

    }

    @Override
    protected void initEveryOne() {
        super.initEveryOne();


        // Refresh restarts at page 1 and replaces the list, while load-more asks for the next page
        // and appends it. Example: after two load-mores pageNum is 3, so with a page size of 5 the
        // request covers orders 11 to 15.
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
        // The adapter receives this fragment as its IOnItemClick, so row taps arrive in
        // onItemClick with a type code.
        mMyOrderAdapter = new MyOrderAdapter(mActivity, mList, this);
        mRecyclerView.setAdapter(mMyOrderAdapter);


        choosePayPopupWindow = new ChoosePayPopupWindow(mActivity, this);

        mChooseSendDatePopupWindow = new ChooseSendDatePopupWindow(mActivity, this);

        centerPopupWindowWindow = new CenterPopupWindowWindow(mActivity);
        centerPopupWindowWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        // Only the tab with status index 0 refreshes on creation, and the other tabs load in
        // pullData. getArguments() must not be null here, so the fragment has to be made through
        // createInstance.
        if (mList.size() == 0 && getArguments().getInt("statu", 0) == 0) {
            mSmartRefreshLayout.autoRefresh();
        }
    }

    private void loadData() {

        Map<String, String> map = new HashMap<>();

        // The tab's status index selects the server status string from AllCode.ORDER_STATUS; an
        // index outside that array throws.
        map.put("orderStatus", AllCode.ORDER_STATUS[getArguments().getInt("statu", 0)]);
        map.put("pageIndex", pageNum + "");
        map.put("pageSize", "5");
        mPresenter.getMyOrderList(map, clean, mSmartRefreshLayout);

    }


    @Override
    protected void pullData() {
        super.pullData();
        // Sets a white immersive status bar and loads the first page only while the list is still
        // empty, so a tab that already shows orders keeps its data.
        setImmersiveStatusBar(true, ColorUtil.getInstance().getColor(R.color.white));

        if (mList.size() == 0) {
            mSmartRefreshLayout.autoRefresh();
        }
    }

    public static MyOrderFragment createInstance(int statu) {
        // Stores the status index under "statu", the key that initEveryOne and loadData read back.
        MyOrderFragment myOrderFragment = new MyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("statu", statu);
        myOrderFragment.setArguments(bundle);
        return myOrderFragment;
    }

    @Override
    public void onItemClick(int position, int type, OrderListBean orderListBean) {
        // Saved before the switch because the popups opened by some branches call back later
        // without the order.
        curOrderListBean = orderListBean;
        switch (type) {
            case 0:
                //去付款
                choosePayPopupWindow.show(orderListBean.getPayMoney());
                break;
            case 1:
                //确认收货
                mPresenter.confirmOrder(orderListBean.getId());
                break;
            case 2:
                //取消订单
                cancelOrder(orderListBean);
                break;
            case 3:
                starNexActivty(ScanTransActivity.class, "id", orderListBean.getId());
                break;
            case 4:
                //修改配送时间
                if (!TextUtils.isEmpty(curOrderListBean.getOutTime())
                        && System.currentTimeMillis() < DateUtils.getTimeStamp(curOrderListBean.getOutTime().replace("T", " "), "yyyy-MM-dd HH:mm:ss")) {

                    // This local list hides the field mList and holds one sku and count pair per
                    // order item. It is sent with the current delivery time to ask for the
                    // available delivery dates.
                    List<GoodsTimeBean> mList = new ArrayList<>();

                    for (int i = 0; i < curOrderListBean.getOrderItemVos().size(); i++) {
                        mList.add(new GoodsTimeBean(curOrderListBean.getOrderItemVos().get(i).getSkuId(), curOrderListBean.getOrderItemVos().get(i).getCount()));
                    }

                    mPresenter.getSendDate(mList, curOrderListBean.getDeliveryTime());

                } else {
                    shortToast("超时不可修改配送时间,即将进行配送");
                }

                break;
            case 5:
                //重新配送
                starNexActivty(NoReachReSendActivity.class, "id", orderListBean.getId());
                break;
            case 6:
                //订单详情
                gotoDetail(orderListBean);
                break;
            case 10:
                //刷新列表
                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.autoRefresh();
                }

                break;
            case 20:
                //商品详情
                starNexActivty(GoodsDetailActivity.class, "id", orderListBean.getOrderItemVos().get(position).getSpuId());
                break;

        }
    }


    /**
     * Clears the three days, then builds a day for each of today, tomorrow and the day after that
     * the server returned. Every hour slot starts unselected, and both constructor arguments get
     * the same date string. A day that is present must carry a non-null time list, or the loop
     * throws. When no day came back the user gets a toast and no popup; otherwise the popup gets
     * all three, some possibly null.
     */
    private void getAllSendDate(OrderSendDateResulBean bean) {
        firstDay = null;
        secondDay = null;
        thirdDay = null;

        if (bean.getToday() != null) {
            firstDay = new SendDateDayBean(bean.getToday().getDate(), bean.getToday().getDate());

            List<SendHourBean> mList = new ArrayList<>();

            for (String time : bean.getToday().getTime()) {
                mList.add(new SendHourBean(false, time));
            }

            firstDay.setHourList(mList);
        }

        if (bean.getTomorrow() != null) {
            secondDay = new SendDateDayBean(bean.getTomorrow().getDate(), bean.getTomorrow().getDate());

            List<SendHourBean> mList = new ArrayList<>();

            for (String time : bean.getTomorrow().getTime()) {
                mList.add(new SendHourBean(false, time));
            }

            secondDay.setHourList(mList);
        }

        if (bean.getDayAfterTomorrow() != null) {
            thirdDay = new SendDateDayBean(bean.getDayAfterTomorrow().getDate(), bean.getDayAfterTomorrow().getDate());

            List<SendHourBean> mList = new ArrayList<>();

            for (String time : bean.getDayAfterTomorrow().getTime()) {
                mList.add(new SendHourBean(false, time));
            }

            thirdDay.setHourList(mList);
        }

        if (firstDay == null && secondDay == null && thirdDay == null) {
            shortToast("无可用配送时间");
            return;
        }

        mChooseSendDatePopupWindow.show(firstDay, secondDay, thirdDay);


    }


    /**
     * Adding to DAY_OF_WEEK shifts the calendar by whole days across month ends, and the end hour
     * from MyApplication is appended. Example: day 1 with an end hour of 21 gives tomorrow's
     * "yyyy-MM-dd" followed by " 21:00:00".
     */
    private String getEndDateOfDay(int day) {

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_WEEK, day);
        return DateUtils.getTime(calendar.getTimeInMillis(), "yyyy-MM-dd") + " " + MyApplication.getInstances().getEndHour() + ":00:00";

    }

    /**
     * Same day shift as getEndDateOfDay, returning only the "yyyy-MM-dd" date.
     */
    private String getDateOfDay(int day) {

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_WEEK, day);
        return DateUtils.getTime(calendar.getTimeInMillis(), "yyyy-MM-dd");

    }

    private void gotoDetail(OrderListBean bean) {

        // Maps the order status to its detail screen, and NOACCEPT, NOSHIP and NODELIVERY share
        // one screen. Any status not listed opens nothing.
        switch (bean.getOrderStatus()) {
            case "NOPAY":
                starNexActivty(NoPayOrderDetailActivity.class, "id", bean.getId());
                break;
            case "NOACCEPT":
            case "NOSHIP":
            case "NODELIVERY":
                starNexActivty(NoDeliveryDetailActivity.class, "id", bean.getId());
                break;
            case "DELIVERYING":
                starNexActivty(DeliveryingOrderDetailActivity.class, "id", bean.getId());
                break;
            case "NOREACH":
                starNexActivty(NoReachOrderDetailActivity.class, "id", bean.getId());
                break;
            case "COMPLETE":

                starNexActivty(CompleteOrderDetailActivity.class, "id", bean.getId());
                break;
            case "CANCLE":

                starNexActivty(CancelOrderDetailActivity.class, "id", bean.getId());
                break;
            default:
                break;

        }
    }

    private void cancelOrder(OrderListBean bean) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", bean.getId());

        // A voucher id goes out only for a paid order that carries at least one voucher, and only
        // the first voucher is sent.
        if ("PAY".equals(bean.getPayStatus()) && bean.getVoucherPos() != null && bean.getVoucherPos().size() > 0) {
            map.put("voucherId", bean.getVoucherPos().get(0).getId());
        }

        mPresenter.cancelOrder(map);
    }

    @Override
    public void getOrderListSucc(List<OrderListBean> orderList) {
        // A refresh also cancels the adapter's timers, so timers from the old rows stop before
        // those rows are dropped.
        if (clean) {
            mList.clear();
            mMyOrderAdapter.cancelAllTimers();
        }

        mList.addAll(orderList);

        // The empty view depends on the combined list, so a load-more that returns nothing keeps
        // the earlier rows and the empty view stays hidden.
        clNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
        mMyOrderAdapter.notifyDataSetChanged();

    }

    @Override
    public void testPaySucc(PayInfoBean bean) {

        // Uses the payType saved in onPaySelect: 0 passes the signed order string to Alipay and 1
        // builds a WeChat PayReq. Any other value does nothing here.
        switch (payType) {
            case 0:
                dismissload();
                payForAli(bean.getJsonString());

                break;
            case 1:
                dismissload();


                // Without the WeChat app the request is not sent and the user only gets a toast.
                if (!MyApplication.getInstances().getIwxapi().isWXAppInstalled()) {

                    Toast.makeText(mActivity, "未安装微信", Toast.LENGTH_LONG).show();
                    return;
                }

                PayReq request = new PayReq();
                request.appId = bean.getWxOrderPayBean().getAppid();
                request.partnerId = bean.getWxOrderPayBean().getPartnerid();
                request.prepayId = bean.getWxOrderPayBean().getPrepayid();
                // The WeChat pay API expects this fixed package value for app payments.
                request.packageValue = "Sign=WXPay";
                request.nonceStr = bean.getWxOrderPayBean().getNoncestr();
                request.timeStamp = bean.getWxOrderPayBean().getTimestamp() + "";
                request.sign = bean.getWxOrderPayBean().getSign();

                // Puts pay type 0 into the shared WXPayResultUti singleton before sending, so the
                // value is already set when the WeChat result comes back.
                WXPayResultUti.getInstance().setPayType(0);
                MyApplication.getInstances().getIwxapi().sendReq(request);
                break;
        }

    }

    private void payForAli(String params) {

        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map is
        // posted to mHandler, which removes the loading view on the main thread.
        changeLoad("支付中...");

        final String orderInfo = params;   // 订单信息

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                // The value 2 must match the case in mHandler.handleMessage, or the result is
                // ignored.
                msg.what = 2;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void getShopLocationSucc(LocationBean bean) {

    }

    @Override
    public void confirmSucc() {
        // onReceive listens for this action and refreshes the list, so the confirmed order shows
        // its new status.
        mActivity.sendBroadcast(new Intent("ACTION_RECEIVE_ORDER"));
    }

    @Override
    public void cancelSucc() {
        mActivity.sendBroadcast(new Intent("ACTION_CANCEL_ORDER"));
    }

    @Override
    public void getLocationSucc(DeliveryLocationBean deliveryLocationBean) {

    }

    @Override
    public void changeDaeSucc() {
        shortToast("修改成功");
        // Refreshes so the order shows its new delivery date.
        mSmartRefreshLayout.autoRefresh();
    }


    @Override
    public void cornPaySucc() {
        mActivity.sendBroadcast(new Intent("ACTION_PAY_SUCC"));
    }

    @Override
    public void cornPayFail(String mag) {
        shortToast("支付失败：" + mag);
        mActivity.sendBroadcast(new Intent("ACTION_PAY_FAIL"));
    }

    @Override
    public void getSendDateSucc(OrderSendDateResulBean resulBean) {

        getAllSendDate(resulBean);


    }

    @Override
    public void searchSucc(SearchRoutesBean searchRoutesBean) {

    }

    @Override
    public void getOrderDetailSucc(OrderDetailBean bean) {
    }

    @Override
    public void receiveSucc() {
    }

    @Override
    public void reBuySucc() {
    }


    @Override
    public void payAfterSucc() {

        mActivity.sendBroadcast(new Intent("ACTION_PAY_SUCC"));

    }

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
    public String[] filterActions() {
        // Actions this fragment's receiver subscribes to. onReceive refreshes on every one of them
        // except ACTION_PAY_FAIL.
        return new String[]{"ACTION_MAKE_ORDER_FROM_CAR", "ACTION_MAKE_ORDER_FROM_GOODS", "ACTION_PAY_SUCC",
                "ACTION_PAY_FAIL", "ACTION_RECEIVE_ORDER", "ACTION_CANCEL_ORDER", "ACTION_CHANGE_ORDER_DATE", "ACTION_RESEND",};
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        if ("ACTION_MAKE_ORDER_FROM_CAR".equals(intent.getAction()) || "ACTION_MAKE_ORDER_FROM_GOODS".equals(intent.getAction()) ||
                "ACTION_PAY_SUCC".equals(intent.getAction()) ||
                "ACTION_RECEIVE_ORDER".equals(intent.getAction()) || "ACTION_CANCEL_ORDER".equals(intent.getAction())
                || "ACTION_CHANGE_ORDER_DATE".equals(intent.getAction()) || "ACTION_RESEND".equals(intent.getAction())) {
            mSmartRefreshLayout.autoRefresh();
        }

    }

    @Override
    public void onPaySelect(int payType) {
        this.payType = payType;
        switch (payType) {
            case 2:

                centerPopupWindowWindow.show("请用G-Cash转账后，将截图发给客服");


                break;
            case 0:
            case 1:
                mPresenter.getOrderPayInfo(curOrderListBean.getOrderSn(), payType);
                break;
            case 3:
            case 4:
                starNexActivty(PayByFriendActivity.class, "id", curOrderListBean.getId());
                break;
            case 5:
                mPresenter.cornPay(curOrderListBean.getOrderSn());
                break;

            case 6:
                mPresenter.payAfter(curOrderListBean.getId());
                break;

        }
    }


    /**
     * Shares a web page to a WeChat chat whose link is SHARE_PAY_URL followed by the id. The
     * description uses the first item's name, so the order needs at least one item.
     */
    private void sharePayByFrientWx(String id) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = HttpConstants.SHARE_PAY_URL + id;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = "我在示例商城挑了样好东西，请你帮我付个款吧";
        msg.description = curOrderListBean.getOrderItemVos().get(0).getName();
        msg.setThumbImage(bitmap == null ? BitmapFactory.decodeResource(getResources(), R.mipmap.ic_app_logo) : bitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;

        MyApplication.getInstances().getIwxapi().sendReq(req);
    }

    @Override
    public void onDateSelect(String date, String hour) {
        // Uses the order saved when the date change started; a successful change comes back
        // through changeDaeSucc.
        mPresenter.changeOrderDate(date, curOrderListBean.getId());
    }


    /**
     * 处理支付宝支付结果
     **/
    private Handler mHandler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that creates the fragment, and
        // that is how the result from the Alipay thread reaches it.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The loading view is removed for every message, before the result is checked.
            dismissLoading();
            switch (msg.what) {
                case 2:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // This broadcast triggers a refresh through onReceive, while
                        // ACTION_PAY_FAIL below does not.
                        mActivity.sendBroadcast(new Intent("ACTION_PAY_SUCC"));
                        shortToast("支付成功");

                    } else {
                        mActivity.sendBroadcast(new Intent("ACTION_PAY_FAIL"));
                        shortToast("支付失败...");
                    }
                    break;
                default:
                    break;
            }
        }
    };

}
