/*
 * Shows the detail of one order and lets the user view its photo, copy its number, expand its
 * goods list or buy it again. Startup asks OrderPresenter for the order whose id arrives in the
 * launching Intent's "id" extra. The presenter answers through the OrderView callbacks:
 * getOrderDetailSucc stores the bean, fills the address, price and time views, then has
 * initGoodsList draw the goods rows, two at first and all of them after an expand tap. The click
 * handler reads that same stored bean. A successful rebuy broadcasts a cart refresh and closes the
 * screen, and the other OrderView callbacks are left empty.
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
import pro.calratra.sxyh_market105.util.DateUtils;
import pro.calratra.sxyh_market105.util.IMIntentUtil;
import pro.calratra.sxyh_market105.util.ImagePipelineConfigUtils;
import pro.calratra.sxyh_market105.util.SpannerableTextUtil;
import pro.calratra.sxyh_market105.view.OrderView;

public class CancelOrderDetailActivity extends BaseActivity<OrderPresenter, BaseModel> implements OrderView {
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
    @BindView(R.id.tvTransPrice)
    TextView tvTransPrice;
    @BindView(R.id.tvCardGuide)
    TextView tvCardGuide;
    @BindView(R.id.tvTransGuide)
    TextView tvTransGuide;
    @BindView(R.id.tvPointGuide)
    TextView tvPointGuide;
    @BindView(R.id.tvPointPrice)
    TextView tvPointPrice;
    @BindView(R.id.tvRealGuide)
    TextView tvRealGuide;
    @BindView(R.id.tvTotalGuide)
    TextView tvTotalGuide;
    @BindView(R.id.tvReBuy)
    TextView tvReBuy;

    @BindView(R.id.llGoods)
    LinearLayout llGoods;
    @BindView(R.id.tvRealPrice)
    TextView tvRealPrice;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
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
    @BindView(R.id.tvSeeMore)
    TextView tvSeeMore;

    /**
     * Holds the order returned by the presenter and stays null until getOrderDetailSucc runs,
     * which is why the photo, copy and rebuy clicks check it first. initGoodsList also writes its
     * grouping results (count, total, title flag) back into this bean's item list.
     */
    private OrderDetailBean orderDetailBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail_cancel;
    }

    @Override
    protected void bindViewAndModel() {
        // Links the presenter to its model and to this activity as the OrderView, so the detail
        // request made in initEveryOne can report back through the callbacks below.
        mPresenter.bindModeAndView(mModel,this);
    }

    @Override
    protected void initEveryOne() {
        setImmersiveStatusBar(false, ColorUtil.getInstance().getColor(R.color.transparent));

        // Requests the order named by the Intent's "id" extra. Nothing from the order is shown
        // until getOrderDetailSucc is called back.
        mPresenter.getOrderDetail(getIntent().getStringExtra("id"));
    }

    @Override
    protected void addListener() {

    }

    /**
     * One handler covers every clickable view. tvChooseDate is listed but has no case below, so
     * its clicks fall through the switch without effect.
     */
    @OnClick({R.id.ivReceivePhoto, R.id.left_img_view, R.id.left_but_view, R.id.tvReBuy, R.id.right_but_view, R.id.tvChooseDate, R.id.tvSeeMore, R.id.tvCopy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivReceivePhoto:
                if (orderDetailBean == null) {
                    break;
                }
                List<String> urls = new ArrayList<>();
                // The preview gets a one-element list, the order's img field joined to the image
                // base URL. It opens at position 0 with the index counter hidden.
                urls.add(HttpConstants.BASE_IMAGE + orderDetailBean.getImg());
                PictureConfig config = new PictureConfig.Builder()
                        .setListData((ArrayList<String>) urls)
                        .setPosition(0)
                        .setDownloadPath("sxmarket")
                        .setIsShowNumber(false)
                        .setIsFromFile(true)
                        .needDownload(true)//长按保存
                        .setPlaceHolder(R.mipmap.ic_default_375)
                        .build();
                config.gotoActivity(this, config);
                break;
            case R.id.left_but_view:
            case R.id.left_img_view:
                finish();
                break;
            case R.id.right_but_view:
                // Starts whatever Intent IMIntentUtil builds for this activity.
                startActivity(IMIntentUtil.getInstance().getIMIntent(mActivity));
                break;
            case R.id.tvCopy:
                if (orderDetailBean == null) {
                    break;
                }
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies only the order number, as plain text labelled "orderSn", then confirms
                // with a toast.
                cmb.setPrimaryClip(ClipData.newPlainText("orderSn", orderDetailBean.getOrderSn()));
                shortToast("已经成功复制到剪贴板!");
                break;
            case R.id.tvSeeMore:
                // While tvSeeMore is selected (expanded), the list is rebuilt with 2 rows;
                // otherwise it is rebuilt with every item. The selection is flipped after the
                // rebuild, so the label below already describes the new state. For example, 5
                // items collapsed show "共5件商品 查看", and after one tap they show "共5件商品 收起".
                initGoodsList(tvSeeMore.isSelected()?2:orderDetailBean.getOrderItemVos().size());
                tvSeeMore.setSelected(!tvSeeMore.isSelected());
                tvSeeMore.setText("共"+orderDetailBean.getOrderItemVos().size()+"件商品 "+(tvSeeMore.isSelected()?"收起":"查看"));
                break;
            case R.id.tvReBuy:
                if (orderDetailBean == null) {
                    break;
                }
                mPresenter.reBuyOrder(orderDetailBean.getId());

                break;
        }
    }

    @Override
    public void getOrderDetailSucc(OrderDetailBean bean) {
        this.orderDetailBean=bean;
        // Rebuy is hidden only for a spell order ("ENABLE") whose userId differs from the
        // logged-in user's id, and every other order shows it. INVISIBLE keeps the button's space
        // in the layout.
        if(orderDetailBean.getIsSpell().equals("ENABLE")&&!orderDetailBean.getUserId().equals(MyApplication.getInstances().getUserInfoBean().getId())){
            tvReBuy.setVisibility(View.INVISIBLE);
        }else tvReBuy.setVisibility(View.VISIBLE);

        tvName.setText("收货人:  " + bean.getReceiverContact());
        tvPhone.setText(bean.getReceiverMobile());
        tvAddress.setText(bean.getReceiverAddress());
        List<OrderMessageDetailBean> orderMessagePOs = bean.getOrderMessagePOs();
        String url = "";
        // The receive photo comes from the last entry of the message list. With a null or empty
        // list, the default image URL is shown instead.
        if (orderMessagePOs == null || orderMessagePOs.isEmpty()) {
            url = HttpConstants.DEFAULT_AIMS_IMG_URL;
        } else {
            url = HttpConstants.BASE_IMAGE + orderMessagePOs.get(orderMessagePOs.size() - 1).getAimsImg();
        }
        ImagePipelineConfigUtils.setImgForWh(ivReceivePhoto, url, 512, 512);
        // Server times carry a "T" between date and time, and each one has it swapped for a space
        // before display. The delivery time is then handed to DateUtils for its own formatting.
        tvSendDate.setText(DateUtils.getOneHourDateStr(bean.getDeliveryTime().replace("T", " ")));

        // The list starts collapsed at two rows. tvSeeMore is visible only with more than two
        // items, since otherwise the collapsed list already shows all of them.
        initGoodsList(2);
        tvSeeMore.setText("共"+orderDetailBean.getOrderItemVos().size()+"件商品 查看");

        tvSeeMore.setVisibility(orderDetailBean.getOrderItemVos().size()>2?View.VISIBLE:View.GONE);

        // All money fields share one pattern with exactly two decimals, so 12.5 becomes "₱12.50".
        // Each then goes through the same 1.6 size span.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        tvTotalPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" + decimalFormat.format(bean.getTotalMoney()), 1));
        // An order with no freight rule object gets the free-shipping note after "运费", and any
        // other order gets just the label.
        tvTransGuide.setText("运费 " + (bean.getFreightManagePo() == null ? "(包邮)" : ""));
        tvTransPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" + decimalFormat.format(bean.getFreightFee()), 1));

        tvCardPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" + decimalFormat.format(bean.getVoucherMoney()), 1));
        tvPointPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" + decimalFormat.format(bean.getPreMoney()), 1));
        tvRealPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" + decimalFormat.format(bean.getPayMoney()), 1));

        tvOrderSn.setText("订单编号:  " + bean.getOrderSn());
        // The creation time uses two spaces where the "T" was, while the pay and ship times below
        // use one.
        tvCreateDate.setText("创建时间:  " + bean.getCreateTime().replace("T", "  "));

        // Maps the pay type code to its label. A code that matches no case leaves tvPayType with
        // whatever text it already had.
        switch (bean.getPayType()) {
            case "WXPAY":
                tvPayType.setText("支付方式:  微信");
                break;
            case "WXFRIENDPAY":
                tvPayType.setText("支付方式:  微信代付");
                break;
            case "ALIPAY":
                tvPayType.setText("支付方式:  支付宝");
                break;
            case "ALIFRIENDPAY ":
                tvPayType.setText("支付方式:  支付宝代付");
                break;
            case "GCASH":
                tvPayType.setText("支付方式:  GCASH");
                break;
            case "OVERAGEPAY":
                tvPayType.setText("支付方式:  余额");
                break;
            case "REACHCASH":
                tvPayType.setText("支付方式:  货到付款");
                break;
        }
        // A null or empty pay or ship time shows only the label.
        tvPayDate.setText("支付时间:  "+(TextUtils.isEmpty(bean.getPayTime())?"":bean.getPayTime().replace("T", " ")));
        tvDeliveryDate.setText("发货时间:  "+(TextUtils.isEmpty(bean.getConsignTime())?"":bean.getConsignTime().replace("T", " ")));
    }

    @Override
    public void reBuySucc() {
        shortToast("重新购买成功,已加入购物车");
        // ACTION_ADD_CAR (the cart and home refresh on it) is broadcast before the screen closes.
        sendBroadcast(new Intent("ACTION_ADD_CAR"));
        finish();
    }

    /**
     * Rebuilds llGoods with the first size items, or with all of them when size is larger. Before
     * drawing, it groups consecutive items that share a userId. It stores each group's piece count
     * and money total on the group's first item and marks that item with showTitle, so the spell
     * layout can draw one user header and subtotal per group.
     */
    private void initGoodsList(int size) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // A single item is always its own group. Count is its num and total is num*price.
        if (orderDetailBean.getOrderItemVos().size() == 1) {
            orderDetailBean.getOrderItemVos().get(0).setShowTitle(true);
            orderDetailBean.getOrderItemVos().get(0).setTotalPrice(orderDetailBean.getOrderItemVos().get(0).getNum() * orderDetailBean.getOrderItemVos().get(0).getPrice());
            orderDetailBean.getOrderItemVos().get(0).setCount(orderDetailBean.getOrderItemVos().get(0).getNum());
        } else {
            // temp and t1 hold the current group's piece count and its sum of num*price. They
            // build up while the loop walks from the end of the list toward the start.
            int temp = 0;
            float t1 = 0;
            // Walking backwards reaches a group's first item last, so the running sums are
            // complete exactly when they are written onto it. Example: users A,A,B with num 1,2,3
            // and price 10,5,2. Item 2 differs from item 1, so it gets count 3 and total 6. Item 1
            // matches item 0, so it only adds 2 and 10 to the sums. Item 0 then gets count 3 and
            // total 20.
            for (int i = orderDetailBean.getOrderItemVos().size() - 1; i >= 0; i--) {
                if (i > 0) {
                    if (orderDetailBean.getOrderItemVos().get(i).getUserId().equals(orderDetailBean.getOrderItemVos().get(i - 1).getUserId())) {
                        temp = temp + orderDetailBean.getOrderItemVos().get(i).getNum();
                        t1 = t1 + orderDetailBean.getOrderItemVos().get(i).getNum() * orderDetailBean.getOrderItemVos().get(i).getPrice();
                    } else {
                        temp = temp + orderDetailBean.getOrderItemVos().get(i).getNum();
                        t1 = t1 + orderDetailBean.getOrderItemVos().get(i).getNum() * orderDetailBean.getOrderItemVos().get(i).getPrice();
                        // Item i differs from the item before it, so it opens its group. The
                        // finished sums are written here and reset for the next group toward the
                        // start.
                        orderDetailBean.getOrderItemVos().get(i).setCount(temp);
                        orderDetailBean.getOrderItemVos().get(i).setShowTitle(true);
                        orderDetailBean.getOrderItemVos().get(i).setTotalPrice(t1);
                        temp = 0;
                        t1 = 0;
                    }
                } else {
                    // Item 0 has no predecessor, so it is compared with item 1 instead. This
                    // branch only runs with at least two items, so get(i+1) exists.
                    if (!orderDetailBean.getOrderItemVos().get(i).getUserId().equals(orderDetailBean.getOrderItemVos().get(i+1).getUserId())){
                        orderDetailBean.getOrderItemVos().get(i).setShowTitle(true);
                        // Item 0 alone in its group shows num*price as the total.
                        orderDetailBean.getOrderItemVos().get(i).setTotalPrice(orderDetailBean.getOrderItemVos().get(i).getNum() * orderDetailBean.getOrderItemVos().get(i).getPrice());
                        orderDetailBean.getOrderItemVos().get(i).setCount( orderDetailBean.getOrderItemVos().get(i).getNum());
                    }else {
                        // Item 0 shares its user with item 1, so it absorbs the sums collected for
                        // that run and becomes the run's titled first item.
                        temp = temp + orderDetailBean.getOrderItemVos().get(i).getNum();
                        t1 = t1 + orderDetailBean.getOrderItemVos().get(i).getNum() * orderDetailBean.getOrderItemVos().get(i).getPrice();
                        orderDetailBean.getOrderItemVos().get(i).setCount(temp);
                        orderDetailBean.getOrderItemVos().get(i).setShowTitle(true);
                        orderDetailBean.getOrderItemVos().get(i).setTotalPrice(t1);
                    }
                }
            }
        }
        // Old rows are cleared on every call, so a see-more toggle redraws the list rather than
        // appending to it. The grouping pass never sets showTitle to false, so the other items
        // keep whatever value they already held.
        llGoods.removeAllViews();
        // Spell orders use the per-user row layout. Other orders use the plain goods row in the
        // else branch.
        if(orderDetailBean.getIsSpell().equals("ENABLE")){
            for (int i = 0; i < Math.min(orderDetailBean.getOrderItemVos().size(),size); i++) {
                View itemView = LayoutInflater.from(this).inflate(R.layout.item_spell_order_goods, null, false);
                SimpleDraweeView ivCover = itemView.findViewById(R.id.ivCover);
                SimpleDraweeView ivHead = itemView.findViewById(R.id.ivHead);
                View viewTitle=itemView.findViewById(R.id.view);
                TextView tvNick = itemView.findViewById(R.id.tvNick);
                TextView tvIden = itemView.findViewById(R.id.tvIden);
                TextView tvTotalCount = itemView.findViewById(R.id.tvTotalCount);
                TextView tvItemTotalPrice = itemView.findViewById(R.id.tvTotalPrice);
                ConstraintLayout clUser = itemView.findViewById(R.id.clUser);

                ImagePipelineConfigUtils.setImgForWh(ivHead, HttpConstants.BASE_IMAGE + orderDetailBean.getOrderItemVos().get(i).getHeadImg(), 512, 512);
                tvNick.setText(orderDetailBean.getOrderItemVos().get(i).getUserName());
                // A row is labelled "发起" and put in the selected state when its userId equals the
                // order's userId. Any other row is labelled "跟单".
                tvIden.setText(orderDetailBean.getOrderItemVos().get(i).getUserId().equals(orderDetailBean.getUserId())?"发起":"跟单");
                tvIden.setSelected(orderDetailBean.getOrderItemVos().get(i).getUserId().equals(orderDetailBean.getUserId()));

                // The divider shows only on a group-first row that is not row 0. The user header
                // shows on every group-first row. A group therefore renders as one header followed
                // by its goods.
                viewTitle.setVisibility(i==0?View.GONE:(orderDetailBean.getOrderItemVos().get(i).isShowTitle()?View.VISIBLE:View.GONE));
                clUser.setVisibility(orderDetailBean.getOrderItemVos().get(i).isShowTitle()?View.VISIBLE:View.GONE);

                // The count and total shown here come from the grouping pass, which fills them in
                // for group-first rows.
                tvTotalCount.setText("共" + orderDetailBean.getOrderItemVos().get(i).getCount() + "件"+",实付金额");
                tvItemTotalPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" + decimalFormat.format(orderDetailBean.getOrderItemVos().get(i).getTotalPrice()), 1));


                ImagePipelineConfigUtils.setImgForWh(ivCover, HttpConstants.BASE_IMAGE + orderDetailBean.getOrderItemVos().get(i).getImage(), 512, 512);
                ((TextView) itemView.findViewById(R.id.tvName)).setText(orderDetailBean.getOrderItemVos().get(i).getName());
                TextView tvSpices = (TextView) itemView.findViewById(R.id.tvSpices);
                StringBuilder stringBuilder = new StringBuilder();
                // The spec text joins the specs with " | ". For the two listed descs values it
                // shows the desc itself, and for any other spec it shows the content. For example,
                // a spec with content "500g" and then a spec with desc "切块" give "500g | 切块".
                for (GoodsSpecBean goodsSpecBean : orderDetailBean.getOrderItemVos().get(i).getSpecs()) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(" | ");
                    }
                    if (goodsSpecBean.getDescs().equals("宰杀") || goodsSpecBean.getDescs().equals("切块")) {
                        stringBuilder.append(goodsSpecBean.getDescs());
                    } else {
                        stringBuilder.append(goodsSpecBean.getContent());
                    }
                }
                tvSpices.setText(stringBuilder.toString());

                ((TextView) itemView.findViewById(R.id.tvCount)).setText("x" + orderDetailBean.getOrderItemVos().get(i).getNum());
                ((TextView) itemView.findViewById(R.id.tvPrice)).setText(SpannerableTextUtil.getInstance().getSizeSpan(1.5f, "₱" + orderDetailBean.getOrderItemVos().get(i).getPrice(), 1));

                llGoods.addView(itemView);
            }
        }else {
            // Non-spell orders show cover, name, specs, quantity and unit price for each item. The
            // grouping results computed above are not read in this branch.
            for (int i = 0; i < Math.min(orderDetailBean.getOrderItemVos().size(),size); i++) {
                View itemView = LayoutInflater.from(this).inflate(R.layout.item_order_goods, null, false);
                ImagePipelineConfigUtils.setImgForWh(((SimpleDraweeView) itemView.findViewById(R.id.ivCover)), HttpConstants.BASE_IMAGE + orderDetailBean.getOrderItemVos().get(i).getImage(), 512, 512);

                ((TextView) itemView.findViewById(R.id.tvName)).setText(orderDetailBean.getOrderItemVos().get(i).getName());
                TextView tvSpices = (TextView) itemView.findViewById(R.id.tvSpices);
                StringBuilder stringBuilder = new StringBuilder();
                for (GoodsSpecBean goodsSpecBean : orderDetailBean.getOrderItemVos().get(i).getSpecs()) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(" | ");
                    }
                    if (goodsSpecBean.getDescs().equals("宰杀") || goodsSpecBean.getDescs().equals("切块")) {
                        stringBuilder.append(goodsSpecBean.getDescs());
                    } else {
                        stringBuilder.append(goodsSpecBean.getContent());
                    }
                }
                tvSpices.setText(stringBuilder.toString());

                ((TextView) itemView.findViewById(R.id.tvCount)).setText("x" + orderDetailBean.getOrderItemVos().get(i).getNum());
                ((TextView) itemView.findViewById(R.id.tvPrice)).setText(SpannerableTextUtil.getInstance().getSizeSpan(1.5f, "₱" + orderDetailBean.getOrderItemVos().get(i).getPrice(), 1));

                llGoods.addView(itemView);
            }
        }

    }


    /**
     * The callbacks for other order actions are given no behaviour on this screen.
     */
    @Override
    public void cancelSucc() {

    }

    @Override
    public void changeDaeSucc() {

    }

    @Override
    public void confirmSucc() {

    }

    @Override
    public void cornPaySucc() {

    }

    @Override
    public void cornPayFail(String error) {

    }

    @Override
    public void payAfterSucc() {

    }

    @Override
    public void testPaySucc(PayInfoBean bean) {

    }

    @Override
    public void receiveSucc() {

    }

    @Override
    public void getLocationSucc(DeliveryLocationBean bean) {

    }

    @Override
    public void searchSucc(SearchRoutesBean bean) {

    }

    @Override
    public void getSendDateSucc(OrderSendDateResulBean bean) {

    }

    @Override
    public void getShopLocationSucc(LocationBean bean) {

    }

    @Override
    public void getOrderListSucc(List<OrderListBean> beans) {

    }

    /**
     * The tag is ignored, and only the message is passed to the base activity's loader.
     */
    @Override
    public void showLoading(int tag, String msg) {
        changeLoad(msg);
    }

    @Override
    public void dismissLoading() {
        dismissload();
    }

    /**
     * A failed request shows only a toast. The views keep their current content, and
     * orderDetailBean stays as it was.
     */
    @Override
    public void httpError(String msg) {
        shortToast(msg);
    }

    /**
     * Adds nothing beyond the base class teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
