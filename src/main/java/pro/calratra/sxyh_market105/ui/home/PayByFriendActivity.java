/*
 * Shows an order's goods, total and payment countdown, and lets the user ask a friend to pay by
 * sharing a WeChat web-page link to the order. initEveryOne requests the order detail by the
 * intent's "id" extra, and getOrderDetailSucc stores it in detailBean, fills the goods list and
 * starts the countdown. The countdown and the share both run through mHandler: message 0 re-runs
 * setLeftTime each second, and message 1 is posted by a background thread once the first item's
 * image has been fetched into bitmap. A pay-success broadcast closes the screen and clears the
 * app-wide pay-by-friend order id.
 */
package pro.calratra.sxyh_market105.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.util.List;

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
import pro.calratra.sxyh_market105.ui.my.MyOrderActivity;
import pro.calratra.sxyh_market105.util.ColorUtil;
import pro.calratra.sxyh_market105.util.DateUtils;
import pro.calratra.sxyh_market105.util.GetImageUtil;
import pro.calratra.sxyh_market105.util.ImagePipelineConfigUtils;
import pro.calratra.sxyh_market105.util.SpannerableTextUtil;
import pro.calratra.sxyh_market105.view.OrderView;
import pro.calratra.sxyh_market105.widget.pop.ChoosePayPopupWindow;

public class PayByFriendActivity extends BaseActivity<OrderPresenter, BaseModel> implements OrderView, ChoosePayPopupWindow.OnPayTypeSelectSureListener {

