/*
 * Shows the detail of one order and lets the user copy its number, view a photo, open the resend
 * screen or expand its goods list. `initEveryOne` asks the presenter for the order whose id came
 * in the intent extra "id". The presenter answers through `getOrderDetailSucc`, which stores the
 * bean in `orderDetailBean` and fills every label. It then calls `initGoodsList`, which groups the
 * items by user and inflates one row per shown item. Every click handler that needs the order
 * checks `orderDetailBean` first, so taps before the load ends do nothing. An "ACTION_RESEND"
 * broadcast closes the screen.
 */
package pro.calratra.sxyh_market105.ui.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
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
import java.util.List;

import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.ben.DeliveryLocationBean;
import pro.calratra.sxyh_market105.ben.GoodsSpecBean;
import pro.calratra.sxyh_market105.ben.LocationBean;
import pro.calratra.sxyh_market105.ben.OrderDetailBean;
import pro.calratra.sxyh_market105.ben.OrderListBean;
import pro.calratra.sxyh_market105.ben.OrderMessageDetailBean;
import pro.calratra.sxyh_market105.ben.OrderSendDateResulBean;
import pro.calratra.sxyh_market105.ben.PayInfoBean;
import pro.calratra.sxyh_market105.ben.SearchRoutesBean;
import pro.calratra.sxyh_market105.constants.HttpConstants;
import pro.calratra.sxyh_market105.imagePreview.PictureConfig;
import pro.calratra.sxyh_market105.presenter.OrderPresenter;
import pro.calratra.sxyh_market105.util.ColorUtil;
import pro.calratra.sxyh_market105.util.IMIntentUtil;
import pro.calratra.sxyh_market105.util.ImagePipelineConfigUtils;
import pro.calratra.sxyh_market105.util.SpannerableTextUtil;
import pro.calratra.sxyh_market105.view.OrderView;

/**
 * Plays the `OrderView` role for `OrderPresenter`, but only the detail, pay, loading and error
 * callbacks do work here. The other callbacks are left empty because this screen never triggers
 * them.
 */
public class NoReachOrderDetailActivity extends BaseActivity<OrderPresenter, BaseModel> implements OrderView {


