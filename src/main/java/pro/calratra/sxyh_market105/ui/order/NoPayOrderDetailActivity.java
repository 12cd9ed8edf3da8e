/*
 * Shows one unpaid order, loaded by the id in the launching intent, with a live countdown to its
 * payment deadline, and lets the user pay, cancel, copy the order number, preview the receive
 * photo or change the delivery time. initEveryOne asks OrderPresenter for the detail, and the
 * presenter answers through OrderView callbacks such as getOrderDetailSucc, which stores the bean
 * that every later action reads. Payment runs from the pay popup through onPaySelect, the
 * presenter's pay-info request and testPaySucc, which hands off to Alipay on a worker thread or to
 * WeChat. Alipay results return to the main thread through mHandler and are announced as
 * broadcasts. A delivery-time change goes from a click through getSendDate, getChooseData and the
 * date popup to onDateSelect and changeOrderDate.
 */
package pro.calratra.sxyh_market105.ui.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.ben.DeliveryLocationBean;
import pro.calratra.sxyh_market105.ben.GoodsSpecBean;
import pro.calratra.sxyh_market105.ben.GoodsTimeBean;
import pro.calratra.sxyh_market105.ben.LocationBean;
import pro.calratra.sxyh_market105.ben.OrderDetailBean;
import pro.calratra.sxyh_market105.ben.OrderGoodsListBean;
import pro.calratra.sxyh_market105.ben.OrderListBean;
import pro.calratra.sxyh_market105.ben.OrderMessageDetailBean;
import pro.calratra.sxyh_market105.ben.OrderSendDateResulBean;
import pro.calratra.sxyh_market105.ben.PayInfoBean;
import pro.calratra.sxyh_market105.ben.SearchRoutesBean;
import pro.calratra.sxyh_market105.ben.SendDateDayBean;
import pro.calratra.sxyh_market105.ben.SendHourBean;
import pro.calratra.sxyh_market105.constants.HttpConstants;
import pro.calratra.sxyh_market105.imagePreview.PictureConfig;
import pro.calratra.sxyh_market105.presenter.OrderPresenter;
import pro.calratra.sxyh_market105.ui.home.PayByFriendActivity;
import pro.calratra.sxyh_market105.util.ColorUtil;
import pro.calratra.sxyh_market105.util.DateUtils;
import pro.calratra.sxyh_market105.util.FastClickUtil;
import pro.calratra.sxyh_market105.util.IMIntentUtil;
import pro.calratra.sxyh_market105.util.ImagePipelineConfigUtils;
import pro.calratra.sxyh_market105.util.PayResult;
import pro.calratra.sxyh_market105.util.SpannerableTextUtil;
import pro.calratra.sxyh_market105.util.WXPayResultUti;
import pro.calratra.sxyh_market105.view.OrderView;
import pro.calratra.sxyh_market105.widget.pop.CenterPopupWindowWindow;
import pro.calratra.sxyh_market105.widget.pop.ChoosePayPopupWindow;
import pro.calratra.sxyh_market105.widget.pop.ChooseSendDatePopupWindow;

/**
 * Implements OrderView so presenter callbacks land here, and the listener interfaces of the
 * pay-type and send-date popups so their choices come back to onPaySelect and onDateSelect;
 * OrderView callbacks this screen does not use are left with empty bodies.
 */
