/*
 * Re-books delivery for an order that did not arrive. It loads the order named by the "id" intent
 * extra, shows its receiver and freight, and lets the user pick a delivery slot and, if wanted,
 * another address. It then submits the rebooking and takes payment when freight is owed. Presenter
 * callbacks drive the flow in order: getOrderDetailSucc creates the popups and requests freight,
 * getFrieghtSucc sets curFreightBean, reSendSucc stores the order number and opens the pay chooser
 * or asks for pay info, and testPaySucc hands off to Alipay, WeChat or a G-Cash notice. Pay
 * outcomes come back as ACTION_PAY_SUCC or ACTION_PAY_FAIL broadcasts, which onReceive turns into
 * finishing the screen or a failure toast.
 */
package pro.calratra.sxyh_market105.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.ben.AddressBean;
import pro.calratra.sxyh_market105.ben.FreightBean;
import pro.calratra.sxyh_market105.ben.GoodsTimeBean;
import pro.calratra.sxyh_market105.ben.OrderDetailBean;
import pro.calratra.sxyh_market105.ben.OrderFreightBean;
import pro.calratra.sxyh_market105.ben.OrderGoodsListBean;
import pro.calratra.sxyh_market105.ben.OrderResultBean;
import pro.calratra.sxyh_market105.ben.OrderSendDateResulBean;
import pro.calratra.sxyh_market105.ben.PayInfoBean;
import pro.calratra.sxyh_market105.ben.SendDateDayBean;
import pro.calratra.sxyh_market105.ben.SendHourBean;
import pro.calratra.sxyh_market105.presenter.ReSendPresenter;
import pro.calratra.sxyh_market105.ui.my.MyAddressActivity;
import pro.calratra.sxyh_market105.util.DateUtils;
import pro.calratra.sxyh_market105.util.PayResult;
import pro.calratra.sxyh_market105.util.SpannerableTextUtil;
import pro.calratra.sxyh_market105.util.WXPayResultUti;
import pro.calratra.sxyh_market105.view.ReSendView;
import pro.calratra.sxyh_market105.widget.pop.CenterPopupWindowWindow;
import pro.calratra.sxyh_market105.widget.pop.ChooseFreightPopupWindow;
import pro.calratra.sxyh_market105.widget.pop.ChoosePayPopupWindow;
import pro.calratra.sxyh_market105.widget.pop.ChooseSendDatePopupWindow;

/**
 * 未到达重新预约
 */
