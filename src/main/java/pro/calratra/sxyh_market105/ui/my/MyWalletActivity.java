/*
 * Runs the wallet recharge screen. The user picks a recharge amount and a payment method, sees the
 * peso price converted into yuan, and submits. The presenter then creates a recharge order and
 * returns payment data, which is handed to Alipay or WeChat Pay, or answered with a hint or a
 * cash-courier notice. The selected indices chargeIndex and payIndex are shared state read by the
 * later callbacks, so a submit runs tvCommit, then makeCharge, getChargeIdSucc, getChargeOrderInfo
 * and getChargeOrderPayInfoSucc in that order. A card shows the first pending order, and an Alipay
 * success broadcast triggers a delayed balance refresh and a reload of pending orders.
 */
package pro.calratra.sxyh_market105.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.adapter.ChargeAdapter;
import pro.calratra.sxyh_market105.adapter.PayTypeeAdapter;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.ben.ChargeListBean;
import pro.calratra.sxyh_market105.ben.CornHistoryBean;
import pro.calratra.sxyh_market105.ben.EmailBean;
import pro.calratra.sxyh_market105.ben.PayInfoBean;
import pro.calratra.sxyh_market105.ben.PayTypeBean;
import pro.calratra.sxyh_market105.ben.UserInfoBean;
import pro.calratra.sxyh_market105.constants.AllCode;
import pro.calratra.sxyh_market105.constants.HttpConstants;
import pro.calratra.sxyh_market105.imagePreview.PictureConfig;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.presenter.ChargePresenter;
import pro.calratra.sxyh_market105.util.ColorUtil;
import pro.calratra.sxyh_market105.util.PayResult;
import pro.calratra.sxyh_market105.util.SpannerableTextUtil;
import pro.calratra.sxyh_market105.util.WXPayResultUti;
import pro.calratra.sxyh_market105.view.ChargeView;
import pro.calratra.sxyh_market105.widget.pop.CenterPopupWindowWindow;

/**
 * The presenter is bound with this activity as its ChargeView, so each *Succ callback below
 * answers a presenter request made from this class.
 */
public class MyWalletActivity extends BaseActivity<ChargePresenter, BaseModel> implements ChargeView {