    /**
     * Each field below is filled by ButterKnife from the layout returned by `getLayoutId`, so
     * every id must exist in that layout.
     */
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
    @BindView(R.id.tvSendDate)
    TextView tvSendDate;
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
    @BindView(R.id.tvOrderSn)
    TextView tvOrderSn;
    @BindView(R.id.tvCreateDate)
    TextView tvCreateDate;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.tvPayDate)
    TextView tvPayDate;
    @BindView(R.id.tvDeliveryDate)
    TextView tvDeliveryDate;

    /**
     * Holds the last loaded order and stays null until `getOrderDetailSucc` runs. Every click case
     * that reads it breaks out early while it is null.
     */
    private OrderDetailBean orderDetailBean;
    @Override
    protected void bindViewAndModel() {
        // Hands the model and this view to the presenter, so presenter results come back through
        // the `OrderView` callbacks below.
        mPresenter.bindModeAndView(mModel, this);
    }

    @Override
    protected void initEveryOne() {
        // Draws under a transparent status bar. The `false` flag is passed as-is to the base
        // class.
        setImmersiveStatusBar(false, ColorUtil.getInstance().getColor(R.color.transparent));
        // Starts the only data load on this screen. If the extra "id" is missing, a null id is
        // passed to the presenter.
        mPresenter.getOrderDetail(getIntent().getStringExtra("id"));
    }

    @Override
    protected void addListener() {

    }

    @OnClick({R.id.left_but_view, R.id.left_img_view,R.id.right_but_view,R.id.tvChooseDate, R.id.tvCopy,
            R.id.tvSeeMore,R.id.ivReceivePhoto})
    public void onViewClicked(View view) {
        // All ids listed in `@OnClick` end up here. An id with no case below is ignored.
        switch (view.getId()) {
            case R.id.right_but_view:
               // Launches whatever intent `IMIntentUtil` builds for this activity. The order data
               // is not needed, so no null check is made.
               startActivity(IMIntentUtil.getInstance().getIMIntent(mActivity));
                break;
            case R.id.ivReceivePhoto:
                if (orderDetailBean == null) {
                    break;
                }
                ArrayList<String> images = new ArrayList<>();
                // The preview gets a one-element list made of the base image host plus the order's
                // `img` field. This is not the URL shown in `ivReceivePhoto`, which comes from the
                // message list.
                images.add(HttpConstants.BASE_IMAGE + orderDetailBean.getImg());
                PictureConfig config = new PictureConfig.Builder()
                        .setListData(images)//图片数据List<String> list
                        .setPosition(0)//图片下标（从第position张图片开始浏览）
                        .setDownloadPath("sxmarket")//图片下载地址
                        .setIsShowNumber(false)//false，不显示数字指示器，true才显示数字
                        .setIsFromFile(true)//是否支持文件形式图片
                        .needDownload(true)//是否支持下载功能
                        .setPlaceHolder(R.mipmap.ic_default_375)
                        .build();
                // The config is passed to its own `gotoActivity` together with this activity,
                // which starts the preview screen.
                config.gotoActivity(this, config);
                break;
            case R.id.left_img_view:
            // Both the back image and the back button just close the screen.
            case R.id.left_but_view:
                finish();
                break;
            case R.id.tvChooseDate:
                if (orderDetailBean == null) {
                    break;
                }
                // A group ("spell") order may only be resent by the user who owns it. Other users
                // return here without action, matching the arrow icon hidden in
                // `getOrderDetailSucc` for the same case.
                if (orderDetailBean.getIsSpell().equals("ENABLE") && !orderDetailBean.getUserId().equals(MyApplication.getInstances().getUserInfoBean().getId())) {
                    return;
                }
                // Opens the resend screen with the order id under key "id". That flow can later
                // send "ACTION_RESEND", which closes this screen in `onReceive`.
                starActivity(NoReachReSendActivity.class, "id", orderDetailBean.getId());
                break;
            case R.id.tvCopy:
                if (orderDetailBean == null) {
                    break;
                }
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("orderSn", orderDetailBean.getOrderSn());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                // Confirms the copy to the user once the order number is on the clipboard. The
                // clip label "orderSn" is not shown to the user.
                shortToast("已经成功复制到剪贴板!");
                break;
            case R.id.tvSeeMore:
                if (orderDetailBean == null) {
                    break;
                }
                // The selected state means "expanded". If expanded, the list collapses back to 2
                // rows, otherwise all items are shown. The selection flips afterwards, so the
                // label shows the collapse word while expanded and the view word while collapsed.
                // For example, with 5 items the first tap shows 5 rows and the second tap shows 2.
                initGoodsList(tvSeeMore.isSelected() ? 2 : orderDetailBean.getOrderItemVos().size());
                tvSeeMore.setSelected(!tvSeeMore.isSelected());
                // The label is rebuilt after the flip, so it reads from the new state.
                tvSeeMore.setText("共" + orderDetailBean.getOrderItemVos().size() + "件商品 " + (tvSeeMore.isSelected() ? "收起" : "查看"));
                break;
        }
    }



    @Override
    public void cornPaySucc() {
        // Tells other screens by broadcast that a payment succeeded. This screen shows nothing
        // itself.
        sendBroadcast(new Intent("ACTION_PAY_SUCC"));
    }

    @Override
    public void cornPayFail(String msg) {
        // Shows the failure message and also broadcasts it for other screens.
        shortToast("支付失败：" + msg);
        sendBroadcast(new Intent("ACTION_PAY_FAIL"));
    }

    @Override
    public void reBuySucc() {

    }

    @Override
    public void payAfterSucc() {
    }

    @Override
    protected int getLayoutId() {
        // Layout that holds every `@BindView` id declared above.
        return R.layout.activity_order_detail_no_reach;
    }



    @Override
    public void getLocationSucc(DeliveryLocationBean bean) {

    }

    @Override
    public void searchSucc(SearchRoutesBean routesBean) {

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
    public void changeDaeSucc() {

    }

    @Override
    public void testPaySucc(PayInfoBean payInfoBean) {

    }

    @Override
    public void getSendDateSucc(OrderSendDateResulBean bean) {

    }

    @Override
    public void getShopLocationSucc(LocationBean bean) {

    }

    @Override
    public void getOrderListSucc(List<OrderListBean> resultList) {

    }

    @Override
    public void getOrderDetailSucc(OrderDetailBean orderResultBean) {
        // The same owner test as the `tvChooseDate` click. Non-owners of a group order get no end
        // drawable, so the row does not look tappable.
        if (orderResultBean.getIsSpell().equals("ENABLE") && !orderResultBean.getUserId().equals(MyApplication.getInstances().getUserInfoBean().getId())) {
            tvChooseDate.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        } else {
            tvChooseDate.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getDrawable(R.mipmap.ic_right_arrow), null);
        }
        // Stored before any row is built, because `initGoodsList` and the click handlers read the
        // field rather than the parameter.
        orderDetailBean = orderResultBean;
        tvName.setText("收货人:  " + orderDetailBean.getReceiverContact());
        tvPhone.setText(orderDetailBean.getReceiverMobile());
        tvAddress.setText(orderDetailBean.getReceiverAddress());
        List<OrderMessageDetailBean> messagePOs = orderResultBean.getOrderMessagePOs();
        // Uses the `aimsImg` of the last message in the list, so the newest entry wins. A null or
        // empty list falls back to `DEFAULT_AIMS_IMG_URL`.
        String url = messagePOs != null && !messagePOs.isEmpty() ? HttpConstants.BASE_IMAGE + messagePOs.get(messagePOs.size() - 1).getAimsImg() : HttpConstants.DEFAULT_AIMS_IMG_URL;
        // Loads the image sized for 512 by 512.
        ImagePipelineConfigUtils.setImgForWh(ivReceivePhoto, url, 512, 512);
        // Always starts collapsed at 2 rows, whatever the expand state was before.
        initGoodsList(2);
        tvSeeMore.setText("共" + orderDetailBean.getOrderItemVos().size() + "件商品 查看");
        // The expand toggle only appears when there are more items than the 2 shown. For example,
        // 2 items hide it and 3 items show it.
        tvSeeMore.setVisibility(orderDetailBean.getOrderItemVos().size() > 2 ? View.VISIBLE : View.GONE);
        // "0.00" always prints two decimals, so 12.5 becomes "12.50" and 3 becomes "3.00".
        DecimalFormat df = new DecimalFormat("0.00");// 格式化小数，不足的补0
        // Each amount is the peso sign plus the formatted number, passed to `getSizeSpan` with
        // factor 1.6 and the argument 1.
        tvTotalPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" + df.format(orderResultBean.getTotalMoney()), 1));
        // The free-shipping note is added only when the order carries no freight management
        // record. The fee line below is filled either way.
        tvTransGuide.setText("运费 " + (orderResultBean.getFreightManagePo() == null ? "(包邮)" : ""));
        tvTransPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" + df.format(orderResultBean.getFreightFee()), 1));
        tvCardPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" + df.format(orderResultBean.getVoucherMoney()), 1));
        tvPointPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" + df.format(orderResultBean.getPreMoney()), 1));
        tvRealPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" + df.format(orderResultBean.getPayMoney()), 1));
        tvOrderSn.setText("订单编号:  " + orderResultBean.getOrderSn());
        // The created time has its "T" replaced by two spaces. The pay and delivery times below
        // use one space.
        tvCreateDate.setText("创建时间:  " + orderResultBean.getCreateTime().replace("T","  "));
        // A pay type that matches no case leaves `tvPayType` with whatever text it already had.
        switch (orderResultBean.getPayType()) {
            case "WXPAY":
                tvPayType.setText("支付方式:  微信");
                break;
            case "ALIPAY":
                tvPayType.setText("支付方式:  支付宝");
                break;
            case "OVERAGEPAY":
                tvPayType.setText("支付方式:  余额");
                break;
            case "GCASH":
                tvPayType.setText("支付方式:  GCASH");
                break;
            case "REACHCASH":
                tvPayType.setText("支付方式:  货到付款");
                break;
            case "WXFRIENDPAY":
                tvPayType.setText("支付方式:  微信代付");
                break;
            case "ALIFRIENDPAY ":
                tvPayType.setText("支付方式:  支付宝代付");
                break;
        }
        // An empty or null pay time leaves just the label. Otherwise the "T" is replaced by a
        // space.
        tvPayDate.setText("支付时间:  " + (TextUtils.isEmpty(orderResultBean.getPayTime())?"":orderResultBean.getPayTime().replace("T"," ")));
        tvDeliveryDate.setText("发货时间:  " + (TextUtils.isEmpty(orderResultBean.getConsignTime())?"":orderResultBean.getConsignTime().replace("T"," ")));
    }

    /**
     * `size` caps how many rows are built, and it is only called with 2 or with the full item
     * count. Before building rows, it writes `showTitle`, `count` and `totalPrice` back into the
     * item beans, so these values persist on the shared `orderDetailBean`.
     */
    private void initGoodsList(int size) {
        DecimalFormat df = new DecimalFormat("0.00");// 格式化小数，不足的补0
        // A lone item becomes its own group header, with count set to its num and total set to its
        // unit price times its num.
        if (orderDetailBean.getOrderItemVos().size() == 1) {
            orderDetailBean.getOrderItemVos().get(0).setShowTitle(true);
            orderDetailBean.getOrderItemVos().get(0).setTotalPrice(orderDetailBean.getOrderItemVos().get(0).getPrice() * orderDetailBean.getOrderItemVos().get(0).getNum());
            orderDetailBean.getOrderItemVos().get(0).setCount(orderDetailBean.getOrderItemVos().get(0).getNum());
        } else {
            // Walk backwards, summing count and price per run of the same user; the first item of each run gets the totals and shows the title
            int count = 0;
            float totalPrice = 0;
            // With users A, A, B, nums 1, 2, 3 and prices 10, 5, 2: at i=2, B differs from A, so
            // item 2 gets count 3 and total 6 and the sums reset. At i=1, A matches A, so the sums
            // become 2 and 10. At i=0, A matches item 1, so item 0 gets count 3 and total 20.
            for (int i = orderDetailBean.getOrderItemVos().size() - 1; i >= 0; i--) {
                // The i > 0 branch compares with the previous item. Index 0 has no previous item,
                // so it compares with the next one, which exists because this branch runs only
                // with two or more items.
                if (i > 0) {
                    if (orderDetailBean.getOrderItemVos().get(i).getUserId().equals(orderDetailBean.getOrderItemVos().get(i - 1).getUserId())) {
                        count += orderDetailBean.getOrderItemVos().get(i).getNum();
                        totalPrice += orderDetailBean.getOrderItemVos().get(i).getPrice() * orderDetailBean.getOrderItemVos().get(i).getNum();
                    } else {
                        count += orderDetailBean.getOrderItemVos().get(i).getNum();
                        totalPrice += orderDetailBean.getOrderItemVos().get(i).getPrice() * orderDetailBean.getOrderItemVos().get(i).getNum();
                        orderDetailBean.getOrderItemVos().get(i).setCount(count);
                        orderDetailBean.getOrderItemVos().get(i).setShowTitle(true);
                        orderDetailBean.getOrderItemVos().get(i).setTotalPrice(totalPrice);
                        // The sums reset so the next run, further toward the front, starts from
                        // zero.
                        count = 0;
                        totalPrice = 0;
                    }
                } else {
                    if (orderDetailBean.getOrderItemVos().get(i).getUserId().equals(orderDetailBean.getOrderItemVos().get(i + 1).getUserId())) {
                        count += orderDetailBean.getOrderItemVos().get(i).getNum();
                        totalPrice += orderDetailBean.getOrderItemVos().get(i).getPrice() * orderDetailBean.getOrderItemVos().get(i).getNum();
                        orderDetailBean.getOrderItemVos().get(i).setCount(count);
                        orderDetailBean.getOrderItemVos().get(i).setShowTitle(true);
                        orderDetailBean.getOrderItemVos().get(i).setTotalPrice(totalPrice);
                    } else {
                        // Item 0 differs from item 1, so it forms a run of one. The sums were
                        // already reset at i=1, so its own values are used directly.
                        orderDetailBean.getOrderItemVos().get(i).setShowTitle(true);
                        orderDetailBean.getOrderItemVos().get(i).setTotalPrice(orderDetailBean.getOrderItemVos().get(i).getPrice() * orderDetailBean.getOrderItemVos().get(i).getNum());
                        orderDetailBean.getOrderItemVos().get(i).setCount(orderDetailBean.getOrderItemVos().get(i).getNum());
                    }
                }
            }
        }
        // Rows are rebuilt from scratch each call, which lets the expand toggle switch between 2
        // rows and all rows.
        llGoods.removeAllViews();
        // Group orders use the richer row with user header and per-user totals. Other orders use
        // the plain goods row.
        if (orderDetailBean.getIsSpell().equals("ENABLE")) {
            // `Math.min` keeps the loop in range when the list has fewer items than `size`,
            // including an empty list.
            int length = Math.min(orderDetailBean.getOrderItemVos().size(), size);
            for (int i = 0; i < length; i++) {
                View sendOrderView = LayoutInflater.from(this).inflate(R.layout.item_spell_order_goods, null, false);
                SimpleDraweeView ivCover = sendOrderView.findViewById(R.id.ivCover);
                SimpleDraweeView ivHead = sendOrderView.findViewById(R.id.ivHead);
                View view = sendOrderView.findViewById(R.id.view);
                ConstraintLayout clUser = sendOrderView.findViewById(R.id.clUser);
                TextView tvNick = sendOrderView.findViewById(R.id.tvNick);
                TextView tvIden = sendOrderView.findViewById(R.id.tvIden);
                TextView tvTotalCount = sendOrderView.findViewById(R.id.tvTotalCount);
                TextView tvTotalPrice = sendOrderView.findViewById(R.id.tvTotalPrice);
                ImagePipelineConfigUtils.setImgForWh(ivHead, HttpConstants.BASE_IMAGE + orderDetailBean.getOrderItemVos().get(i).getHeadImg(), 512, 512);
                tvNick.setText(orderDetailBean.getOrderItemVos().get(i).getUserName());
                // The tag reads "发起" when the item's user is the order's user and "跟单" otherwise.
                // The selected state mirrors the same test so the layout can style the two cases.
                tvIden.setText(orderDetailBean.getOrderItemVos().get(i).getUserId().equals(orderDetailBean.getUserId()) ? "发起" : "跟单");
                tvIden.setSelected(orderDetailBean.getOrderItemVos().get(i).getUserId().equals(orderDetailBean.getUserId()));
                // The divider shows only above a group header that is not the first row, so groups
                // are separated but nothing sits above the list.
                view.setVisibility(i == 0 || !orderDetailBean.getOrderItemVos().get(i).isShowTitle() ? View.GONE : View.VISIBLE);
                // Only the first item of each user run shows the user block with that run's count
                // and total. The other items of the run show only the goods part.
                clUser.setVisibility(orderDetailBean.getOrderItemVos().get(i).isShowTitle() ? View.VISIBLE : View.GONE);
                // `count` and `totalPrice` come from the grouping pass above. On items that are
                // not group headers, these fields are whatever the bean already held.
                tvTotalCount.setText("共" + orderDetailBean.getOrderItemVos().get(i).getCount() + "件,实付金额");
                tvTotalPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" + df.format(orderDetailBean.getOrderItemVos().get(i).getTotalPrice()), 1));
                ImagePipelineConfigUtils.setImgForWh(ivCover, HttpConstants.BASE_IMAGE + orderDetailBean.getOrderItemVos().get(i).getImage(), 512, 512);
                TextView tvName = sendOrderView.findViewById(R.id.tvName);
                tvName.setText(orderDetailBean.getOrderItemVos().get(i).getName());
                TextView tvSpices = sendOrderView.findViewById(R.id.tvSpices);
                StringBuilder stringBuilder = new StringBuilder();
                List<GoodsSpecBean> specs = orderDetailBean.getOrderItemVos().get(i).getSpecs();
                // Spec texts are joined with " | ". A spec whose `descs` is "宰杀" or "切块" shows
                // that `descs` word, and every other spec shows its `content`.
                for (GoodsSpecBean bean : specs) {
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
                TextView tvCount = sendOrderView.findViewById(R.id.tvCount);
                tvCount.setText("x" + orderDetailBean.getOrderItemVos().get(i).getNum());
                TextView tvPrice = sendOrderView.findViewById(R.id.tvPrice);
                // The unit price is concatenated as-is rather than through `df`, so it keeps the
                // number's own text form.
                tvPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.5f, "₱" + orderDetailBean.getOrderItemVos().get(i).getPrice(), 1));
                llGoods.addView(sendOrderView);

            }
        } else {
            // Same cap as the group branch, so an empty item list simply leaves `llGoods` empty.
            int length = Math.min(orderDetailBean.getOrderItemVos().size(), size);
            for (int i = 0; i < length; i++) {
                View sendOrderView = LayoutInflater.from(this).inflate(R.layout.item_order_goods, null, false);
                SimpleDraweeView ivCover = sendOrderView.findViewById(R.id.ivCover);
                ImagePipelineConfigUtils.setImgForWh(ivCover, HttpConstants.BASE_IMAGE + orderDetailBean.getOrderItemVos().get(i).getImage(), 512, 512);
                TextView tvName = sendOrderView.findViewById(R.id.tvName);
                tvName.setText(orderDetailBean.getOrderItemVos().get(i).getName());
                TextView tvSpices = sendOrderView.findViewById(R.id.tvSpices);
                StringBuilder stringBuilder = new StringBuilder();
                List<GoodsSpecBean> specs = orderDetailBean.getOrderItemVos().get(i).getSpecs();
                for (GoodsSpecBean bean : specs) {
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
                TextView tvCount = sendOrderView.findViewById(R.id.tvCount);
                tvCount.setText("x" + orderDetailBean.getOrderItemVos().get(i).getNum());
                TextView tvPrice = sendOrderView.findViewById(R.id.tvPrice);
                tvPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.5f, "₱" + orderDetailBean.getOrderItemVos().get(i).getPrice(), 1));
                llGoods.addView(sendOrderView);

            }
        }
    }


    @Override
    public void showLoading(int i, String msg) {
        // Forwards the presenter's loading message to the base class loader. The int argument is
        // not used.
        changeLoad(msg);
    }

    @Override
    public void dismissLoading() {
        dismissload();
    }

    @Override
    public void httpError(String msg) {
        // Presenter errors are shown only as a short toast. The screen stays as it was, so a
        // failed load leaves the fields empty.
        shortToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String[] filterActions() {
        // Returns the broadcast actions this screen reacts to, which here is only "ACTION_RESEND".
        return new String[]{"ACTION_RESEND"};
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class handles the intent first. After that, this screen closes itself once the
        // resend flow has been done.
        super.onReceive(context, intent);
        if ("ACTION_RESEND".equals(intent.getAction())){
            finish();
        }
    }
}
