/*
 * Screen for an order that has not been delivered yet. initEveryOne asks the presenter for the
 * order named by the "id" extra, and the presenter answers through the OrderView callbacks.
 * getOrderDetailSucc stores the result in orderDetailBean, fills the views and starts a one-second
 * Handler loop that redraws the countdown to the order's outTime. Clicks then act on that stored
 * order. Cancel goes through cancelOrder. Choosing a date fetches the available send dates, shows
 * them in ChooseSendDatePopupWindow and sends the picked date back through onDateSelect. Copy puts
 * the order number on the clipboard, and see-more rebuilds the goods rows through initGoodsList.
 */
package pro.calratra.sxyh_market105.ui.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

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
import pro.calratra.sxyh_market105.util.ColorUtil;
import pro.calratra.sxyh_market105.util.DateUtils;
import pro.calratra.sxyh_market105.util.FastClickUtil;
import pro.calratra.sxyh_market105.util.IMIntentUtil;
import pro.calratra.sxyh_market105.util.ImagePipelineConfigUtils;
import pro.calratra.sxyh_market105.util.SpannerableTextUtil;
import pro.calratra.sxyh_market105.view.OrderView;
import pro.calratra.sxyh_market105.widget.pop.ChooseSendDatePopupWindow;

/**
 * Receives the presenter's results through OrderView and the popup's choice through
 * OnDateSelectListener; the OrderView callbacks that have nothing to do on this screen have empty
 * bodies.
 */