    @BindView(R.id.cardOrder)
    CardView cardOrder;
    @BindView(R.id.recyclerViewCharge)
    RecyclerView recyclerViewCharge;
    @BindView(R.id.recyclerViewPayType)
    RecyclerView recyclerViewPayType;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.tvRealPriceF)
    TextView tvRealPriceF;
    @BindView(R.id.tvRealPriceC)
    TextView tvRealPriceC;
    @BindView(R.id.tvUseAppointment)
    TextView tvUseAppointment;
    @BindView(R.id.tvCornLeft)
    TextView tvCornLeft;
    @BindView(R.id.tvExchnage)
    TextView tvExchnage;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvOrderPrice)
    TextView tvOrderPrice;
    @BindView(R.id.tvOrderStatus)
    TextView tvOrderStatus;
    @BindView(R.id.tvDeliverInfo)
    TextView tvDeliverInfo;

    private ChargeAdapter chargeAdapter;
    private PayTypeeAdapter payTypeeAdapter;
    /**
     * Backing list held by chargeAdapter; getChargeListSucc refills it in place so the adapter
     * keeps the same reference.
     */
    private List<ChargeListBean> chargeListBeans = new ArrayList<>();
    private List<PayTypeBean> payTypeList = new ArrayList<>();
    /**
     * The first popup is the cash notice whose dismissal places the order; the second only shows a
     * text hint.
     */
    private CenterPopupWindowWindow centerPopupWindowWindow, centerPopupWindowWindow2;
    private boolean isShow = false;
    /**
     * Peso amount of the selected recharge option, 0 until one is picked; setRealMoney converts it
     * to yuan.
     */
    private float chargeMoney = 0;
    /**
     * -1 means nothing selected; tvCommit refuses to submit while either index is -1.
     */
    private int chargeIndex = -1;
    private int payIndex = -1;
    /**
     * Always two decimals, e.g. 12.5 is formatted as "12.50".
     */
    private  DecimalFormat format = new DecimalFormat("0.00");
    /**
     * First pending recharge order from the last list load; the card button acts on it.
     */
    private CornHistoryBean curUnPayOrderBean;

    @Override
    protected void bindViewAndModel() {
        mPresenter.bindModeAndView(mModel, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initEveryOne() {
        setImmersiveStatusBar(false, ColorUtil.getInstance().getColor(R.color.transparent));
        // Exactly four pay types are built, taken by index from the parallel AllCode arrays;
        // payIndex later indexes the same positions in CHARGE_PAY_TYPE.
        for (int i = 0; i < 4; i++) {
            payTypeList.add(new PayTypeBean(AllCode.PAY_TYPE_STR[i], AllCode.PAY_TYPE_ICON[i]));
        }
        recyclerViewCharge.setLayoutManager(new GridLayoutManager(this, 2));
        chargeAdapter = new ChargeAdapter(this, chargeListBeans, new IOnItemClick<ChargeListBean>() {
            @Override
            public void onItemClick(int position, int type, ChargeListBean o) {
                // Single selection: every item is cleared except the tapped one, then the whole
                // grid redraws.
                for (int i = 0; i < chargeListBeans.size(); i++) {
                    chargeListBeans.get(i).setSelect(i == position);
                }
                chargeIndex = position;
                chargeMoney = chargeListBeans.get(position).getRecharge();
                setRealMoney();
                chargeAdapter.notifyDataSetChanged();
            }
        });
        recyclerViewCharge.setAdapter(chargeAdapter);

        recyclerViewPayType.setLayoutManager(new LinearLayoutManager(this));
        payTypeeAdapter = new PayTypeeAdapter(this, payTypeList, new IOnItemClick<PayTypeBean>() {
            @Override
            public void onItemClick(int position, int type, PayTypeBean o) {
                // Only the previously selected row needs clearing, which keeps at most one pay
                // type selected without a full loop.
                if (payIndex != -1) {
                    payTypeList.get(payIndex).setSelect(false);
                }
                payIndex = position;
                payTypeList.get(position).setSelect(true);
                payTypeeAdapter.notifyDataSetChanged();
            }
        });
        recyclerViewPayType.setAdapter(payTypeeAdapter);
        tvUseAppointment.setText(SpannerableTextUtil.getInstance().getColorSpan(R.color.color_0091ff, tvUseAppointment.getText().toString(), 7));

        centerPopupWindowWindow = new CenterPopupWindowWindow(this);
        centerPopupWindowWindow2 = new CenterPopupWindowWindow(this);
        // Cash payments place their order here, after the user dismisses the courier notice, not
        // directly from tvCommit.
        centerPopupWindowWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                Map<String, String> map = new HashMap<>();
                map.put("payType", AllCode.CHARGE_PAY_TYPE[payIndex]);
                map.put("rechargeId", chargeListBeans.get(chargeIndex).getId());
                mPresenter.makeCharge(map);

            }
        });
        mPresenter.getChargeList();
        // fetch the exchange rate only when none is cached yet
        if (MyApplication.getInstances().getExchange() == 0) {
            mPresenter.getExchange();
        } else {
            setRealMoney();
            tvExchnage.setText("(汇率¥1.00=₱" + String.format("%.4f", MyApplication.getInstances().getExchange()) + ")");
        }
        // Fills the pending-order card through getUnPayOrderListSucc.
        mPresenter.getUnPayChargeOrderList();
    }

    /**
     * Yuan is pesos divided by the cached rate, floored at 0.01: 500 pesos at a rate of 8.0 gives
     * 62.5, shown as ¥62.50. The else branch shows ¥0.00 while no amount is selected.
     */
    private void setRealMoney() {
        tvRealPriceF.setText(getRealPriceF(chargeMoney));
        if (chargeMoney > 0) {
            float cnReancPrice = Math.max(0.01f, (float) (chargeMoney / MyApplication.getInstances().getExchange()));
            tvRealPriceC.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.5f, "¥" + format.format(cnReancPrice), 1));
        } else {
            tvRealPriceC.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.5f, "¥0.00", 1));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance comes from the user info cached on the application object, so it shows
        // whatever was stored last, including by getUserInfoSucc.
        tvCornLeft.setText(SpannerableTextUtil.getInstance().getSizeSpan(0.6f, "₱ " + MyApplication.getInstances().getUserInfoBean().getOverage(), 0, 1));
    }

    /**
     * The prefix 实付金额 ₱ is six characters, so index 5 is the peso sign: bold and red cover the
     * sign and the number, while the 1.5x size covers only the number. For 12.5 the text is 11
     * characters long and the size span runs from 6 to 11.
     */
    public SpannableStringBuilder getRealPriceF(float price) {
        String value = format.format(price);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("实付金额 ₱" + value);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.5f);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ColorUtil.getInstance().getColor(R.color.color_df3436));
        //设置粗体
        StyleSpan styleSpanbold = new StyleSpan(android.graphics.Typeface.BOLD);
        spannableStringBuilder.setSpan(styleSpanbold, 5, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(relativeSizeSpan, spannableStringBuilder.length() - value.length(), spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(foregroundColorSpan, 5, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }

    @Override
    protected void addListener() {

    }



    @OnClick({R.id.left_but_view, R.id.right_but_view, R.id.tvCommit, R.id.tvUseAppointment, R.id.tvDeliverInfo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_but_view:
                finish();
                break;
            case R.id.right_but_view:
                starActivity(ChargeHistoryActivity.class);
                break;
            case R.id.tvDeliverInfo:
                // For an unpaid cash order the button opens the stored image, prefixed with the
                // image base path, in the picture viewer; any other order asks the presenter for
                // payment data, answered in getUnPayOrderInfoSucc.
                if (curUnPayOrderBean.getPayType().equals("CASHPAY") && curUnPayOrderBean.getPayStatus().equals("NOPAY")) {
                    if (TextUtils.isEmpty(curUnPayOrderBean.getImg())) {
                        shortToast("未上传配送员图片");
                        return;
                    }
                    List<Object> objects = new ArrayList<>();
                    objects.add(HttpConstants.BASE_IMAGE + curUnPayOrderBean.getImg());
                    PictureConfig config = new PictureConfig.Builder()
                            .setListData((ArrayList) objects)
                            .setPosition(0)//图片下标（从第position张图片开始浏览）
                            .setDownloadPath("sxmarket")//图片下载地址
                            .setIsShowNumber(false)//是否显示数字下标
                            .setIsFromFile(true)
                            .needDownload(true)//显示保存按钮
                            .setPlaceHolder(R.mipmap.ic_default_375)//占位符图片
                            .build();
                    config.gotoActivity(this, config);
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("payType", curUnPayOrderBean.getPayType());
                    map.put("rechargeOrderId", curUnPayOrderBean.getId());
                    mPresenter.getUnPayChargeOrderInfo(map);
                }

                break;
            case R.id.tvUseAppointment:
                starActivity(ChargeAppointmentActivity.class);
                break;
            case R.id.tvCommit:
                // The pay method is checked before the amount, so with neither chosen only the
                // pay-method prompt appears.
                if (payIndex == -1) {
                    shortToast("请选择支付方式");
                    return;
                }
                if (chargeIndex == -1) {
                    shortToast("请选择充值金额");
                    return;
                }
                // Index 2 is the cash option: it only shows the notice, and the order is placed
                // from the dismiss listener.
                if (payIndex == 2) {
                    centerPopupWindowWindow.show2("稍后骑手会上门取钱，请提前准备好现金，交钱时核对骑手信息");
                    return;
                }
                // The other methods create the order at once; the returned order id arrives in
                // getChargeIdSucc.
                Map<String, String> map = new HashMap<>();
                map.put("payType", AllCode.CHARGE_PAY_TYPE[payIndex]);
                map.put("rechargeId", chargeListBeans.get(chargeIndex).getId());
                mPresenter.makeCharge(map);
                break;

        }
    }


    @Override
    public void getChargeListSucc(List<ChargeListBean> chargeListBeans) {
        // A null list keeps the current options on screen.
        if (chargeListBeans != null) {
            this.chargeListBeans.clear();
            this.chargeListBeans.addAll(chargeListBeans);
            chargeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getExchangeSucc(Double exchange) {
        // The rate is cached application-wide, so later visits skip the request; e.g. a rate of
        // 7.5 is shown as (汇率¥1.00=₱7.5000).
        MyApplication.getInstances().setExchange(exchange);
        tvExchnage.setText("(汇率¥1.00=₱" + String.format("%.4f", MyApplication.getInstances().getExchange()) + ")");
        setRealMoney();
    }

    @Override
    public void getChargeIdSucc(String rechargeOrderId) {

        // payIndex is still the selection made at submit time; it sets the pay type of this
        // request and decides how getChargeOrderPayInfoSucc handles the reply.
        Map<String, String> map = new HashMap<>();
        map.put("payType", AllCode.CHARGE_PAY_TYPE[payIndex]);
        map.put("rechargeOrderId", rechargeOrderId);
        mPresenter.getChargeOrderInfo(map);

    }


    @Override
    public void getChargeOrderPayInfoSucc(PayInfoBean payInfoBean) {
        // Branches on the selected position, not on the returned data; a null payInfoBean at index
        // 0 does nothing.
        switch (payIndex) {
            case 0:
                if (payInfoBean != null) {
                    dismissload();
                    payForAli(payInfoBean.getJsonString());
                }
                break;
            case 1:
                if (payInfoBean != null) {
                    dismissload();
                    if (!MyApplication.getInstances().getIwxapi().isWXAppInstalled()) {
                        Toast.makeText(this, "未安装微信", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The request is filled from the server's signed order fields; packageValue is
                    // the fixed value the WeChat SDK expects, and the timestamp is turned into a
                    // string.
                    PayReq request = new PayReq();
                    request.appId = payInfoBean.getWxOrderPayBean().getAppid();
                    request.partnerId = payInfoBean.getWxOrderPayBean().getPartnerid();
                    request.prepayId = payInfoBean.getWxOrderPayBean().getPrepayid();
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = payInfoBean.getWxOrderPayBean().getNoncestr();
                    request.timeStamp = payInfoBean.getWxOrderPayBean().getTimestamp() + "";
                    request.sign = payInfoBean.getWxOrderPayBean().getSign();
                    // Sets pay type 1 on the shared result helper before sendReq hands control to
                    // the WeChat app.
                    WXPayResultUti.getInstance().setPayType(1);
                    MyApplication.getInstances().getIwxapi().sendReq(request);
                    return;
                }
                // without pay info, falls through to the G-Cash hint
            case 3:
                centerPopupWindowWindow2.show("请用G-Cash转账后，将截图发给客服");
                break;
            // Cash orders need no online payment; reloading the pending list makes the new order
            // appear on the card.
            case 2:
                shortToast("请等待配送员上门");
                mPresenter.getUnPayChargeOrderList();
                break;
        }
    }

    @Override
    public void getUserInfoSucc(UserInfoBean bean) {
        // Ends the loading state started in onReceive.
        dismissload();
        MyApplication.getInstances().setUserInfoBean(bean);
        tvCornLeft.setText(SpannerableTextUtil.getInstance().getSizeSpan(0.6f, "₱ " + MyApplication.getInstances().getUserInfoBean().getOverage(), 0, 1));

    }

    @Override
    public void getCorHistorySucc(List<CornHistoryBean> cornHistoryBeans) {

    }

    @Override
    public void getEmailSucc(EmailBean emailBean) {

    }

    @Override
    public void getUnPayOrderListSucc(List<CornHistoryBean> list) {
        // A null list leaves the card as it was; an empty list hides it.
        if (list != null) {
            if (list.size() > 0) {
                cardOrder.setVisibility(View.VISIBLE);
                // Only the first pending order is shown.
                curUnPayOrderBean = list.get(0);
                tvDate.setText(curUnPayOrderBean.getCreateTime());
                tvOrderPrice.setText("+ ₱" + curUnPayOrderBean.getRechargeMoney());
                // The button is hidden for orders no longer NOPAY and for GCASH orders; e.g. an
                // unpaid ALIPAY order shows 去支付 and an unpaid CASHPAY order shows 查看配送员信息.
                tvDeliverInfo.setVisibility(!curUnPayOrderBean.getPayStatus().equals("NOPAY") || curUnPayOrderBean.getPayType().equals("GCASH") ? View.INVISIBLE : View.VISIBLE);
                tvDeliverInfo.setText(curUnPayOrderBean.getPayType().equals("CASHPAY") && curUnPayOrderBean.getPayStatus().equals("NOPAY") ? "查看配送员信息" : "去支付");
            } else {
                cardOrder.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public void getUnPayOrderInfoSucc(PayInfoBean payInfoBean) {
        // Dispatches on the pending order's stored pay type rather than payIndex; types other than
        // ALIPAY and WXPAY get no action.
        switch (curUnPayOrderBean.getPayType()) {
            case "ALIPAY":

                if (payInfoBean != null) {
                    dismissload();
                    payForAli(payInfoBean.getJsonString());
                }
                break;
            case "WXPAY":
                if (payInfoBean != null) {
                    dismissload();
                    if (!MyApplication.getInstances().getIwxapi().isWXAppInstalled()) {
                        Toast.makeText(this, "未安装微信", Toast.LENGTH_LONG).show();
                        return;
                    }
                    PayReq request = new PayReq();
                    request.appId = payInfoBean.getWxOrderPayBean().getAppid();
                    request.partnerId = payInfoBean.getWxOrderPayBean().getPartnerid();
                    request.prepayId = payInfoBean.getWxOrderPayBean().getPrepayid();
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = payInfoBean.getWxOrderPayBean().getNoncestr();
                    request.timeStamp = payInfoBean.getWxOrderPayBean().getTimestamp() + "";
                    request.sign = payInfoBean.getWxOrderPayBean().getSign();
                    WXPayResultUti.getInstance().setPayType(1);
                    MyApplication.getInstances().getIwxapi().sendReq(request);
                }
                break;

        }
    }

    /**
     * 支付宝支付
     */
    private void payForAli(final String params) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands its result
        // map to mHandler as message 2.
        changeLoad("支付中...");
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(params, true);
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
     * Built without a Looper while the activity is constructed, so it binds to the creating
     * thread's looper and its messages run there. Message 2 carries an Alipay result; message 1
     * refreshes user info.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissLoading();
            switch (msg.what) {
                case 2:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only status 9000 counts as success; any other status broadcasts
                    // ACTION_CHARGE_FAIL, which filterActions does not list.
                    if ("9000".equals(resultStatus)) {
                        sendBroadcast(new Intent("ACTION_CHARGE_SUCC"));
                        shortToast("支付成功");
                    } else {
                        sendBroadcast(new Intent("ACTION_CHARGE_FAIL"));
                        shortToast("支付失败...");
                    }
                    break;
                case 1:
                    // Delayed balance refresh queued by onReceive; getUserInfoSucc then updates
                    // the balance label.
                    mPresenter.getUserInfo();
                    break;

            }
        }
    };

    @Override
    protected void onDestroy() {
        // A balance refresh still queued would run on the released presenter.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void showLoading(int showType, String title) {
        // showType is ignored; every loading request just changes the dialog text.
        changeLoad(title);
    }

    @Override
    public void dismissLoading() {
        dismissload();
    }

    @Override
    public void httpError(String error) {
        shortToast(error);
    }

    @Override
    public String[] filterActions() {
        // Only the success action is listed, and onReceive handles it.
        return new String[]{"ACTION_CHARGE_SUCC"};
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if ("ACTION_CHARGE_SUCC".equals(intent.getAction())) {
            // Refreshes the balance two seconds later through message 1 and reloads pending orders
            // at once, so a paid order can leave the card.
            mHandler.sendEmptyMessageDelayed(1, 2000);
            changeLoad("加载中..");
            mPresenter.getUnPayChargeOrderList();

        }
    }
}
