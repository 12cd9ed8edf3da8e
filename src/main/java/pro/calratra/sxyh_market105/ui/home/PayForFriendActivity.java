/*
 * Shows an order that a friend is asked to pay for and lets the user pay it; the order id is read
 * from MyApplication. initEveryOne builds the popups and requests the order detail, and
 * getOrderDetailSucc stores it in detailBean, fills the screen and starts a countdown that
 * mHandler repeats every second until the order's out time passes. Picking a pay type calls
 * onPaySelect, which asks the presenter either for payment parameters, handled in testPaySucc, or
 * for a direct payment. Alipay and direct-payment successes broadcast ACTION_PAY_SUCC, which this
 * activity also receives to close itself and clear the stored order id.
 */
package pro.calratra.sxyh_market105.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.List;
import java.util.Map;

import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.ben.DeliveryLocationBean;
import pro.calratra.sxyh_market105.ben.GoodsSpecBean;
import pro.calratra.sxyh_market105.ben.LocationBean;
import pro.calratra.sxyh_market105.ben.OrderDetailBean;
import pro.calratra.sxyh_market105.ben.OrderGoodsListBean;
import pro.calratra.sxyh_market105.ben.OrderListBean;
import pro.calratra.sxyh_market105.ben.OrderSendDateResulBean;
import pro.calratra.sxyh_market105.ben.PayInfoBean;
import pro.calratra.sxyh_market105.ben.SearchRoutesBean;
import pro.calratra.sxyh_market105.constants.HttpConstants;
import pro.calratra.sxyh_market105.presenter.OrderPresenter;
import pro.calratra.sxyh_market105.util.DateUtils;
import pro.calratra.sxyh_market105.util.ImagePipelineConfigUtils;
import pro.calratra.sxyh_market105.util.PayResult;
import pro.calratra.sxyh_market105.util.SpannerableTextUtil;
import pro.calratra.sxyh_market105.util.WXPayResultUti;
import pro.calratra.sxyh_market105.view.OrderView;
import pro.calratra.sxyh_market105.widget.pop.CenterPopupWindowWindow;
import pro.calratra.sxyh_market105.widget.pop.ChoosePayPopupWindow;

public class PayForFriendActivity extends BaseActivity<OrderPresenter, BaseModel> implements OrderView, ChoosePayPopupWindow.OnPayTypeSelectSureListener {