public class NoPayOrderDetailActivity extends BaseActivity<OrderPresenter, BaseModel> implements OrderView, ChoosePayPopupWindow.OnPayTypeSelectSureListener, ChooseSendDatePopupWindow.OnDateSelectListener {
    @BindView(R.id.title_name_view)
    TextView titleNameView;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.ivReceivePhoto)
    SimpleDraweeView ivReceivePhoto;
    @BindView(R.id.tvSendDate)
    TextView tvSendDate;
    @BindView(R.id.tvCardPrice)
    TextView tvCardPrice;
    @BindView(R.id.tvPointPrice)
    TextView tvPointPrice;
    @BindView(R.id.tvRealPrice)
    TextView tvRealPrice;
    @BindView(R.id.tvOrderSn)
    TextView tvOrderSn;
    @BindView(R.id.tvCreateDate)
    TextView tvCreateDate;
    @BindView(R.id.tvHour)
    TextView tvHour;
    @BindView(R.id.tvMin)
    TextView tvMin;
    @BindView(R.id.tvSec)
    TextView tvSec;
    @BindView(R.id.tvCardGuide)
    TextView tvCardGuide;
    @BindView(R.id.tvPointGuide)
    TextView tvPointGuide;
    @BindView(R.id.tvRealGuide)
    TextView tvRealGuide;
    @BindView(R.id.llGoods)
    LinearLayout llGoods;
    @BindView(R.id.tvSeeMore)
    TextView tvSeeMore;
    @BindView(R.id.tvTransGuide)
    TextView tvTransGuide;
    @BindView(R.id.tvTransPrice)
    TextView tvTransPrice;
    @BindView(R.id.tvTotalGuide)
    TextView tvTotalGuide;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    /**
     * Null until getOrderDetailSucc runs; most click branches test it first and do nothing before
     * the detail has arrived.
     */
    private OrderDetailBean orderDetailBean;

    private ChoosePayPopupWindow choosePayPopupWindow;
    private CenterPopupWindowWindow centerPopupWindowWindow;
    private ChooseSendDatePopupWindow mChooseSendDatePopupWindow;

    /**
     * Up to three delivery days offered in the date popup; getChooseData rebuilds all three on
     * each response, and any of them may stay null.
     */
    private SendDateDayBean firstDay, secondDay, thirdDay;
    /**
     * Handler built with the activity on the main thread, so every message is handled there, where
     * views, toasts and broadcasts are touched. What 0 ticks the countdown, 1 hides loading and
     * sends the WeChat pay-for-me share, and 2 carries an Alipay result map from the payment
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    setLeftTime();
                    // Re-posting after each tick keeps the loop going until onDestroy clears the
                    // queue; finish() in setLeftTime does not remove pending messages by itself.
                    sendEmptyMessageDelayed(0, 1000);
                    break;
                case 1:
                    dismissLoading();
                    sharePayByFrientWx(orderDetailBean.getId());
                    break;
                case 2:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为9000代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // ACTION_PAY_SUCC is also the action this screen listens for, and
                        // onReceive answers it by finishing.
                        sendBroadcast(new Intent("ACTION_PAY_SUCC"));
                        shortToast("支付成功");
                    } else {
                        sendBroadcast(new Intent("ACTION_PAY_FAIL"));
                        shortToast("支付失败...");
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Read only by sharePayByFrientWx, which falls back to the app logo while this is null.
     */
    private Bitmap bitmap;
    /**
     * Last choice from the pay popup; testPaySucc reads it when pay info comes back, so
     * onPaySelect sets it before requesting that info. Only 0 (Alipay) and 1 (WeChat) lead
     * anywhere in testPaySucc.
     */
    private int payType;
    private SimpleDraweeView ivConverView;

    @Override
    protected void bindViewAndModel() {
        // Connects the presenter to its model and to this view, so its results arrive in the
        // OrderView methods below.
        mPresenter.bindModeAndView(mModel, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail_no_pay;
    }

    @Override
    protected void initEveryOne() {
        //修改状态栏颜色
        this.setImmersiveStatusBar(false, ColorUtil.getInstance().getColor(R.color.transparent));
        // The same id extra is read again in onDateSelect, so the intent must carry it for both
        // the detail and the date change.
        mPresenter.getOrderDetail(getIntent().getStringExtra("id"));
        choosePayPopupWindow = new ChoosePayPopupWindow(this, this);
        mChooseSendDatePopupWindow = new ChooseSendDatePopupWindow(this, this);
        centerPopupWindowWindow = new CenterPopupWindowWindow(this);
        // Only the G-Cash choice in onPaySelect shows this popup, so closing its instructions also
        // closes the order screen.
        centerPopupWindowWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
    }

    @OnClick({R.id.ivReceivePhoto, R.id.tvCancel, R.id.left_img_view, R.id.left_but_view, R.id.tvPay, R.id.tvChooseDate, R.id.tvSeeMore, R.id.tvCopy, R.id.right_but_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivReceivePhoto:
                // Taps before the detail arrives are ignored here and in the other null-checked
                // branches.
                if (orderDetailBean == null) {
                    break;
                }
                // The preview opens the order's img field, not the URL that getOrderDetailSucc
                // shows in ivReceivePhoto; it is a single picture at position 0 with download into
                // the "sxmarket" path enabled.
                List<String> list = new ArrayList<>();
                list.add(HttpConstants.BASE_IMAGE + orderDetailBean.getImg());
                PictureConfig pictureConfig = new PictureConfig.Builder()
                        .setListData((ArrayList<String>) list)
                        .setPosition(0)
                        .setDownloadPath("sxmarket")
                        .setIsShowNumber(false)
                        .setIsFromFile(true)
                        .needDownload(true)
                        .setPlaceHolder(R.mipmap.ic_default_375)
                        .build();
                pictureConfig.gotoActivity(this, pictureConfig);
                break;
            case R.id.right_but_view:
                startActivity(IMIntentUtil.getInstance().getIMIntent(mActivity));
                break;
            case R.id.tvCancel:
                if (orderDetailBean == null) {
                    break;
                }
                // When FastClickUtil.isFastClick returns false the whole click is dropped before
                // any cancel request is made.
                if (!FastClickUtil.isFastClick()) return;
                cancelOrder();
                break;
            case R.id.left_img_view:
            case R.id.left_but_view:
                finish();
                break;
            case R.id.tvPay:
                if (orderDetailBean == null) {
                    break;
                }
                // The popup is given the amount due, and the user's choice comes back through
                // onPaySelect.
                choosePayPopupWindow.show(orderDetailBean.getPayMoney());
                break;
            case R.id.tvChooseDate:
                if (orderDetailBean == null) {
                    break;
                }
                // Only the user who placed the order may change the delivery time; anyone else's
                // tap is dropped without a message.
                if (!orderDetailBean.getUserId().equals(MyApplication.getInstances().getUserInfoBean().getId())) {
                    return;
                }
                // Each order item becomes a (skuId, num) pair sent with the current delivery time;
                // the available slots come back in getSendDateSucc.
                List<GoodsTimeBean> goodsTimeBeans = new ArrayList<>();
                for (OrderGoodsListBean bean : orderDetailBean.getOrderItemVos()) {
                    goodsTimeBeans.add(new GoodsTimeBean(bean.getSkuId(), bean.getNum()));
                }
                mPresenter.getSendDate(goodsTimeBeans, orderDetailBean.getDeliveryTime());
                break;
            case R.id.tvSeeMore:
                // A selected tvSeeMore means the list is expanded. With 5 items, a tap while
                // collapsed renders all 5, selects the view and shows "共5件商品 收起"; the next tap
                // renders 2 and shows 查看. The size is chosen from the state before it is flipped.
                int size = tvSeeMore.isSelected() ? 2 : orderDetailBean.getOrderItemVos().size();
                initGoodsList(size);
                tvSeeMore.setSelected(!tvSeeMore.isSelected());
                tvSeeMore.setText("共" + orderDetailBean.getOrderItemVos().size() + "件商品 " + (tvSeeMore.isSelected() ? "收起" : "查看"));
                break;
            case R.id.tvCopy:
                if (orderDetailBean == null) {
                    break;
                }
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The order number is copied as plain text under the label "orderSn".
                ClipData clip = ClipData.newPlainText("orderSn", orderDetailBean.getOrderSn());
                clipboard.setPrimaryClip(clip);
                shortToast("已经成功复制到剪贴板!");
                break;
            default:
                break;
        }
    }

    /**
     * 拼单好友代付
     */
    private void sharePayByFrientWx(String id) {
        // Builds a WeChat webpage message that links to SHARE_PAY_URL followed by the order id,
        // with a fixed title asking a friend to pay and the first item's name as description, so
        // the order needs at least one item.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = HttpConstants.SHARE_PAY_URL + id;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "我在菲鲜生挑了样好东西，请你帮我付个款吧";
        msg.description = orderDetailBean.getOrderItemVos().get(0).getName();
        Log.e("wt", orderDetailBean.getOrderItemVos().get(0).getImage());
        if (bitmap != null)
            Log.e("wt", bitmap.getByteCount() + "byte");
        // Without a prepared bitmap the app logo is decoded from resources and used as the
        // thumbnail.
        Bitmap thumb = bitmap == null ? BitmapFactory.decodeResource(getResources(), R.mipmap.ic_app_logo) : bitmap;
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        // WXSceneSession sends the link into a chat, and the request goes through the IWXAPI
        // instance held by MyApplication.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        MyApplication.getInstances().getIwxapi().sendReq(req);
    }

    /**
     * Turns the today, tomorrow and day-after-tomorrow slots from the server into popup days. Each
     * present day passes its date string as both constructor arguments, and each of its time
     * strings becomes an unselected SendHourBean. For example, a missing today and a tomorrow with
     * two times give a null first day and a two-slot second day.
     */
    private void getChooseData(OrderSendDateResulBean bean) {
        // Clearing first keeps days from an earlier response out of this popup when the server now
        // omits them.
        firstDay = null;
        secondDay = null;
        thirdDay = null;
        if (bean.getToday() != null) {
            firstDay = new SendDateDayBean(bean.getToday().getDate(), bean.getToday().getDate());
            List<SendHourBean> hourBeans = new ArrayList<>();
            for (String s : bean.getToday().getTime()) {
                hourBeans.add(new SendHourBean(false, s));
            }
            firstDay.setHourList(hourBeans);
        }
        if (bean.getTomorrow() != null) {
            secondDay = new SendDateDayBean(bean.getTomorrow().getDate(), bean.getTomorrow().getDate());
            List<SendHourBean> hourBeans = new ArrayList<>();
            for (String s : bean.getTomorrow().getTime()) {
                hourBeans.add(new SendHourBean(false, s));
            }
            secondDay.setHourList(hourBeans);
        }
        if (bean.getDayAfterTomorrow() != null) {
            thirdDay = new SendDateDayBean(bean.getDayAfterTomorrow().getDate(), bean.getDayAfterTomorrow().getDate());
            List<SendHourBean> hourBeans = new ArrayList<>();
            for (String s : bean.getDayAfterTomorrow().getTime()) {
                hourBeans.add(new SendHourBean(false, s));
            }
            thirdDay.setHourList(hourBeans);
        }
        // With no day at all the user gets a toast and no popup; otherwise the popup receives each
        // day as is, nulls included.
        if (firstDay == null && secondDay == null && thirdDay == null) {
            shortToast("无可用配送时间");
            return;
        }
        mChooseSendDatePopupWindow.show(firstDay, secondDay, thirdDay);
    }

    /**
     * Returns the date a given number of days from now as yyyy-MM-dd. Calendar.add on DAY_OF_WEEK
     * moves whole days and rolls the month and year, so 0 gives today and 1 gives tomorrow.
     */
    private String getDateOfDay(int add) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_WEEK, add);
        return DateUtils.getTime(calendar.getTimeInMillis(), "yyyy-MM-dd");
    }

    /**
     * 还有$hour小时$min分$sec秒到期
     */
    private void setLeftTime() {
        // outTime arrives with a "T" between date and time, replaced by a space so it matches the
        // parse pattern.
        long exTimeStamp = DateUtils.getTimeStamp(orderDetailBean.getOutTime().replace("T", " "), "yyyy-MM-dd HH:mm:ss");
        long lastTimeStamp = exTimeStamp - System.currentTimeMillis();
        // Past the deadline the screen closes with a timeout toast instead of showing negative
        // values.
        if (lastTimeStamp < 0) {
            finish();
            shortToast("支付已超时");
            return;
        }
        //剩余秒数
        long leftSec = lastTimeStamp / 1000;
        // Worked example for 3725 seconds left: hour 1, min (3725 - 3600) / 60 = 2, sec 3725 - 120
        // - 3600 = 5, shown as "01", "02", "05". Hours are not capped at 24, so 30 hours reads
        // "30".
        int hour = (int) (leftSec / 3600);
        tvHour.setText(hour < 10 ? "0" + hour : hour + "");
        int min = (int) ((leftSec - 3600 * hour) / 60);
        min = min < 0 ? 0 : min;
        tvMin.setText(min < 10 ? "0" + min : min + "");
        int sec = (int) (leftSec - 60 * min - hour * 3600);
        tvSec.setText(sec < 10 ? "0" + sec : sec + "");
    }

    private void cancelOrder() {
        // orderId is always sent; voucherId is added only when payStatus is "PAY" and a voucher
        // record exists.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderDetailBean.getId());
        if ("PAY".equals(orderDetailBean.getPayStatus())) {
            if (orderDetailBean.getVoucherPos() != null) {
                map.put("voucherId", orderDetailBean.getVoucherPos().getId());
            }
        }
        mPresenter.cancelOrder(map);
    }

    @Override
    public void confirmSucc() {

    }

    @Override
    public void reBuySucc() {

    }

    @Override
    public void testPaySucc(PayInfoBean infoBean) {
        // Both branches hide the loading dialog before handing off. If WeChat is not installed, a
        // long toast is shown and no request is sent.
        switch (payType) {
            case 0://"支付宝"
                dismissload();
                payForAli(infoBean.getJsonString());
                break;
            case 1://"微信"
                dismissload();
                if (!MyApplication.getInstances().getIwxapi().isWXAppInstalled()) {
                    Toast.makeText(mActivity, "未安装微信", Toast.LENGTH_LONG).show();
                    return;
                }
                PayReq request = new PayReq();
                // Fields are copied from the server's WeChat pay block. packageValue is the fixed
                // "Sign=WXPay" that the SDK uses for app payment, and timeStamp is turned into a
                // string because PayReq holds strings.
                request.appId = infoBean.getWxOrderPayBean().getAppid();
                request.partnerId = infoBean.getWxOrderPayBean().getPartnerid();
                request.prepayId = infoBean.getWxOrderPayBean().getPrepayid();
                request.packageValue = "Sign=WXPay";
                request.nonceStr = infoBean.getWxOrderPayBean().getNoncestr();
                request.timeStamp = infoBean.getWxOrderPayBean().getTimestamp() + "";
                request.sign = infoBean.getWxOrderPayBean().getSign();
                // The shared WXPayResultUti type is set to 0 before the request is handed to
                // WeChat.
                WXPayResultUti.getInstance().setPayType(0);
                MyApplication.getInstances().getIwxapi().sendReq(request);
                break;
            default:
                break;
        }
    }

    /**
     * 支付宝支付
     */
    private void payForAli(final String params) {
        // Shows the loading text, then runs payV2 on a new thread, because it blocks until the
        // Alipay flow ends and must stay off the main thread.
        changeLoad("支付中...");
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(params, true);
                Log.i("msp", result.toString());
                // The result map goes back to the main thread as message 2, where mHandler reads
                // its status.
                Message msg = new Message();
                msg.what = 2;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void cancelSucc() {
        // Announces the cancel as ACTION_CANCEL_ORDER, then closes this screen.
        shortToast("取消成功");
        sendBroadcast(new Intent("ACTION_CANCEL_ORDER"));
        finish();
    }

    @Override
    public void getLocationSucc(DeliveryLocationBean bean) {

    }

    @Override
    public void getShopLocationSucc(LocationBean bean) {

    }

    @Override
    public void getOrderListSucc(List<OrderListBean> list) {

    }

    @Override
    public void searchSucc(SearchRoutesBean bean) {

    }

    @Override
    public void receiveSucc() {

    }

    @Override
    public void getOrderDetailSucc(OrderDetailBean bean) {
        // The bean is stored before anything else because setLeftTime and initGoodsList read the
        // field. setLeftTime runs once here so the timer is filled before the first delayed tick.
        this.orderDetailBean = bean;
        setLeftTime();
        tvName.setText("收货人:  " + orderDetailBean.getReceiverContact());
        tvPhone.setText(orderDetailBean.getReceiverMobile());
        tvAddress.setText(orderDetailBean.getReceiverAddress());
        List<OrderMessageDetailBean> photoBeans = orderDetailBean.getOrderMessagePOs();
        String photoUrl = "";
        // The last entry of orderMessagePOs supplies the receive photo; a null or empty list shows
        // DEFAULT_AIMS_IMG_URL instead.
        if (photoBeans != null && !photoBeans.isEmpty()) {
            OrderMessageDetailBean bean1 = photoBeans.get(photoBeans.size() - 1);
            photoUrl = HttpConstants.BASE_IMAGE + bean1.getAimsImg();
        } else {
            photoUrl = HttpConstants.DEFAULT_AIMS_IMG_URL;
        }
        ImagePipelineConfigUtils.setImgForWh(ivReceivePhoto, photoUrl, 512, 512);
        // deliveryTime gets the same "T" to space change before DateUtils formats it.
        tvSendDate.setText(DateUtils.getOneHourDateStr(orderDetailBean.getDeliveryTime().replace("T", " ")));
        // Starts collapsed at two rows; the see-more link is shown only with more than two items,
        // so with exactly two it stays hidden.
        initGoodsList(2);
        tvSeeMore.setText("共" + orderDetailBean.getOrderItemVos().size() + "件商品 查看");
        tvSeeMore.setVisibility(orderDetailBean.getOrderItemVos().size() > 2 ? View.VISIBLE : View.GONE);
        // The "0.00" pattern always gives two decimals, for example 12.5 becomes "12.50" and 3
        // becomes "3.00".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        tvTotalPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" + decimalFormat.format(bean.getTotalMoney()), 1));
        // The free-shipping mark is added when the order has no freight-manage record.
        tvTransGuide.setText("运费 " + (orderDetailBean.getFreightManagePo() == null ? "(包邮)" : ""));
        tvTransPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" + decimalFormat.format(bean.getFreightFee()), 1));
        tvCardPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" + decimalFormat.format(bean.getVoucherMoney()), 1));
        tvPointPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" + decimalFormat.format(bean.getPreMoney()), 1));
        tvRealPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" + decimalFormat.format(bean.getPayMoney()), 1));
        tvOrderSn.setText("订单编号:  " + bean.getOrderSn());
        // For display the "T" becomes two spaces rather than the one used for parsing.
        tvCreateDate.setText("创建时间:  " + bean.getCreateTime().replace("T", "  "));
        // Starts the one-second countdown loop handled as message 0.
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void changeDaeSucc() {
        // tvSendDate was already updated in onDateSelect before the request, so success only needs
        // the broadcast and a toast.
        sendBroadcast(new Intent("ACTION_CHANGE_ORDER_DATE"));
        shortToast("修改成功");
    }

    @Override
    public void cornPaySucc() {
        // ACTION_PAY_SUCC also reaches onReceive here, which closes the screen.
        sendBroadcast(new Intent("ACTION_PAY_SUCC"));
    }

    @Override
    public void cornPayFail(String message) {
        // The server message is appended to the toast, and the failure is broadcast.
        shortToast("支付失败：" + message);
        sendBroadcast(new Intent("ACTION_PAY_FAIL"));
    }

    @Override
    public void payAfterSucc() {
        sendBroadcast(new Intent("ACTION_PAY_SUCC"));
    }

    @Override
    public void getSendDateSucc(OrderSendDateResulBean bean) {
        getChooseData(bean);
    }

    /**
     * Recomputes the group fields on the order items in place, then rebuilds llGoods with at most
     * size rows, so each call repeats the whole pass.
     */
    private void initGoodsList(int size) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // A single item is its own group: it shows the header, and its count is num and its total
        // is price times num.
        if (orderDetailBean.getOrderItemVos().size() == 1) {
            orderDetailBean.getOrderItemVos().get(0).setShowTitle(true);
            orderDetailBean.getOrderItemVos().get(0).setTotalPrice(orderDetailBean.getOrderItemVos().get(0).getPrice() * orderDetailBean.getOrderItemVos().get(0).getNum());
            orderDetailBean.getOrderItemVos().get(0).setCount(orderDetailBean.getOrderItemVos().get(0).getNum());
        } else {
            int count = 0;
            float price = 0L;
            // Walks the items from last to first and groups neighbouring items that share a
            // userId. The lowest-index item of each group gets showTitle, and count and totalPrice
            // summed over the whole group. For users A, A, B with num 1, 2, 3: B gets count 3, and
            // the first A gets count 3 with both A amounts (price times num) added.
            for (int i = orderDetailBean.getOrderItemVos().size() - 1; i >= 0; i--) {
                if (i > 0) {
                    if (orderDetailBean.getOrderItemVos().get(i).getUserId().equals(orderDetailBean.getOrderItemVos().get(i - 1).getUserId())) {
                        count += orderDetailBean.getOrderItemVos().get(i).getNum();
                        price += orderDetailBean.getOrderItemVos().get(i).getPrice() * orderDetailBean.getOrderItemVos().get(i).getNum();
                    } else {
                        count += orderDetailBean.getOrderItemVos().get(i).getNum();
                        price += orderDetailBean.getOrderItemVos().get(i).getPrice() * orderDetailBean.getOrderItemVos().get(i).getNum();
                        orderDetailBean.getOrderItemVos().get(i).setCount(count);
                        orderDetailBean.getOrderItemVos().get(i).setShowTitle(true);
                        orderDetailBean.getOrderItemVos().get(i).setTotalPrice(price);
                        count = 0;
                        price = 0;
                    }
                } else {
                    // At index 0 the neighbour checked is index 1; this branch runs only with two
                    // or more items, so index 1 exists. Item 0 takes the carried sums when it
                    // shares a user with item 1, and stands alone otherwise.
                    boolean hasSameFrient = orderDetailBean.getOrderItemVos().get(i).getUserId().equals(orderDetailBean.getOrderItemVos().get(i + 1).getUserId());
                    if (!hasSameFrient) {
                        orderDetailBean.getOrderItemVos().get(i).setShowTitle(true);
                        orderDetailBean.getOrderItemVos().get(i).setTotalPrice(orderDetailBean.getOrderItemVos().get(i).getPrice() * orderDetailBean.getOrderItemVos().get(i).getNum());
                        orderDetailBean.getOrderItemVos().get(i).setCount(orderDetailBean.getOrderItemVos().get(i).getNum());
                    } else {
                        count += orderDetailBean.getOrderItemVos().get(i).getNum();
                        price += orderDetailBean.getOrderItemVos().get(i).getPrice() * orderDetailBean.getOrderItemVos().get(i).getNum();
                        orderDetailBean.getOrderItemVos().get(i).setCount(count);
                        orderDetailBean.getOrderItemVos().get(i).setShowTitle(true);
                        orderDetailBean.getOrderItemVos().get(i).setTotalPrice(price);
                    }
                }
            }
        }
        // Old rows are removed first so toggling see-more redraws the list instead of appending to
        // it.
        llGoods.removeAllViews();
        // "ENABLE" selects the layout with a user header per group; any other value gives plain
        // rows.
        if (orderDetailBean.getIsSpell().equals("ENABLE")) {
            // Rows are capped at the smaller of item count and size, so 5 items with size 2 draw 2
            // rows.
            int cout = Math.min(orderDetailBean.getOrderItemVos().size(), size);
            for (int i = 0; i < cout; i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_spell_order_goods, null, false);
                SimpleDraweeView ivCover = view.findViewById(R.id.ivCover);
                SimpleDraweeView ivHead = view.findViewById(R.id.ivHead);
                View viewLine = view.findViewById(R.id.view);
                TextView tvName = view.findViewById(R.id.tvName);
                TextView tvNick = view.findViewById(R.id.tvNick);
                TextView tvIden = view.findViewById(R.id.tvIden);
                TextView tvTotalCount = view.findViewById(R.id.tvTotalCount);
                TextView tvTotalPrice = view.findViewById(R.id.tvTotalPrice);
                ConstraintLayout clUser = view.findViewById(R.id.clUser);
                ImagePipelineConfigUtils.setImgForWh(ivHead, HttpConstants.BASE_IMAGE + orderDetailBean.getOrderItemVos().get(i).getHeadImg(), 512, 512);
                tvNick.setText(orderDetailBean.getOrderItemVos().get(i).getUserName());
                // Items from the order's own user are marked 发起 and selected; everyone else's are
                // marked 跟单.
                tvIden.setText(orderDetailBean.getOrderItemVos().get(i).getUserId().equals(orderDetailBean.getUserId()) ? "发起" : "跟单");
                tvIden.setSelected(orderDetailBean.getOrderItemVos().get(i).getUserId().equals(orderDetailBean.getUserId()));
                // The divider appears only above a group's first row and never above the top row;
                // the user block appears on every group's first row.
                viewLine.setVisibility(i == 0 || (!orderDetailBean.getOrderItemVos().get(i).isShowTitle()) ? View.GONE : View.VISIBLE);
                clUser.setVisibility(orderDetailBean.getOrderItemVos().get(i).isShowTitle() ? View.VISIBLE : View.GONE);
                // Count and total come from the grouping pass, so on a header row they cover the
                // whole group.
                tvTotalCount.setText("共" + orderDetailBean.getOrderItemVos().get(i).getCount() + "件,实付金额");
                tvTotalPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" + decimalFormat.format(orderDetailBean.getOrderItemVos().get(i).getTotalPrice()), 1));
                ImagePipelineConfigUtils.setImgForWh(ivCover, HttpConstants.BASE_IMAGE + orderDetailBean.getOrderItemVos().get(i).getImage(), 512, 512);
                tvName.setText(orderDetailBean.getOrderItemVos().get(i).getName());
                TextView tvSpices = view.findViewById(R.id.tvSpices);
                StringBuilder s = new StringBuilder();
                // Specs are joined with " | "; specs whose descs is 宰杀 or 切块 show that word, and
                // the others show their content. For example, a "500g" spec followed by a 宰杀 spec
                // reads "500g | 宰杀".
                for (GoodsSpecBean bean : orderDetailBean.getOrderItemVos().get(i).getSpecs()) {
                    if (s.length() > 0) {
                        s.append(" | ");
                    }
                    if (bean.getDescs().equals("宰杀") || bean.getDescs().equals("切块")) {
                        s.append(bean.getDescs());
                    } else {
                        s.append(bean.getContent());
                    }
                }
                tvSpices.setText(s.toString());
                TextView tvCount = view.findViewById(R.id.tvCount);
                tvCount.setText("x" + orderDetailBean.getOrderItemVos().get(i).getNum());
                TextView tvPrice = view.findViewById(R.id.tvPrice);
                // The unit price is appended as a raw float, not through decimalFormat, so 12.5
                // shows as "₱12.5".
                tvPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.5f, "₱" + orderDetailBean.getOrderItemVos().get(i).getPrice(), 1));
                llGoods.addView(view);
            }
        } else {
            // Same cap and row content as above, without the user header, divider or group totals.
            int cout = Math.min(orderDetailBean.getOrderItemVos().size(), size);
            for (int i = 0; i < cout; i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_order_goods, null, false);
                SimpleDraweeView ivCover = view.findViewById(R.id.ivCover);
                ImagePipelineConfigUtils.setImgForWh(ivCover, HttpConstants.BASE_IMAGE + orderDetailBean.getOrderItemVos().get(i).getImage(), 512, 512);
                TextView tvName = view.findViewById(R.id.tvName);
                tvName.setText(orderDetailBean.getOrderItemVos().get(i).getName());
                TextView tvSpices = view.findViewById(R.id.tvSpices);
                StringBuilder s = new StringBuilder();
                for (GoodsSpecBean bean : orderDetailBean.getOrderItemVos().get(i).getSpecs()) {
                    if (s.length() > 0) {
                        s.append(" | ");
                    }
                    if (bean.getDescs().equals("宰杀") || bean.getDescs().equals("切块")) {
                        s.append(bean.getDescs());
                    } else {
                        s.append(bean.getContent());
                    }
                }
                tvSpices.setText(s.toString());
                TextView tvCount = view.findViewById(R.id.tvCount);
                tvCount.setText("x" + orderDetailBean.getOrderItemVos().get(i).getNum());
                TextView tvPrice = view.findViewById(R.id.tvPrice);
                tvPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.5f, "₱" + orderDetailBean.getOrderItemVos().get(i).getPrice(), 1));
                llGoods.addView(view);
            }
        }
    }

    @Override
    public void showLoading(int reload, String msg) {
        // The reload argument is ignored; only the message text is shown.
        changeLoad(msg);
    }

    @Override
    public void dismissLoading() {
        dismissload();
    }

    @Override
    public void httpError(String message) {
        shortToast(message);
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears countdown ticks and any pending payment message so none run after the activity is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPaySelect(int payType) {
        // The type is stored before any request so testPaySucc can route the pay info. 2 shows the
        // G-Cash instructions, whose dismissal closes the screen. 3 and 4 both open
        // PayByFriendActivity with the order id. 5 calls the presenter's cornPay with the order
        // number, answered in cornPaySucc or cornPayFail.
        this.payType = payType;
        switch (payType) {
            case 0://"支付宝"
                mPresenter.getOrderPayInfo(orderDetailBean.getOrderSn(), payType);
                break;
            case 1://"微信"
                mPresenter.getOrderPayInfo(orderDetailBean.getOrderSn(), payType);
                break;
            case 2://"G-cash"
                centerPopupWindowWindow.show("请用G-Cash转账后，将截图发给客服");
                break;
            case 3:
                starActivity(PayByFriendActivity.class, "id", orderDetailBean.getId());
                break;
            case 4://"拼单好友代付"
                starActivity(PayByFriendActivity.class, "id", orderDetailBean.getId());
                break;
            case 5:
                mPresenter.cornPay(orderDetailBean.getOrderSn());
                break;
            default:
                break;
        }
    }

    @Override
    public String[] filterActions() {
        // The only action this screen asks to receive, answered in onReceive.
        return new String[]{"ACTION_PAY_SUCC"};
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Any pay-success broadcast closes the screen, whether it came from the Alipay handler,
        // cornPaySucc, payAfterSucc or elsewhere.
        if ("ACTION_PAY_SUCC".equals(intent.getAction())) {
            finish();
        }
    }

    @Override
    public void onDateSelect(String time, String desc) {
        // A time after today is labelled with its date part from "yyyy-MM-dd HH:mm" followed by
        // desc; a time today is labelled "今天 " plus desc. The label changes before the server
        // confirms, and the change is sent for the order id from the intent.
        tvSendDate.setText((DateUtils.isOverToday(time, "yyyy-MM-dd HH:mm") ? DateUtils.formatDateStr(time, "yyyy-MM-dd HH:mm", "yyyy-MM-dd") + " " : "今天 ") + desc);
        mPresenter.changeOrderDate(time, getIntent().getStringExtra("id"));
    }

}