    @BindView(R.id.llGoods)
    LinearLayout llGoods;
    @BindView(R.id.title_name_view)
    TextView titleNameView;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvLeftTime)
    TextView tvLeftTime;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    /**
     * Null until the order detail arrives; the pay button and the share both read it, so the pay
     * click is ignored while it is null.
     */
    private OrderDetailBean detailBean;
    /**
     * Written by the background thread started on the pay click and read by sharePayByFrientWx
     * after message 1; null there means the app logo is used instead.
     */
    private Bitmap bitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_by_friend;
    }

    @Override
    protected void bindViewAndModel() {
        mPresenter.bindModeAndView(mModel, this);
    }

    @Override
    protected void initEveryOne() {
        setDefaultBar();
        titleNameView.setText("请求代付");
        tvRightText.setText("订单中心");
        tvRightText.setTextColor(ColorUtil.getInstance().getColor(R.color.color_00b05a));
        // The intent's "id" extra is the order id, used here and again as the share link suffix.
        mPresenter.getOrderDetail(getIntent().getStringExtra("id"));
    }

    @Override
    protected void addListener() {

    }

    @Override
    public void getShopLocationSucc(LocationBean result) {

    }

    @Override
    public void getLocationSucc(DeliveryLocationBean deliveryLocationBean) {

    }

    @Override
    public void searchSucc(SearchRoutesBean searchRoutesBean) {

    }

    @Override
    public void getOrderListSucc(List<OrderListBean> voList) {

    }

    @Override
    public void getOrderDetailSucc(OrderDetailBean orderInfoResultVo) {
        detailBean = orderInfoResultVo;
        tvPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(0.65f, "₱" + orderInfoResultVo.getPayMoney(),
                0, 1));
        setLeftTime();
        // Clears earlier rows so a repeated detail response does not duplicate the goods list.
        llGoods.removeAllViews();
        // Inflates one row per order item and appends it in item order.
        for (int j = 0; j < orderInfoResultVo.getOrderItemVos().size(); j++) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_order_goods, null, false);
            SimpleDraweeView ivCover = inflate.findViewById(R.id.ivCover);
            ImagePipelineConfigUtils.setImgForWh(ivCover, HttpConstants.BASE_IMAGE + orderInfoResultVo.getOrderItemVos().get(j).getImage(), 512, 512);
            TextView tvName = inflate.findViewById(R.id.tvName);
            tvName.setText(orderInfoResultVo.getOrderItemVos().get(j).getName());
            TextView tvSpices = inflate.findViewById(R.id.tvSpices);
            StringBuilder builder = new StringBuilder();
            // Joins the item's specs with " | " placed only between entries; for the two listed
            // descriptor values the descriptor itself is shown, otherwise the spec content. For
            // example, specs with content "1kg" followed by one of those descriptors give "1kg | "
            // plus that descriptor.
            for (GoodsSpecBean bean : orderInfoResultVo.getOrderItemVos().get(j).getSpecs()) {
                if (builder.length() > 0) {
                    builder.append(" | ");
                }
                if (bean.getDescs().equals("宰杀") || bean.getDescs().equals("切块")) {
                    builder.append(bean.getDescs());
                } else {
                    builder.append(bean.getContent());
                }
            }
            tvSpices.setText(builder.toString());
            TextView tvCount = inflate.findViewById(R.id.tvCount);
            tvCount.setText("x" + orderInfoResultVo.getOrderItemVos().get(j).getNum());
            // This is the row's own price view and shadows the header field of the same name.
            TextView tvPrice = inflate.findViewById(R.id.tvPrice);
            tvPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.5f, "₱" + orderInfoResultVo.getOrderItemVos().get(j).getPrice(),
                    1));
            llGoods.addView(inflate);
        }
    }

    @Override
    public void confirmSucc() {

    }

    @Override
    public void cancelSucc() {

    }

    @Override
    public void receiveSucc() {

    }

    @Override
    public void reBuySucc() {

    }

    @Override
    public void changeDaeSucc() {

    }

    @Override
    public void getSendDateSucc(OrderSendDateResulBean mActivity) {

    }

    @Override
    public void onPaySelect(int payType) {

    }

    @Override
    public void testPaySucc(PayInfoBean payInfo) {

    }

    @Override
    public void payAfterSucc() {

    }

    private void setLeftTime() {
        long nowTime = System.currentTimeMillis();
        // The "T" between date and time is replaced with a space so the string matches the
        // "yyyy-MM-dd HH:mm:ss" pattern.
        long endTime = DateUtils.getTimeStamp(detailBean.getOutTime().replace("T", " "), "yyyy-MM-dd HH:mm:ss");
        long l = endTime - nowTime;
        // Once the deadline has passed the screen closes and no further tick is scheduled, which
        // ends the countdown.
        if (l < 0) {
            finish();
            shortToast("支付已超时");
            return;
        }
        // Splits the remaining milliseconds into hours, minutes and seconds; for 3,723,500 ms, s =
        // 3723, h = 1, m = 123 / 60 = 2, se = 3723 - 120 - 3600 = 3, shown as 01:02:03.
        long s = l / 1000;
        int h = (int) (s / 3600);
        int m = Math.max((int) ((s - (h * 3600)) / 60), 0);
        int se = (int) (s - (m * 60) - (h * 3600));
        Log.e("wt", h + "" + m + se);
        // Each part is padded to two digits, and the result goes through the style helper with an
        // argument of 6.
        tvLeftTime.setText(SpannerableTextUtil.getInstance().getStyleSpan("剩余支付时间 " + (h < 10 ? "0" + h : h + "") + ":" + (m < 10 ? "0" + m : m + "") + ":" + (se < 10 ? "0" + se : se + ""),
                6));
        // Schedules the next tick; each tick calls setLeftTime again, which keeps the one-second
        // loop going.
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    // what == 0: countdown tick; otherwise the share thumbnail is ready
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                setLeftTime();
            } else {
                dismissLoading();
                sharePayByFrientWx(getIntent().getStringExtra("id"));
            }
        }
    };

    private void sharePayByFrientWx(String orderId) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = HttpConstants.SHARE_PAY_URL + orderId;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "我在示例商城挑了样好东西，请你帮我付个款吧";
        // Uses the first order item's name, so it expects at least one item in the order.
        msg.description = detailBean.getOrderItemVos().get(0).getName();
        msg.setThumbImage(bitmap == null ? BitmapFactory.decodeResource(getResources(), R.mipmap.ic_app_logo) : bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        // Sends the share to a single chat session rather than a timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        MyApplication.getInstances().getIwxapi().sendReq(req);
    }

    @Override
    public void cornPaySucc() {
        mActivity.sendBroadcast(new Intent("ACTION_PAY_SUCC"));
    }

    @Override
    public void cornPayFail(String tag) {
        shortToast("支付失败：" + tag);
        mActivity.sendBroadcast(new Intent("ACTION_PAY_FAIL"));
    }

    @Override
    public void showLoading(int what, String tips) {
        changeLoad(tips);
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
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown and share messages so neither runs after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public String[] filterActions() {
        // Only the success action is listed, so the fail broadcast sent by cornPayFail does not
        // reach this screen's onReceive.
        return new String[]{"ACTION_PAY_SUCC"};
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if ("ACTION_PAY_SUCC".equals(intent.getAction())) {
            finish();
            // Clearing the stored pay-by-friend order id once payment succeeds.
            MyApplication.getInstances().setPayFriendOrderId("");
        }
    }

    @OnClick({R.id.left_but_view, R.id.tvPay, R.id.right_but_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_but_view:
                finish();
                break;
            case R.id.right_but_view:
                starActivity(MyOrderActivity.class);
                break;
            case R.id.tvPay:
                if (detailBean == null) {
                    break;
                }
                // The loading dialog stays up until message 1 arrives and the handler dismisses it
                // just before sharing.
                changeLoad("准备分享中...");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The image fetch runs off the main thread; the result is handed over
                        // through the bitmap field, and the message posted after it lets the share
                        // run on the main thread.
                        bitmap = GetImageUtil.getInstance().getBitMBitmap(HttpConstants.BASE_IMAGE + detailBean
                                .getOrderItemVos().get(0).getImage());
                        mHandler.sendEmptyMessage(1);
                    }
                }).start();
                break;
        }
    }
}