public class NoReachReSendActivity extends BaseActivity<ReSendPresenter, BaseModel> implements ChooseSendDatePopupWindow.OnDateSelectListener, ReSendView, ChooseFreightPopupWindow.OnFreightSelectListener, ChoosePayPopupWindow.OnPayTypeSelectSureListener {
    @BindView(R.id.title_name_view)
    TextView titleNameView;
    @BindView(R.id.tvPerson)
    TextView tvPerson;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAddressDetail)
    TextView tvAddressDetail;
    @BindView(R.id.tvChooseDate)
    TextView tvChooseDate;
    @BindView(R.id.tvChooseFee)
    TextView tvChooseFee;
    @BindView(R.id.tvTransFee)
    TextView tvTransFee;
    @BindView(R.id.etTip)
    EditText etTip;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvDate)
    TextView tvDate;

    /**
     * The three chooser popups are created only in getOrderDetailSucc, so they stay null until the
     * order detail has loaded.
     */
    private ChooseSendDatePopupWindow mChooseSendDatePopupWindow;
    private ChooseFreightPopupWindow mChooseFreightPopupWindow;
    private ChoosePayPopupWindow choosePayPopupWindow;
    /**
     * Created in initEveryOne with a dismiss listener that finishes the activity, so closing any
     * notice shown through it also closes the screen.
     */
    private CenterPopupWindowWindow centerPopupWindowWindow;

    /**
     * Up to three delivery days (today, tomorrow, the day after), rebuilt on each getChooseData
     * call; any of them is null when the server's answer has no entry for that day.
     */
    private SendDateDayBean firstDay, secondDay, thirdDay;
    private int curTransType = 0;//0 平台 1 第三方

    /**
     * receipetId starts as the order's own receipt id and is replaced when an address is picked;
     * sendDate is the date string from onDateSelect and must be set before commit.
     */
    private String receipetId, sendDate;//收货地址id


    /**
     * Freight option sent as freightId on commit, and its fee decides whether payment is needed;
     * it is null until freight for the current address arrives and is reset to null on address
     * change, so commit is refused until the new freight loads.
     */
    private FreightBean curFreightBean;
    /**
     * Holds both the platform and third-party freight lists; onFreightSelect takes the first entry
     * of one of them.
     */
    private OrderFreightBean mOrderFreightBean;//平台
    private OrderDetailBean detailBean;//订单详情


    /**
     * Order number returned by reSendSucc; every later pay request passes it.
     */
    private String orderSn;
    /**
     * Last method chosen in onPaySelect; testPaySucc switches on it once the pay info arrives.
     */
    private int payType;//支付方式


    @Override
    protected void bindViewAndModel() {
        mPresenter.bindModeAndView(mModel, this);
    }


    @Override
    protected void initEveryOne() {
        setDefaultBar();
        titleNameView.setText("重新预约送达");
        centerPopupWindowWindow = new CenterPopupWindowWindow(this);
        centerPopupWindowWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
        // Everything else on the screen waits for the order detail that this request returns
        // through getOrderDetailSucc.
        mPresenter.getOrderDetail(getIntent().getStringExtra("id"));

    }

    @Override
    protected void addListener() {

    }
    /**
     * Receives the Alipay result posted from the background pay thread, so the loader, toast and
     * broadcast run on the thread that created this handler.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissLoading();
            switch (msg.what) {
                // Matches the what value set in payForAli.
                case 2:
                    @SuppressWarnings("unchecked")

                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Broadcasting rather than finishing here routes the Alipay outcome
                        // through onReceive, which this activity also listens to.
                        sendBroadcast(new Intent("ACTION_PAY_SUCC"));
                        shortToast("支付成功");
                    } else {
                        sendBroadcast(new Intent("ACTION_PAY_FAIL"));
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        shortToast("支付失败...");

                    }
                    break;

                default:
                    break;
            }
        }

        ;
    };
    @OnClick({R.id.left_but_view, R.id.tvChooseDate, R.id.tvCommit, R.id.clAddress, R.id.tvChooseFee})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_but_view:
                finish();
                break;
            case R.id.tvChooseDate:
                // The slot query needs the order's items, so taps before the detail loads are
                // ignored.
                if (detailBean == null) {
                    break;
                }

                // Each order item becomes a sku and count pair; the presenter gets these with the
                // order's current delivery time and answers in getSendDateSucc.
                List<GoodsTimeBean> mGoodsTimeBeanList = new ArrayList<>();
                for (OrderGoodsListBean mOrderGoodsListBean : detailBean.getOrderItemVos()) {
                    mGoodsTimeBeanList.add(new GoodsTimeBean(mOrderGoodsListBean.getSkuId(), mOrderGoodsListBean.getCount()));

                }
                mPresenter.getSendDate(mGoodsTimeBeanList, detailBean.getDeliveryTime());

                break;
            case R.id.tvCommit:
                // Checks run in order: address, then freight for that address, then slot; each
                // failure shows a toast and stops the commit.
                if (TextUtils.isEmpty(receipetId)) {
                    shortToast("请选择收货地址");
                    return;
                }
                if (curFreightBean == null) {
                    shortToast("该收货地址暂不支持配送!");
                    return;
                }
                if (TextUtils.isEmpty(sendDate)) {
                    shortToast("请选择配送时间");
                    return;
                }
                Map<String, String> mMap = new HashMap<>();
                mMap.put("freightId", curFreightBean.getId());
                mMap.put("orderId", detailBean.getId());
                mMap.put("receiptId", receipetId);
                mMap.put("time", sendDate);
                // The note key is left out entirely, not sent empty, when the tip box is blank.
                if (!TextUtils.isEmpty(etTip.getText().toString()))
                    mMap.put("note", etTip.getText().toString());


                mPresenter.reSend(mMap);


                break;
            case R.id.clAddress:
                // Opens the address list in choose mode with request code 100, which
                // onActivityResult handles.
                starActivity(MyAddressActivity.class, "choose", true,100);
                break;
            case R.id.tvChooseFee:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_no_reach_resend;
    }


    /**
     * Turns the server's today, tomorrow and day-after answer into day beans whose hour entries
     * all start unselected, then shows the date popup. The popup already exists here, because the
     * date tap that leads to this requires the detail to be loaded.
     */
    private void getChooseData(OrderSendDateResulBean orderSendDateResulBean) {
        // Cleared first so that a day absent from this answer does not carry over from an earlier
        // query.
        firstDay = null;
        secondDay = null;
        thirdDay = null;

        if (orderSendDateResulBean.getToday() != null) {
            firstDay = new SendDateDayBean(orderSendDateResulBean.getToday().getDate(), orderSendDateResulBean.getToday().getDate());
            List<SendHourBean> mSendHourBeanList = new ArrayList<>();
            for (String timeStr : orderSendDateResulBean.getToday().getTime()) {
                mSendHourBeanList.add(new SendHourBean(false, timeStr));
            }
            firstDay.setHourList(mSendHourBeanList);

        }
        if (orderSendDateResulBean.getTomorrow() != null) {
            secondDay = new SendDateDayBean(orderSendDateResulBean.getTomorrow().getDate(), orderSendDateResulBean.getTomorrow().getDate());
            List<SendHourBean> mSendHourBeanList = new ArrayList<>();
            for (String timeStr : orderSendDateResulBean.getTomorrow().getTime()) {
                mSendHourBeanList.add(new SendHourBean(false, timeStr));
            }
            secondDay.setHourList(mSendHourBeanList);

        }
        if (orderSendDateResulBean.getDayAfterTomorrow() != null) {
            thirdDay = new SendDateDayBean(orderSendDateResulBean.getDayAfterTomorrow().getDate(), orderSendDateResulBean.getDayAfterTomorrow().getDate());
            List<SendHourBean> mSendHourBeanList = new ArrayList<>();
            for (String timeStr : orderSendDateResulBean.getDayAfterTomorrow().getTime()) {
                mSendHourBeanList.add(new SendHourBean(false, timeStr));
            }
            thirdDay.setHourList(mSendHourBeanList);

        }

        // When none of the three days came back, only a toast is shown and the popup stays closed.
        if (firstDay == null && secondDay == null && thirdDay == null) {
            shortToast("无可用配送时间");
            return;
        }

        mChooseSendDatePopupWindow.show(firstDay, secondDay, thirdDay);
    }

    /**
     * Returns today plus interval days as yyyy-MM-dd; Calendar.add on DAY_OF_WEEK moves by whole
     * days, so an interval of 1 gives tomorrow and 8 gives a date in the following week.
     */
    private String getDateOfDay(int interval) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_WEEK, interval);
        return DateUtils.getTime(calendar.getTimeInMillis(), "yyyy-MM-dd");
    }

    /**
     * The date string is kept as the value sent on commit. When isOverToday returns true, the
     * label shows that date cut from yyyy-MM-dd HH:mm to yyyy-MM-dd; otherwise it shows the today
     * word. The chosen time follows in both cases.
     */
    @Override
    public void onDateSelect(String date, String time) {
        sendDate = date;
        tvDate.setText((DateUtils.isOverToday(date, "yyyy-MM-dd HH:mm") ?
                DateUtils.formatDateStr(date, "yyyy-MM-dd HH:mm", "yyyy-MM-dd") + " " : "今天 ") + time);

    }

    @Override
    public void getFrieghtSucc(OrderFreightBean orderFreightBean) {
        mOrderFreightBean = orderFreightBean;
        // Only the first platform option is used; if the list is null or empty, curFreightBean
        // keeps its earlier value, which is null after load or an address change, so commit
        // refuses.
        if (orderFreightBean.getPlatform() != null && orderFreightBean.getPlatform().size() > 0) {
            curFreightBean = mOrderFreightBean.getPlatform().get(0);
            // The colour span covers characters 0 to 4, the platform label; the fee text reads as
            // free shipping at 0, or as ₱ and the amount otherwise.
            tvTransFee.setText(SpannerableTextUtil.getInstance().getColorSpan(R.color.color_00b05a, "平台配送 (" + (curFreightBean.getFreight() == 0 ? "包邮) " : ("₱" + curFreightBean.getFreight() + ") ")), 0, 4));

        }

    }

    @Override
    public void reSendSucc(OrderResultBean orderSn) {
        this.orderSn = orderSn.getSn();
        // A positive fee opens the pay chooser with that amount; a zero fee still requests pay
        // info with type 2, and testPaySucc then sees the zero fee and finishes as paid.
        if (curFreightBean.getFreight() > 0)
            choosePayPopupWindow.show(curFreightBean.getFreight());
        else {
            mPresenter.getOrderPayInfo(orderSn.getSn(),2);
        }
    }

    @Override
    public void testPaySucc(PayInfoBean mPayInfoBean) {
        // Branches on the fee again, not on payType, so a zero-fee answer always takes the finish
        // branch whatever payType holds.
        if (curFreightBean.getFreight() > 0)
            switch (payType) {
                case 0://  支付宝
                    dismissload();
                    payForAli(mPayInfoBean.getJsonString());
                    break;
                case 1://微信
                    dismissload();

                    // Without WeChat installed, the method returns after the toast and the screen
                    // stays open for another choice.
                    if (!MyApplication.getInstances().getIwxapi().isWXAppInstalled()) {
                        Toast.makeText(NoReachReSendActivity.this, "未安装微信", Toast.LENGTH_LONG).show();
                        return;
                    }

                    PayReq request = new PayReq();
                    request.appId = mPayInfoBean.getWxOrderPayBean().getAppid();
                    request.partnerId = mPayInfoBean.getWxOrderPayBean().getPartnerid();
                    request.prepayId = mPayInfoBean.getWxOrderPayBean().getPrepayid();
                    // packageValue is the fixed value the WeChat pay API expects; the other fields
                    // are copied from the server's prepay data, with the timestamp turned into a
                    // string.
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = mPayInfoBean.getWxOrderPayBean().getNoncestr();
                    request.timeStamp = mPayInfoBean.getWxOrderPayBean().getTimestamp() + "";
                    request.sign = mPayInfoBean.getWxOrderPayBean().getSign();

                    WXPayResultUti.getInstance().setPayType(0);

                    MyApplication.getInstances().getIwxapi().sendReq(request);
                    break;
                case 2://G-Cash 转账
                    dismissload();
                    // Dismissing this notice finishes the activity through the listener set in
                    // initEveryOne.
                    centerPopupWindowWindow.show("请用G-Cash转账后，将截图发给客服");
                    break;
            }
        else {
            dismissLoading();
            sendBroadcast(new Intent("ACTION_RESEND"));
            shortToast("支付成功,请在订单模块查看");
            finish();
        }
    }

    /**
     * Runs Alipay's payV2 on a new thread because it blocks until the user finishes paying; the
     * result map comes back through mHandler with what set to 2.
     */
    private void payForAli(final String params) {
        changeLoad("支付中...");
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(mActivity);
                // 调用支付接口
                Map<String, String> result = alipay.payV2(params, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = 2;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Shows the order's existing freight, copies the receiver and receipt id, then creates the
     * three popups before asking for freight for that address. For example, a null FreightManagePo
     * gives a free-shipping label and a price of ₱0.00, while a freight of 5 gives (5) and ₱5.
     */
    @Override
    public void getOrderDetailSucc(OrderDetailBean orderDetailBean) {
        detailBean = orderDetailBean;
        tvTransFee.setText(SpannerableTextUtil.getInstance().getColorSpan(R.color.color_00b05a, detailBean.getFreightManagePo() == null ? "(包邮)" : ("(" + detailBean.getFreightManagePo().getFreight() + ")"), 0, 3));
        // The size span covers only character 0, the currency sign, which it scales to 0.67.
        tvPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(0.67f, "₱" + (detailBean.getFreightManagePo() == null ? "0.00" : ("" + detailBean.getFreightManagePo().getFreight())), 0, 1));
        receipetId = detailBean.getReceiptId();
        tvPerson.setText("收货人:  " + detailBean.getReceiverContact());
        tvPhone.setText(detailBean.getReceiverMobile());
        tvAddressDetail.setText(detailBean.getReceiverAddress());
        mChooseSendDatePopupWindow = new ChooseSendDatePopupWindow(this, this);
        mChooseFreightPopupWindow = new ChooseFreightPopupWindow(this, this);
        choosePayPopupWindow = new ChoosePayPopupWindow(this, this);
        mPresenter.getFreightByAddress(receipetId);

    }

    @Override
    public void cornPaySucc() {
        sendBroadcast(new Intent("ACTION_PAY_SUCC"));
    }

    @Override
    public void cornPayFail(String msg) {
        sendBroadcast(new Intent("ACTION_PAY_FAIL"));
    }

    @Override
    public void getSendDateSucc(OrderSendDateResulBean orderSendDateResulBean) {
        getChooseData(orderSendDateResulBean);
    }

    @Override
    public void showLoading(int type, String content) {
        changeLoad(content);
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
     * Only RESULT_OK with request code 100 from the address screen is handled, and data must carry
     * an AddressBean under "address". Clearing the freight before the new query keeps commit
     * blocked until freight for the new address arrives.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 100:
                    AddressBean mAddress = (AddressBean) data.getSerializableExtra("address");
                    receipetId = mAddress.getId();
                    tvPerson.setText("收货人: " + mAddress.getContactPerson());
                    tvAddressDetail.setText(mAddress.getAddress() + " " + mAddress.getHouseNumber());
                    tvPhone.setText(mAddress.getPhone());
                    curFreightBean = null;
                    mPresenter.getFreightByAddress(mAddress.getId());

                    break;
            }
        }
    }

    @Override
    public void onFreightSelect(int type) {
        curTransType = type;
        if (type == 0) {  //平台
            curFreightBean = mOrderFreightBean.getPlatform().get(0);
            tvPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(0.67f, "₱" + detailBean.getFreightManagePo().getFreight(), 0, 1));
            tvTransFee.setText(SpannerableTextUtil.getInstance().getColorSpan(R.color.color_00b05a, "平台配送 (" + (curFreightBean.getFreight() == 0 ? "包邮) " : ("₱" + curFreightBean.getFreight() + ") ")), 0, 4));

        } else { //第三方
            curFreightBean = mOrderFreightBean.getThird().get(0);
            tvPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(0.67f, "₱" + detailBean.getFreightManagePo().getFreight(), 0, 1));
            tvTransFee.setText(SpannerableTextUtil.getInstance().getColorSpan(R.color.color_00b05a, "第三方配送 (" + (curFreightBean.getFreight() == 0 ? "包邮) " : ("₱" + curFreightBean.getFreight() + ") ")), 0, 5));


        }
    }

    @Override
    public void onPaySelect(int type) {
        // Stored before the request so that testPaySucc knows which payment path to launch when
        // the pay info arrives.
        payType = type;
        // Types 0, 1 and 2 fetch pay info from the server; type 5 calls cornPay when freight is due,
        // otherwise it finishes as already paid.
        if (type == 0 || type == 1 || type == 2) {
            mPresenter.getOrderPayInfo(orderSn,type);

        } else if (type == 5) {
            if (curFreightBean.getFreight() > 0)
                mPresenter.cornPay(orderSn);
            else {
                dismissLoading();
                sendBroadcast(new Intent("ACTION_RESEND"));
                shortToast("支付成功,请在订单模块查看");
                finish();
            }

        }
    }

    //接收广播的actions
    @Override
    public String[] filterActions() {
        // Only the two pay outcome actions are received; ACTION_RESEND is sent by this screen but
        // not listened for here.
        return new String[]{"ACTION_PAY_SUCC", "ACTION_PAY_FAIL"};
    }

    /**
     * Success from the Alipay handler or from cornPaySucc announces ACTION_RESEND and closes the
     * screen. Failure only hides the loader and shows a toast, leaving the screen open to try
     * again.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if ("ACTION_PAY_SUCC".equals(intent.getAction())) {
            dismissLoading();
            sendBroadcast(new Intent("ACTION_RESEND"));
            shortToast("支付成功,请在订单模块查看");
            finish();
        } else if ("ACTION_PAY_FAIL".equals(intent.getAction())) {
            dismissLoading();

            Toast.makeText(this, "支付失败...", Toast.LENGTH_SHORT).show();
        }
    }

}