public class NoDeliveryDetailActivity extends BaseActivity<OrderPresenter, BaseModel> implements OrderView, ChooseSendDatePopupWindow.OnDateSelectListener {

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
    @BindView(R.id.tvChooseDate)
    TextView tvChooseDate;
    @BindView(R.id.llGoods)
    LinearLayout llGoods;
    @BindView(R.id.tvSeeMore)
    TextView tvSeeMore;
    @BindView(R.id.tvTotalGuide)
    TextView tvTotalGuide;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.tvTransGuide)
    TextView tvTransGuide;
    @BindView(R.id.tvTransPrice)
    TextView tvTransPrice;
    @BindView(R.id.tvCardGuide)
    TextView tvCardGuide;
    @BindView(R.id.tvCardPrice)
    TextView tvCardPrice;
    @BindView(R.id.tvPointGuide)
    TextView tvPointGuide;
    @BindView(R.id.tvPointPrice)
    TextView tvPointPrice;
    @BindView(R.id.tvRealGuide)
    TextView tvRealGuide;
    @BindView(R.id.tvRealPrice)
    TextView tvRealPrice;
    @BindView(R.id.tvSendDate)
    TextView tvSendDate;
    @BindView(R.id.tvOrderSn)
    TextView tvOrderSn;
    @BindView(R.id.tvCreateDate)
    TextView tvCreateDate;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.tvPayDate)
    TextView tvPayDate;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvDate)
    TextView tvDate;


    /**
     * Stays null until getOrderDetailSucc runs; most click branches check for null first so that
     * early taps do nothing.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Created with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that builds the activity. Each message it handles redraws the countdown and posts the next
     * one.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setLeftTime();
            // Re-posting from inside the handler keeps the loop going once per second until
            // onDestroy clears the queue; without it the countdown would update only once.
            sendEmptyMessageDelayed(0, 1000);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail_no_delivery;
    }

    @Override
    protected void bindViewAndModel() {
        mPresenter.bindModeAndView(mModel, this);
    }

    @Override
    protected void initEveryOne() {
        setImmersiveStatusBar(false, ColorUtil.getInstance().getColor(R.color.transparent));
        // The same "id" extra is read again in onDateSelect, so both requests use one order id.
        mPresenter.getOrderDetail(getIntent().getStringExtra("id"));
        // Built once here, with this activity as the date listener, so it exists before
        // getSendDateSucc calls show on it.
        mChooseSendDatePopupWindow = new ChooseSendDatePopupWindow(this, this);
    }

    @Override
    protected void addListener() {
    }


    @OnClick({R.id.left_img_view, R.id.left_but_view, R.id.right_but_view, R.id.tvChooseDate, R.id.tvSeeMore, R.id.tvCopy, R.id.ivReceivePhoto, R.id.tvCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivReceivePhoto:
                if (orderDetailBean == null) {
                    break;
                }
                List<String> list = new ArrayList<String>();
                // The preview opens the order's getImg path with the image base prefixed, shown as
                // a one-item list at position 0.
                String replace = HttpConstants.BASE_IMAGE + orderDetailBean.getImg();
                list.add(replace);
                PictureConfig pictureConfig = new PictureConfig.Builder()
                        .setListData((ArrayList<String>) list)                //数据
                        .setPosition(0)                                  //图片标记默认0
                        .setDownloadPath("sxmarket")                   //下载路径
                        .setIsShowNumber(false)                          //是否显示数字
                        .setIsFromFile(true)                             //是否文件加载，默认url加载
                        .needDownload(true)
                        .setPlaceHolder(R.mipmap.ic_default_375)//占位图
                        .build();

                pictureConfig.gotoActivity(this, pictureConfig);
                break;
            case R.id.left_img_view:
            case R.id.left_but_view:
                finish();
                break;
            case R.id.right_but_view:
                startActivity(IMIntentUtil.getInstance().getIMIntent(mActivity));
                break;

            case R.id.tvCancel:
                if (orderDetailBean == null) {
                    break;
                }
                // When FastClickUtil.isFastClick returns false the tap is dropped, which stops
                // repeated cancel requests from quick taps.
                if (!FastClickUtil.isFastClick()) return;
                // Cancelling is allowed only while outTime is non-empty and the current time is
                // still before it. The "T" separator is replaced by a space so the text fits the
                // yyyy-MM-dd HH:mm:ss pattern. In any other case the toast says the order can no
                // longer be cancelled because delivery is about to start.
                if (!TextUtils.isEmpty(orderDetailBean.getOutTime()) && System.currentTimeMillis() < DateUtils.getTimeStamp(orderDetailBean.getOutTime().replace("T", " "), "yyyy-MM-dd HH:mm:ss")) {
                    cancelOrder();
                    break;
                }
                shortToast("超时不可取消订单,即将进行配送");
                break;

            case R.id.tvChooseDate:
                if (orderDetailBean == null) {
                    break;
                }
                // Sends each order item as a sku id with its quantity, together with the current
                // delivery time. The reply arrives in getSendDateSucc.
                List<GoodsTimeBean> goodsTimeBeans = new ArrayList<>();
                for (OrderGoodsListBean orderGoodsListBean : orderDetailBean.getOrderItemVos()) {
                    goodsTimeBeans.add(new GoodsTimeBean(orderGoodsListBean.getSkuId(), orderGoodsListBean.getNum()));
                }
                mPresenter.getSendDate(goodsTimeBeans, orderDetailBean.getDeliveryTime());
                break;

            case R.id.tvCopy:
                if (orderDetailBean == null) {
                    break;
                }
                // Puts the order number on the clipboard as plain text under the label "orderSn".
                ClipboardManager systemService = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData hello = ClipData.newPlainText("orderSn", orderDetailBean.getOrderSn());
                systemService.setPrimaryClip(hello);
                shortToast("已经成功复制到剪贴板!");
                break;

            case R.id.tvSeeMore:
                // A selected tvSeeMore means the list is expanded. A tap collapses it back to 2
                // rows or expands it to all rows, then flips the state and relabels it. Example:
                // with 5 items and the list collapsed, 5 rows are drawn and the label becomes
                // "共5件商品 收起".
                initGoodsList(tvSeeMore.isSelected() ? 2 : orderDetailBean.getOrderItemVos().size());
                tvSeeMore.setSelected(!tvSeeMore.isSelected());
                tvSeeMore.setText(new StringBuilder().append("共").append(orderDetailBean.getOrderItemVos().size()).append("件商品 ").append(tvSeeMore.isSelected() ? "收起" : "查看").toString());
                break;
        }
    }

    @Override
    public void getOrderListSucc(List<OrderListBean> list) {
    }

    @Override
    public void payAfterSucc() {
    }

    @Override
    public void getOrderDetailSucc(OrderDetailBean orderDetailBean) {
        // Stores the order first and draws the countdown at once, because setLeftTime and
        // initGoodsList both read orderDetailBean.
        this.orderDetailBean = orderDetailBean;
        setLeftTime();
        // For a group-buy order, a viewer whose id differs from the order's userId only follows
        // the order. For that viewer the cancel button is hidden, though it still takes up its
        // layout space, and the arrow on the date row is removed. The initiator and single-buyer
        // orders get both.
        if (orderDetailBean.getIsSpell().equals("ENABLE")) {//是拼团
            if (!this.orderDetailBean.getUserId().equals(MyApplication.getInstances().getUserInfoBean().getId())) {//跟单者
                tvCancel.setVisibility(View.INVISIBLE);
                tvChooseDate.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            } else {//发起者
                tvCancel.setVisibility(View.VISIBLE);
                tvChooseDate.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getDrawable(R.mipmap.ic_right_arrow), null);
            }
        } else {//单人
            tvCancel.setVisibility(View.VISIBLE);
            tvChooseDate.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getDrawable(R.mipmap.ic_right_arrow), null);
        }

        tvName.setText("收货人:  " + orderDetailBean.getReceiverContact());
        tvPhone.setText(orderDetailBean.getReceiverMobile());
        tvAddress.setText(orderDetailBean.getReceiverAddress());
        List<OrderMessageDetailBean> orderMessagePOs = orderDetailBean.getOrderMessagePOs();
        String imgUrl = null;
        // The receipt photo comes from the last order message's aimsImg. When there are no
        // messages, a default image URL is used instead.
        if (null == orderMessagePOs || orderMessagePOs.isEmpty()) {
            imgUrl = HttpConstants.DEFAULT_AIMS_IMG_URL;
        } else {
            imgUrl = HttpConstants.BASE_IMAGE + orderMessagePOs.get(orderMessagePOs.size() - 1).getAimsImg();
        }
        ImagePipelineConfigUtils.setImgForWh(ivReceivePhoto, imgUrl, 512, 512);

        // The delivery time has its "T" replaced before DateUtils.getOneHourDateStr formats it.
        tvSendDate.setText(DateUtils.getOneHourDateStr(orderDetailBean.getDeliveryTime().replace("T", " ")));

        // The list starts collapsed at 2 rows, and the see-more control is shown only when there
        // are more than 2 items.
        initGoodsList(2);
        tvSeeMore.setText("共" + this.orderDetailBean.getOrderItemVos().size() + "件商品 查看");
        tvSeeMore.setVisibility(this.orderDetailBean.getOrderItemVos().size() > 2 ? View.VISIBLE : View.GONE);
        // "0.00" gives every amount two decimals, so 12.5 is shown as "12.50" after the peso sign.
        DecimalFormat df = new DecimalFormat("0.00");
        tvTotalPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" + df.format(orderDetailBean.getTotalMoney()), 1));
        // The freight label adds "(包邮)" when the order has no freight record.
        tvTransGuide.setText(new StringBuilder().append("运费 ").append(orderDetailBean.getFreightManagePo() == null ? "(包邮)" : "").toString());
        tvTransPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" + df.format(orderDetailBean.getFreightFee()), 1));
        tvCardPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" + df.format(orderDetailBean.getVoucherMoney()), 1));
        tvPointPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" + df.format(orderDetailBean.getPreMoney()), 1));
        tvRealPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" + df.format(orderDetailBean.getPayMoney()), 1));
        tvOrderSn.setText("订单编号:  " + orderDetailBean.getOrderSn());
        tvCreateDate.setText("创建时间:  " + orderDetailBean.getCreateTime().replace("T", "  "));

        // Only exact matches on the pay-type string set a label; any other value leaves tvPayType
        // as the layout set it.
        switch (orderDetailBean.getPayType()) {
            case "WXPAY":
                tvPayType.setText("支付方式:  微信");
                break;
            case "ALIPAY":
                tvPayType.setText("支付方式:  支付宝");
                break;
            case "ALIFRIENDPAY ":
                tvPayType.setText("支付方式:  支付宝代付");
                break;
            case "OVERAGEPAY":
                tvPayType.setText("支付方式:  余额");
                break;
            case "WXFRIENDPAY":
                tvPayType.setText("支付方式:  微信代付");
                break;
            case "REACHCASH":
                tvPayType.setText("支付方式:  货到付款");
                break;
            case "GCASH":
                tvPayType.setText("支付方式:  GCASH");
                break;
        }
        tvPayDate.setText("付款时间:  " + orderDetailBean.getPayTime().replace("T", " "));
        // Starts the per-second countdown loop one second after the first draw above.
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Counts down from now to outTime and shows the time as hh:mm:ss. Once the deadline has
     * passed, the view is hidden. Example: 3,725,000 ms left gives s = 3725, hour = 1, minute =
     * (3725 - 3600) / 60 = 2 and second = 5, shown as "01:02:05". Hours are not capped, and less
     * than one second left shows "00:00:00".
     */
    private void setLeftTime() {
        long target = DateUtils.getTimeStamp(orderDetailBean.getOutTime().replace("T", " "), "yyyy-MM-dd HH:mm:ss");

        long leftTime = target - System.currentTimeMillis();
        if (leftTime < 0) {
            tvDate.setVisibility(View.INVISIBLE);
            return;
        } else {
            tvDate.setVisibility(View.VISIBLE);
        }

        final long s = leftTime / 1000;

        int hour = (int) (s / 3600);
        int minute = (int) ((s - hour * 3600) / 60);
        minute = Math.max(minute, 0);
        int second = (int) (s - hour * 3600 - minute * 60);

        // Values below 10 get a leading "0" so each field has at least two digits.
        tvDate.setText((hour >= 10 ? hour : ("0" + hour)) + ":" + (minute >= 10 ? minute : ("0" + minute)) + ":" + (second >= 10 ? second : ("0" + second + "")));
    }

    @Override
    public void cornPaySucc() {
    }

    @Override
    public void cornPayFail(String message) {
    }

    @Override
    public void confirmSucc() {
    }

    @Override
    public void cancelSucc() {
        // Announces the cancellation with an "ACTION_CANCEL_ORDER" broadcast before closing the
        // screen.
        shortToast("取消成功");
        sendBroadcast(new Intent("ACTION_CANCEL_ORDER"));
        finish();
    }

    @Override
    public void reBuySucc() {
    }

    @Override
    public void testPaySucc(PayInfoBean data) {
    }

    @Override
    public void changeDaeSucc() {
        // Sends an "ACTION_CHANGE_ORDER_DATE" broadcast. The screen stays open, and tvSendDate
        // already shows the new date from onDateSelect.
        sendBroadcast(new Intent("ACTION_CHANGE_ORDER_DATE"));
        shortToast("修改成功");
    }

    @Override
    public void getShopLocationSucc(LocationBean data) {

    }

    @Override
    public void getLocationSucc(DeliveryLocationBean data) {

    }

    @Override
    public void receiveSucc() {

    }

    @Override
    public void getSendDateSucc(OrderSendDateResulBean data) {
        getChooseData(data);
    }

    /**
     * The up to three selectable days from the latest send-date reply. Each reply resets all three
     * first, so a missing day never keeps data from an earlier request.
     */
    private SendDateDayBean firstDay;
    private SendDateDayBean secondDay;
    private SendDateDayBean thirdDay;

    /**
     * Turns each non-null day of the reply into a SendDateDayBean, passing the date as both
     * constructor arguments, with every time string wrapped as an unselected SendHourBean. If all
     * three days are null, only a toast is shown and the popup stays closed.
     */
    private void getChooseData(OrderSendDateResulBean data) {
        firstDay = null;
        secondDay = null;
        thirdDay = null;

        if (data.getToday() != null) {
            firstDay = new SendDateDayBean(data.getToday().getDate(), data.getToday().getDate());
            List<SendHourBean> today = new ArrayList<>();
            for (String s : data.getToday().getTime()) {
                today.add(new SendHourBean(false, s));
            }
            firstDay.setHourList(today);
        }

        if (data.getTomorrow() != null) {
            secondDay = new SendDateDayBean(data.getTomorrow().getDate(), data.getTomorrow().getDate());
            List<SendHourBean> tomorrow = new ArrayList<>();
            for (String s : data.getTomorrow().getTime()) {
                tomorrow.add(new SendHourBean(false, s));
            }
            secondDay.setHourList(tomorrow);
        }

        if (data.getDayAfterTomorrow() != null) {
            thirdDay = new SendDateDayBean(data.getDayAfterTomorrow().getDate(), data.getDayAfterTomorrow().getDate());
            List<SendHourBean> dayAfterTomorrow = new ArrayList<>();
            for (String s : data.getDayAfterTomorrow().getTime()) {
                dayAfterTomorrow.add(new SendHourBean(false, s));
            }
            thirdDay.setHourList(dayAfterTomorrow);
        }
        if (firstDay == null && secondDay == null && thirdDay == null) {
            shortToast("无可用配送时间");
            return;
        }
        mChooseSendDatePopupWindow.show(firstDay, secondDay, thirdDay);

    }

    /**
     * Returns today's date moved by dayOffset days, formatted as yyyy-MM-dd. Calendar.add on
     * DAY_OF_WEEK moves the whole date, so an offset of 1 on the last day of a month gives the
     * first of the next month.
     */
    private String getDateOfDay(int dayOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_WEEK, dayOffset);
        long timeInMillis = calendar.getTimeInMillis();
        String time = DateUtils.getTime(timeInMillis, "yyyy-MM-dd");
        return time;
    }

    @Override
    public void searchSucc(SearchRoutesBean data) {

    }

    private ChooseSendDatePopupWindow mChooseSendDatePopupWindow;

    /**
     * The first pass marks the first item of each run of items with the same userId as a header.
     * It stores on that item the run's total quantity and money. This works only when one user's
     * items are next to each other. Walking backwards, running sums add up each item, and at the
     * first item of a run they are stored and reset. Example: users A, A, B with 2×3.0, 1×4.0 and
     * 5×1.0. B gets count 5 and total 5.0, the middle A only adds 1 and 4.0, and the first A gets
     * count 3 and total 10.0.
     */
    private void initGoodsList(int count) {
        DecimalFormat df = new DecimalFormat("0.00");
        // A single item is its own header, with its own quantity and price × quantity.
        if (orderDetailBean.getOrderItemVos().size() == 1) {
            orderDetailBean.getOrderItemVos().get(0).setShowTitle(true);
            orderDetailBean.getOrderItemVos().get(0).setTotalPrice(orderDetailBean.getOrderItemVos().get(0).getPrice() * orderDetailBean.getOrderItemVos().get(0).getNum());
            orderDetailBean.getOrderItemVos().get(0).setCount(orderDetailBean.getOrderItemVos().get(0).getNum());
        } else {
            int tempPriceCount = 0;
            float tempPriceTotal = 0;
            for (int i = orderDetailBean.getOrderItemVos().size() - 1; i >= 0; i--) {
                if (i > 0) {
                    if (!orderDetailBean.getOrderItemVos().get(i).getUserId().equals(orderDetailBean.getOrderItemVos().get(i - 1).getUserId())) {
                        tempPriceCount += orderDetailBean.getOrderItemVos().get(i).getNum();

                        tempPriceTotal += orderDetailBean.getOrderItemVos().get(i).getPrice() * orderDetailBean.getOrderItemVos().get(i).getNum();
                        orderDetailBean.getOrderItemVos().get(i).setCount(tempPriceCount);
                        orderDetailBean.getOrderItemVos().get(i).setShowTitle(true);
                        orderDetailBean.getOrderItemVos().get(i).setTotalPrice(tempPriceTotal);
                        tempPriceCount = 0;
                        tempPriceTotal = 0;
                    } else {
                        tempPriceCount += orderDetailBean.getOrderItemVos().get(i).getNum();

                        tempPriceTotal += orderDetailBean.getOrderItemVos().get(i).getPrice() * orderDetailBean.getOrderItemVos().get(i).getNum();
                    }
                } else {
                    // Index 0 always starts a run. It either stands alone with its own totals or
                    // takes the sums gathered from the same user's later items.
                    if (!orderDetailBean.getOrderItemVos().get(i).getUserId().equals(orderDetailBean.getOrderItemVos().get(i + 1).getUserId())) {
                        orderDetailBean.getOrderItemVos().get(i).setShowTitle(true);
                        orderDetailBean.getOrderItemVos().get(i).setTotalPrice(orderDetailBean.getOrderItemVos().get(i).getPrice() * orderDetailBean.getOrderItemVos().get(i).getNum());
                        orderDetailBean.getOrderItemVos().get(i).setCount(orderDetailBean.getOrderItemVos().get(i).getNum());
                        tempPriceCount = 0;
                        tempPriceTotal = 0;
                    } else {
                        tempPriceCount += orderDetailBean.getOrderItemVos().get(i).getNum();

                        tempPriceTotal += orderDetailBean.getOrderItemVos().get(i).getPrice() * orderDetailBean.getOrderItemVos().get(i).getNum();
                        orderDetailBean.getOrderItemVos().get(i).setCount(tempPriceCount);
                        orderDetailBean.getOrderItemVos().get(i).setShowTitle(true);
                        orderDetailBean.getOrderItemVos().get(i).setTotalPrice(tempPriceTotal);
                        tempPriceCount = 0;
                        tempPriceTotal = 0;
                    }
                }
            }
        }


        // Clears the old rows first, because this method runs again on every see-more tap.
        llGoods.removeAllViews();
        if (orderDetailBean.getIsSpell().equals("ENABLE")) {
            // Draws at most count rows. In a group-buy order each row can also show the user
            // header with avatar, nickname, role and the per-user totals worked out above.
            for (int i = 0; i < Math.min(orderDetailBean.getOrderItemVos().size(), count); i++) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.item_spell_order_goods, null, false);
                SimpleDraweeView ivCover = inflate.findViewById(R.id.ivCover);
                SimpleDraweeView ivHead = inflate.findViewById(R.id.ivHead);
                View view = inflate.findViewById(R.id.view);
                TextView tvNick = inflate.findViewById(R.id.tvNick);
                TextView tvIden = inflate.findViewById(R.id.tvIden);
                TextView tvTotalCount = inflate.findViewById(R.id.tvTotalCount);
                TextView tvTotalPrice = inflate.findViewById(R.id.tvTotalPrice);
                ConstraintLayout clUser = inflate.findViewById(R.id.clUser);

                ImagePipelineConfigUtils.setImgForWh(ivHead, HttpConstants.BASE_IMAGE + orderDetailBean.getOrderItemVos().get(i).getHeadImg(), 512, 512);
                tvNick.setText(orderDetailBean.getOrderItemVos().get(i).getUserName());
                // The role shows "发起" and is selected when the item's user is the order's
                // initiator; any other user shows "跟单".
                tvIden.setText(orderDetailBean.getOrderItemVos().get(i).getUserId().equals(orderDetailBean.getUserId()) ? "发起" : "跟单");
                tvIden.setSelected(orderDetailBean.getOrderItemVos().get(i).getUserId().equals(orderDetailBean.getUserId()));
                // The user header appears only on the first item of a run. The divider above it is
                // also hidden for row 0, so the list does not start with a line.
                view.setVisibility(i == 0 || !orderDetailBean.getOrderItemVos().get(i).isShowTitle() ? View.GONE : View.VISIBLE);
                clUser.setVisibility(orderDetailBean.getOrderItemVos().get(i).isShowTitle() ? View.VISIBLE : View.GONE);
                tvTotalCount.setText(new StringBuilder().append("共").append(orderDetailBean.getOrderItemVos().get(i).getCount()).append("件,实付金额").toString());
                tvTotalPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" + df.format(orderDetailBean.getOrderItemVos().get(i).getTotalPrice()), 1));

                ImagePipelineConfigUtils.setImgForWh(ivCover, HttpConstants.BASE_IMAGE + orderDetailBean.getOrderItemVos().get(i).getImage(), 512, 512);
                ((TextView) inflate.findViewById(R.id.tvName)).setText(orderDetailBean.getOrderItemVos().get(i).getName());
                TextView tvSpices = inflate.findViewById(R.id.tvSpices);
                StringBuilder sb = new StringBuilder();
                // Joins the specs with " | ". A spec whose descs is "宰杀" or "切块" shows that descs
                // text, and any other spec shows its content. Example: a weight spec with content
                // "1kg" followed by a "切块" spec gives "1kg | 切块".
                for (GoodsSpecBean goodsSpecBean : orderDetailBean.getOrderItemVos().get(i).getSpecs()) {
                    if (sb.length() > 0) {
                        sb.append(" | ");
                    }
                    if (goodsSpecBean.getDescs().equals("宰杀") || goodsSpecBean.getDescs().equals("切块")) {
                        sb.append(goodsSpecBean.getDescs());
                    } else {
                        sb.append(goodsSpecBean.getContent());
                    }
                }
                tvSpices.setText(sb.toString());
                ((TextView) inflate.findViewById(R.id.tvCount)).setText(new StringBuilder().append("x").append(orderDetailBean.getOrderItemVos().get(i).getNum()).toString());
                ((TextView) inflate.findViewById(R.id.tvPrice)).setText(SpannerableTextUtil.getInstance().getSizeSpan(1.5f, "₱" + orderDetailBean.getOrderItemVos().get(i).getPrice(), 1));

                llGoods.addView(inflate);
            }
        } else {
            // Plain orders get the same cover, name, spec, count and price rows, without the user
            // header.
            for (int i = 0; i < Math.min(orderDetailBean.getOrderItemVos().size(), count); i++) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.item_order_goods, null, false);
                ImagePipelineConfigUtils.setImgForWh((SimpleDraweeView) inflate.findViewById(R.id.ivCover), HttpConstants.BASE_IMAGE + orderDetailBean.getOrderItemVos().get(i).getImage(), 512, 512);
                ((TextView) inflate.findViewById(R.id.tvName)).setText(orderDetailBean.getOrderItemVos().get(i).getName());
                TextView tvSpices = inflate.findViewById(R.id.tvSpices);
                StringBuilder sb = new StringBuilder();
                for (GoodsSpecBean goodsSpecBean : orderDetailBean.getOrderItemVos().get(i).getSpecs()) {
                    if (sb.length() > 0) {
                        sb.append(" | ");
                    }
                    if (goodsSpecBean.getDescs().equals("宰杀") || goodsSpecBean.getDescs().equals("切块")) {
                        sb.append(goodsSpecBean.getDescs());
                    } else {
                        sb.append(goodsSpecBean.getContent());
                    }
                }
                tvSpices.setText(sb.toString());
                ((TextView) inflate.findViewById(R.id.tvCount)).setText(new StringBuilder().append("x").append(orderDetailBean.getOrderItemVos().get(i).getNum()).toString());
                ((TextView) inflate.findViewById(R.id.tvPrice)).setText(SpannerableTextUtil.getInstance().getSizeSpan(1.5f, "₱" + orderDetailBean.getOrderItemVos().get(i).getPrice(), 1));

                llGoods.addView(inflate);
            }
        }
    }

    @Override
    public void showLoading(int type, String message) {
        // Loading and error callbacks from the presenter are passed to the BaseActivity helpers,
        // and errors are shown as a toast.
        changeLoad(message);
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
        // Clearing every queued message ends the countdown loop, so the handler stops touching
        // views after destroy.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        // The order id is always sent. The voucher id is added only when the order's pay status is
        // "PAY" and it has a voucher. The result comes back in cancelSucc.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderDetailBean.getId());
        if ("PAY".equals(orderDetailBean.getPayStatus()) && orderDetailBean.getVoucherPos() != null) {
            params.put("voucherId", orderDetailBean.getVoucherPos().getId());
        }
        mPresenter.cancelOrder(params);
    }

    @Override
    public void onDateSelect(String date, String time) {
        // The chosen date is shown at once, and the change request uses the "id" extra;
        // changeDaeSucc then reports the result.
        tvSendDate.setText(date);
        mPresenter.changeOrderDate(date, getIntent().getStringExtra("id"));
    }
}