    @BindView(R.id.title_name_view)
    TextView titleNameView;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvLeftTime)
    TextView tvLeftTime;
    @BindView(R.id.tvPerson)
    TextView tvPerson;
    @BindView(R.id.llGoods)
    LinearLayout llGoods;

    private ChoosePayPopupWindow popupWindow;
    private CenterPopupWindowWindow centerPopupWindowWindow;
    /**
     * Last value passed to onPaySelect; testPaySucc reads it to choose how to use the returned
     * PayInfoBean: 0 Alipay, 1 WeChat, 2 offline transfer.
     */
    private int payType = 0; //支付方式

    @Override
    protected void initEveryOne() {
        setDefaultBar();
        titleNameView.setText("请求代付");
        // This activity is the popup's listener, so the chosen type comes back through
        // onPaySelect.
        popupWindow = new ChoosePayPopupWindow(this, this);
        centerPopupWindowWindow = new CenterPopupWindowWindow(this);
        // Dismissing the offline-transfer notice closes the activity, so that notice is the last
        // step of the type-2 path.
        centerPopupWindowWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
        // The reply arrives in getOrderDetailSucc, which is what makes detailBean non-null.
        mPresenter.getOrderDetail(MyApplication.getInstances().getPayFriendOrderId());
    }

    @Override
    protected void bindViewAndModel() {
        mPresenter.bindModeAndView(mModel, this);
    }

    @Override
    protected void addListener() {

    }

    @Override
    public String[] filterActions() {
        return new String[]{"ACTION_PAY_SUCC"};
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // ACTION_PAY_SUCC is also sent by this activity itself, from the Alipay result and from
        // cornPaySucc. Emptying the stored id means initEveryOne no longer reads the paid order.
        if ("ACTION_PAY_SUCC".equals(intent.getAction())) {
            finish();
            MyApplication.getInstances().setPayFriendOrderId("");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_for_friend;
    }

    @OnClick({R.id.left_but_view, R.id.tvPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_but_view:
                finish();
                break;
            case R.id.tvPay:
                // The pay button does nothing until the order detail has loaded, so the popup
                // always has an amount to show.
                if (detailBean != null) {
                    popupWindow.show2(detailBean.getPayMoney());
                }
                break;
        }
    }

    @Override
    public void getOrderListSucc(List<OrderListBean> unpayBeans) {

    }

    @Override
    public void cancelSucc() {

    }

    @Override
    public void getOrderDetailSucc(OrderDetailBean orderBean) {
        detailBean = orderBean;
        tvPrice.setText(SpannerableTextUtil.getInstance()
                .getSizeSpan(0.65f, "₱" + orderBean.getPayMoney(), 0, 1));
        setLeftTime();
        tvPerson.setText("收货人: " + orderBean.getReceiverContact());
        // Clearing first stops a second detail response from duplicating the goods rows.
        llGoods.removeAllViews();
        for (int i = 0; i < orderBean.getOrderItemVos().size(); i++) {
            // One row is inflated per order item and appended to llGoods.
            View view = LayoutInflater.from(PayForFriendActivity.this).inflate(R.layout.item_order_goods, null, false);
            ImagePipelineConfigUtils.setImgForWh((SimpleDraweeView) view.findViewById(R.id.ivCover), HttpConstants.BASE_IMAGE + orderBean.getOrderItemVos().get(i).getImage(), 512, 512);
            ((TextView) view.findViewById(R.id.tvName)).setText(orderBean.getOrderItemVos().get(i).getName());
            TextView tvSpices = (TextView) view.findViewById(R.id.tvSpices);
            StringBuilder stringBuilder = new StringBuilder();
            // Spec texts are joined with " | ". A spec whose descs is 宰杀 or 切块 shows that descs;
            // any other spec shows its content. For example, a spec with content "500g" followed
            // by a 切块 spec gives "500g | 切块".
            for (GoodsSpecBean bean : orderBean.getOrderItemVos().get(i).getSpecs()) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(" | ");
                }
                if (bean.getDescs().equals("宰杀") || bean.getDescs().equals("切块")) {
                    stringBuilder.append(bean.getDescs());
                } else {
                    stringBuilder.append(bean.getContent());
                }
            }
            tvSpices.setText(stringBuilder.toString());
            ((TextView) view.findViewById(R.id.tvCount)).setText("x" + orderBean.getOrderItemVos().get(i).getNum());
            ((TextView) view.findViewById(R.id.tvPrice)).setText(
                    SpannerableTextUtil.getInstance()
                    .getSizeSpan(1.5f, "₱" + orderBean.getOrderItemVos().get(i).getPrice(), 1));
            llGoods.addView(view);
        }

    }

    @Override
    public void confirmSucc() {

    }

    @Override
    public void receiveSucc() {

    }

    @Override
    public void payAfterSucc() {

    }

    @Override
    public void changeDaeSucc() {

    }

    @Override
    public void reBuySucc() {

    }

    @Override
    public void searchSucc(SearchRoutesBean model) {

    }

    @Override
    public void getLocationSucc(DeliveryLocationBean model) {

    }

    @Override
    public void getShopLocationSucc(LocationBean model) {

    }

    @Override
    public void testPaySucc(PayInfoBean bean) {
        // Called once the presenter returns payment parameters for the type stored in payType.
        switch (payType) {
            case 0: //支付宝
                dismissload();
                payForAli(bean.getJsonString());
                break;
            case 1://微信支付
                dismissload();
                // Without WeChat installed this returns after a toast and sends no request; the
                // loader has already been dismissed.
                if (!MyApplication.getInstances().getIwxapi().isWXAppInstalled()) {
                    Toast.makeText(mActivity, "未安装微信", Toast.LENGTH_LONG).show();
                    return;
                }
                PayReq payRequest = new PayReq();
                payRequest.appId = bean.getWxOrderPayBean().getAppid();
                payRequest.partnerId = bean.getWxOrderPayBean().getPartnerid();
                payRequest.prepayId = bean.getWxOrderPayBean().getPrepayid();
                // The WeChat SDK's app-pay request expects this fixed package value; the other
                // fields come from the server's prepay data.
                payRequest.packageValue = "Sign=WXPay";
                payRequest.nonceStr = bean.getWxOrderPayBean().getNoncestr();
                // Concatenating with an empty string turns the timestamp into the String that
                // PayReq.timeStamp holds.
                payRequest.timeStamp = bean.getWxOrderPayBean().getTimestamp() + "";
                payRequest.sign = bean.getWxOrderPayBean().getSign();
                WXPayResultUti.getInstance().setPayType(0);
                MyApplication.getInstances().getIwxapi().sendReq(payRequest);
                break;
            case 2://去线下转账
                // Type 2 has no SDK step: only the transfer notice is shown, and dismissing it
                // finishes the activity.
                centerPopupWindowWindow.show("请用G-Cash转账后，将截图发给客服");
                break;
        }
    }

    /**
     * payV2 blocks, so it runs on a new thread. The result map is handed back to the main thread
     * as a what=2 message on mHandler, where the loader is dismissed.
     */
    private void payForAli(String msg) {
        changeLoad("支付中...");
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(msg, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = 2;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Null until getOrderDetailSucc runs; onViewClicked, onPaySelect and setLeftTime all read it.
     */
    private OrderDetailBean detailBean;

    @Override
    public void getSendDateSucc(OrderSendDateResulBean bean) {

    }

    @Override
    public void cornPaySucc() {
        // This broadcast comes back through onReceive, which closes the screen and clears the
        // order id.
        mActivity.sendBroadcast(new Intent("ACTION_PAY_SUCC"));
    }

    @Override
    public void cornPayFail(String msg) {
        shortToast("支付失败：" + msg);
        // ACTION_PAY_FAIL is not in filterActions, so this activity shows the toast but does not
        // handle the broadcast itself.
        mActivity.sendBroadcast(new Intent("ACTION_PAY_FAIL"));
    }

    @Override
    public void showLoading(int flag, String msg) {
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
    public void onPaySelect(int payType) {
        this.payType = payType;
        // payType is stored before branching so that testPaySucc can later tell which path it is
        // completing.
        switch (payType) {
            case 0:
            case 1: //微信
            case 2://线下支付
                // Types 0, 1 and 2 need payment parameters from the server first; testPaySucc
                // finishes them.
                mPresenter.getOrderPayInfo(detailBean.getOrderSn(), payType);
                break;
            // Type 5 skips the parameter fetch and pays directly; the result returns through
            // cornPaySucc or cornPayFail. Any other value is stored but starts nothing.
            case 5:
                mPresenter.cornPay(detailBean.getOrderSn());
                break;
        }
    }

    //定时及支付结果
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The no-argument Handler binds to the Looper of the thread that builds the activity,
            // so both the countdown ticks and the Alipay result run on that thread.
            switch (msg.what) {
                case 0: //定时，setLeftTime 自行安排下一次
                    setLeftTime();
                    break;
                case 2://支付宝结果
                    dismissload();
                    // Only status "9000" broadcasts ACTION_PAY_SUCC; any other status just shows a
                    // failure toast and leaves the screen open.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if ("9000".equals(resultStatus)) {
                        sendBroadcast(new Intent("ACTION_PAY_SUCC"));
                        shortToast("支付成功");
                    } else {
                        shortToast("支付失败...");
                    }
                    break;
            }
        }
    };

    /**
     * Splits the remaining time into hours, minutes and seconds. For example, 3,725,000 ms left
     * gives second = 3725, hour = 1, minutes = (3725 - 3600) / 60 = 2 and seconds = 3725 - 120 -
     * 3600 = 5, shown as 01:02:05. Hours are not capped, so 100,000 s shows as 27:46:40.
     */
    private void setLeftTime() {
        // The server time uses "T" between date and time; replacing it fits the space-separated
        // pattern.
        long outTime = DateUtils.getTimeStamp(detailBean.getOutTime().replace("T", " "), "yyyy-MM-dd HH:mm:ss");
        long left = outTime - System.currentTimeMillis();
        // Once the deadline has passed the screen closes and no next tick is queued, which ends
        // the loop.
        if (left < 0) {
            finish();
            return;
        }
        long second = left / 1000;
        int hour = (int) (second / (60 * 60));
        int minutes = Math.max((int) ((second - hour * (60 * 60)) / 60), 0);
        int seconds = (int) (second - minutes * 60 - hour * (60 * 60));
        Log.e("wt", "" + hour + minutes + seconds);
        tvLeftTime.setText(SpannerableTextUtil.getInstance()
                .getStyleSpan("剩余支付时间 " + (hour < 10 ? "0" + hour : hour + "") + ":" + (minutes < 10 ? "0" + minutes : minutes + "")
                        + ":" + (seconds < 10 ? "0" + seconds : seconds + ""), 6));
        // Each call queues the next what=0 message one second later, and handleMessage calls back
        // here, so a single detail response keeps the clock running.
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending tick and any queued Alipay result so that neither runs after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}
