/*
 * Shows a finished order in read-only form, loaded once by id from the launching intent.
 * initEveryOne asks OrderPresenter for the order, and getOrderDetailSucc fills the receiver,
 * price, payment and time fields and keeps the bean in orderDetailBean. The clicks for photo
 * preview, copy and see-more all read that bean. initGoodsList groups the order items into runs by
 * user, storing each run's count and total on the run's first item, then inflates one row per item
 * up to a limit. The see-more click calls it again to switch between two rows and the full list.
 */
package pro.calratra.sxyh_market105.ui.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.util.Log;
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

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.ben.DeliveryLocationBean;
import pro.calratra.sxyh_market105.ben.GoodsSpecBean;
import pro.calratra.sxyh_market105.ben.LocationBean;
import pro.calratra.sxyh_market105.ben.OrderDetailBean;
import pro.calratra.sxyh_market105.ben.OrderGoodsListBean;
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

public class CompleteOrderDetailActivity extends BaseActivity<OrderPresenter, BaseModel> implements OrderView {
    /**
     * Holds the last order returned by getOrderDetailSucc. It stays null until that callback runs,
     * so the photo and copy clicks check for null before use.
     */
    private OrderDetailBean orderDetailBean;
    @BindView(R.id.ivReceivePhoto)
    SimpleDraweeView ivReceivePhoto;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvSendDate)
    TextView tvSendDate;
    @BindView(R.id.title_name_view)
    TextView titleNameView;
    @BindView(R.id.tvOrderSn)
    TextView tvOrderSn;
    @BindView(R.id.tvCreateDate)
    TextView tvCreateDate;
    @BindView(R.id.tvPayDate)
    TextView tvPayDate;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.tvDeliveryDate)
    TextView tvDeliveryDate;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.tvTransGuide)
    TextView tvTransGuide;
    @BindView(R.id.tvTransPrice)
    TextView tvTransPrice;
    @BindView(R.id.tvPointGuide)
    TextView tvPointGuide;
    @BindView(R.id.tvPointPrice)
    TextView tvPointPrice;
    @BindView(R.id.tvCardGuide)
    TextView tvCardGuide;
    @BindView(R.id.tvCardPrice)
    TextView tvCardPrice;
    @BindView(R.id.tvTotalGuide)
    TextView tvTotalGuide;
    @BindView(R.id.tvRealPrice)
    TextView tvRealPrice;
    @BindView(R.id.tvRealGuide)
    TextView tvRealGuide;
    @BindView(R.id.llGoods)
    LinearLayout llGoods;
    @BindView(R.id.tvSeeMore)
    TextView tvSeeMore;

    @Override
    protected void bindViewAndModel() {
        // Links the presenter to the model and to this activity as the OrderView, so the
        // presenter's results come back through the callbacks below.
        mPresenter.bindModeAndView(mModel, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail_complete;
    }

    @Override
    protected void initEveryOne() {
        setImmersiveStatusBar(false, ColorUtil.getInstance().getColor(R.color.transparent));
        // Starts the only request this screen makes, using the "id" intent extra. The response is
        // drawn by getOrderDetailSucc, and failures are shown by httpError.
        mPresenter.getOrderDetail(getIntent().getStringExtra("id"));
    }

    @Override
    protected void addListener() {

    }

    @OnClick({R.id.ivReceivePhoto, R.id.left_img_view, R.id.left_but_view, R.id.right_but_view, R.id.tvChooseDate, R.id.tvSeeMore, R.id.tvCopy})
    public void onViewClicked(View view) {
        // One handler serves all annotated views, picked by view id. Ids with no matching case do
        // nothing.
        switch (view.getId()) {
            case R.id.ivReceivePhoto:
                if (orderDetailBean == null) {
                    break;
                }
                // The preview gets a one-entry list built from the bean's getImg(). This is a
                // different source from the URL shown in ivReceivePhoto, which getOrderDetailSucc
                // takes from the last order message.
                List<String> datas = new ArrayList<>();
                datas.add(HttpConstants.BASE_IMAGE + orderDetailBean.getImg());
                PictureConfig config = new PictureConfig.Builder()
                        .setListData((ArrayList<String>) datas)//数据
                        .setPosition(0)//初始位置
                        .setDownloadPath("sxmarket")//图片下载文件夹
                        .setIsShowNumber(false)//是否显示数字下标
                        .setIsFromFile(true)//图片资源是否来源于文件
                        .needDownload(true)//是否显示下载按钮
                        .setPlaceHolder(R.mipmap.ic_default_375)//占位符
                        .build();
                // The config is passed as an argument to its own gotoActivity call, which is how
                // this screen opens the preview.
                config.gotoActivity(this, config);
                break;
            case R.id.left_but_view:
            case R.id.left_img_view:
                finish();
                break;
            case R.id.right_but_view:
                startActivity(IMIntentUtil.getInstance().getIMIntent(mActivity));
                break;
            case R.id.tvCopy:
                if (orderDetailBean == null) {
                    break;
                }
                ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("orderSn", orderDetailBean.getOrderSn()));
                shortToast("已经成功复制到剪贴板!");
                break;
            case R.id.tvSeeMore:
                // tvSeeMore's selected state means "expanded". When it is selected, the list
                // collapses back to 2 rows; otherwise it shows every item. The flag is flipped
                // afterwards, so the label below shows the new state. With 5 items, the first
                // click draws 5 rows and sets the text to "共5件商品 收起".
                initGoodsList(tvSeeMore.isSelected()?2:orderDetailBean.getOrderItemVos().size());
                tvSeeMore.setSelected(!tvSeeMore.isSelected());
                tvSeeMore.setText("共"+orderDetailBean.getOrderItemVos().size()+"件商品 "+(tvSeeMore.isSelected()?"收起":"查看"));
                break;
        }
    }

    /**
     * This and the other OrderView callbacks with empty bodies are not used by this screen. Only
     * getOrderDetailSucc, showLoading, dismissLoading and httpError act.
     */
    @Override
    public void getSendDateSucc(OrderSendDateResulBean bean) {

    }

    @Override
    public void getOrderDetailSucc(OrderDetailBean bean) {
        // The bean is saved first, because initGoodsList and the click handler read it from the
        // field, not from the parameter.
        orderDetailBean = bean;
        tvName.setText("收货人:  " + bean.getReceiverContact());
        tvPhone.setText(bean.getReceiverMobile());
        tvAddress.setText(bean.getReceiverAddress());
        List<OrderMessageDetailBean> orderMessagePOs= orderDetailBean.getOrderMessagePOs();
        String url;
        // The receipt photo is the aimsImg of the last entry in the order message list. When the
        // list is null or empty, HttpConstants.DEFAULT_AIMS_IMG_URL is used instead.
        if(orderMessagePOs==null||orderMessagePOs.isEmpty()){
            url= HttpConstants.DEFAULT_AIMS_IMG_URL;
        }else {
            url=HttpConstants.BASE_IMAGE + orderMessagePOs.get(orderMessagePOs.size()-1).getAimsImg();
        }
        ImagePipelineConfigUtils.setImgForWh(ivReceivePhoto, url, 512, 512);
        // The server time has "T" between date and time. It is replaced with a space before
        // DateUtils.getOneHourDateStr formats it.
        tvSendDate.setText(DateUtils.getOneHourDateStr(bean.getDeliveryTime().replace("T", " ")));
        // The goods list is always drawn collapsed to at most 2 rows at first. This matches the
        // "查看" label set next.
        initGoodsList(2);
        tvSeeMore.setText("共" + orderDetailBean.getOrderItemVos().size() + "件商品 查看");
        // The see-more control is shown only when there are more than 2 items, because with 2 or
        // fewer the collapsed list already shows everything.
        tvSeeMore.setVisibility(orderDetailBean.getOrderItemVos().size()>2?View.VISIBLE:View.GONE);
        //DecimalFormat 控制精度转换
        DecimalFormat decimalFormat=new DecimalFormat("0.00");
        tvTotalPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" + decimalFormat.format(bean.getTotalMoney()), 1));
        // The freight label gets "(包邮)" only when the bean has no freight management object. The
        // fee amount on the next line is shown either way.
        tvTransGuide.setText("运费 "+(bean.getFreightManagePo()==null?"(包邮)":""));
        tvTransPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" +decimalFormat.format(bean.getFreightFee()), 1));
        tvCardPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" +decimalFormat.format(bean.getVoucherMoney()), 1));
        tvPointPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" +decimalFormat.format(bean.getPreMoney()), 1));
        tvRealPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" +decimalFormat.format(bean.getPayMoney()), 1));
        tvOrderSn.setText("订单编号:  " + bean.getOrderSn());
        // Here "T" becomes two spaces, while the pay, delivery and send times use a single space.
        tvCreateDate.setText("创建时间:  " + bean.getCreateTime().replace("T", "  "));
        // Maps the server payment code to a label. A code that matches no case leaves tvPayType as
        // the layout set it.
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
        tvPayDate.setText("支付时间:  " + bean.getPayTime().replace("T", " "));
        tvDeliveryDate.setText("发货时间:  " + bean.getConsignTime().replace("T", " "));
    }

    @Override
    public void cancelSucc() {

    }

    @Override
    public void confirmSucc() {

    }

    @Override
    public void getLocationSucc(DeliveryLocationBean bean) {

    }

    @Override
    public void testPaySucc(PayInfoBean bean) {

    }

    @Override
    public void reBuySucc() {

    }

    @Override
    public void changeDaeSucc() {

    }

    @Override
    public void getOrderListSucc(List<OrderListBean> orderListBeans) {

    }

    @Override
    public void searchSucc(SearchRoutesBean searchRoutesBean) {

    }

    @Override
    public void payAfterSucc() {

    }

    @Override
    public void cornPaySucc() {

    }

    @Override
    public void receiveSucc() {

    }

    @Override
    public void getShopLocationSucc(LocationBean bean) {

    }

    @Override
    public void cornPayFail(String msg) {

    }

    @Override
    public void showLoading(int requestCode, String loadStr) {
        // requestCode is ignored, and loadStr is passed on to the base class's loading display.
        changeLoad(loadStr);
    }

    /**
     * Rebuilds llGoods with at most maxCount rows. It first recomputes the per-user grouping on
     * the bean's items, so the grouping is the same on each call however many rows are drawn.
     */
    private void initGoodsList(int maxCount){
        //DecimalFormat 控制精度转换
        DecimalFormat decimalFormat=new DecimalFormat("0.00");
        Log.e("wt",orderDetailBean.getOrderItemVos().size()+"-------");
        //分组
        if(orderDetailBean.getOrderItemVos().size()==1){
            // With a single item, that item is its own group. It shows the header, its count is
            // its num, and its total is price times num.
            orderDetailBean.getOrderItemVos().get(0).setShowTitle(true);
            orderDetailBean.getOrderItemVos().get(0).setTotalPrice(orderDetailBean.getOrderItemVos().get(0).getPrice()*orderDetailBean.getOrderItemVos().get(0).getNum());
            orderDetailBean.getOrderItemVos().get(0).setCount(orderDetailBean.getOrderItemVos().get(0).getNum());

        }else {
            int count=0;
            float totalPrice=0f;
            // The items are walked from last to first. count and totalPrice collect a run of
            // neighbouring items with the same userId. The sums are written, and the header is
            // turned on, only for the first item of each run, found where the item above has a
            // different userId or at index 0. The other items in a run keep whatever showTitle
            // value the bean already had. With an empty list, this loop does not run.
            for (int i=orderDetailBean.getOrderItemVos().size()-1;i>=0;i--){
                if(i>0){
                    //当前的数据
                    String currentUserId=orderDetailBean.getOrderItemVos().get(i).getUserId();
                    //前一条数据
                    String preUserId=orderDetailBean.getOrderItemVos().get(i-1).getUserId();
                    //当前与前一条数据相等，继续累加
                    if(currentUserId.equals(preUserId)){
                        // The previous item belongs to the same user, so this item is added to the
                        // running sums and nothing is written yet.
                        count+=orderDetailBean.getOrderItemVos().get(i).getNum();
                        totalPrice+=orderDetailBean.getOrderItemVos().get(i).getPrice()*orderDetailBean.getOrderItemVos().get(i).getNum();
                    }else {
                        //计算数量
                        count+=orderDetailBean.getOrderItemVos().get(i).getNum();
                        totalPrice+=orderDetailBean.getOrderItemVos().get(i).getPrice()*orderDetailBean.getOrderItemVos().get(i).getNum();
                        // The previous item has a different user, so this item starts its run. The
                        // sums, which now include this item, are stored on it, and both
                        // accumulators are reset for the next run going up.
                        orderDetailBean.getOrderItemVos().get(i).setCount(count);
                        orderDetailBean.getOrderItemVos().get(i).setShowTitle(true);
                        orderDetailBean.getOrderItemVos().get(i).setTotalPrice(totalPrice);
                        count=0;
                        totalPrice=0;
                    }
                }else {
                    //第一条数据，与后一条比较
                    if(orderDetailBean.getOrderItemVos().get(i).getUserId().equals(orderDetailBean.getOrderItemVos().get(i+1).getUserId())){
                        count+=orderDetailBean.getOrderItemVos().get(i).getNum();
                        totalPrice+=orderDetailBean.getOrderItemVos().get(i).getPrice()*orderDetailBean.getOrderItemVos().get(i).getNum();
                        orderDetailBean.getOrderItemVos().get(i).setCount(count);
                        orderDetailBean.getOrderItemVos().get(i).setShowTitle(true);
                        orderDetailBean.getOrderItemVos().get(i).setTotalPrice(totalPrice);
                    }else {
                        // The first item's user differs from the next item's user, so it forms a
                        // group of its own, built from its own num and price.
                        orderDetailBean.getOrderItemVos().get(i).setShowTitle(true);
                        orderDetailBean.getOrderItemVos().get(i).setTotalPrice(orderDetailBean.getOrderItemVos().get(i).getPrice()*orderDetailBean.getOrderItemVos().get(i).getNum());
                        orderDetailBean.getOrderItemVos().get(i).setCount(orderDetailBean.getOrderItemVos().get(i).getNum());
                    }
                }

            }
        }

        //商品
        llGoods.removeAllViews();
        // Orders with isSpell "ENABLE" use the row layout with a user header. All other orders use
        // the plain goods row.
        if (orderDetailBean.getIsSpell().equals("ENABLE")) {
            for (int i = 0; i <Math.min(orderDetailBean.getOrderItemVos().size(), maxCount); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_spell_order_goods, null, false);
                SimpleDraweeView ivCover = view.findViewById(R.id.ivCover);
                SimpleDraweeView ivHead=view.findViewById(R.id.ivHead);
                View viewLine=view.findViewById(R.id.view);
                TextView tvNick=view.findViewById(R.id.tvNick);
                TextView tvIden=view.findViewById(R.id.tvIden);
                TextView tvTotalCount=view.findViewById(R.id.tvTotalCount);
                TextView tvTotalPrice=view.findViewById(R.id.tvTotalPrice);

                ConstraintLayout clUser=view.findViewById(R.id.clUser);
                ImagePipelineConfigUtils.setImgForWh(ivHead, HttpConstants.BASE_IMAGE + orderDetailBean.getOrderItemVos().get(i).getHeadImg(), 512, 512);
                tvNick.setText(orderDetailBean.getOrderItemVos().get(i).getUserName());
                // The role label is "发起" when the item's user is the order's user, and "跟单"
                // otherwise. The selected state follows the same test, so the two styles can
                // differ.
                tvIden.setText(orderDetailBean.getOrderItemVos().get(i).getUserId().equals(orderDetailBean.getUserId())?"发起":"跟单");
                tvIden.setSelected(orderDetailBean.getOrderItemVos().get(i).getUserId().equals(orderDetailBean.getUserId())?true:false);

                // The divider is hidden on the first row and on any row that does not start a user
                // group. The user header is shown only on rows that start a group, so each group's
                // count and total appear once.
                viewLine.setVisibility((i==0||!orderDetailBean.getOrderItemVos().get(i).isShowTitle())?View.GONE:View.VISIBLE);
                clUser.setVisibility(orderDetailBean.getOrderItemVos().get(i).isShowTitle()?View.VISIBLE:View.GONE);
                tvTotalCount.setText("共"+orderDetailBean.getOrderItemVos().get(i).getCount()+"件,实付金额");
                tvTotalPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱"+decimalFormat.format(orderDetailBean.getOrderItemVos().get(i).getTotalPrice()), 1));

                ImagePipelineConfigUtils.setImgForWh(ivCover, HttpConstants.BASE_IMAGE + orderDetailBean.getOrderItemVos().get(i).getImage(), 512, 512);
                TextView tvName = view.findViewById(R.id.tvName);
                TextView tvCount = view.findViewById(R.id.tvCount);
                TextView tvPrice = view.findViewById(R.id.tvPrice);
                TextView tvSpices = view.findViewById(R.id.tvSpices);
                tvName.setText(orderDetailBean.getOrderItemVos().get(i).getName());
                StringBuilder stringBuilder = new StringBuilder();
                // Joins the item's specs with " | ". For a spec whose descs is "宰杀" or "切块", the
                // descs text is shown; for every other spec, the content is shown. A slaughter
                // spec followed by a weight spec would give "宰杀 | <content>".
                for (GoodsSpecBean bean : orderDetailBean.getOrderItemVos().get(i).getSpecs()) {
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
                tvCount.setText("x" + orderDetailBean.getOrderItemVos().get(i).getNum());
                // The unit price is added to the string as it is, without the "0.00" format that
                // is used for the group totals.
                tvPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.5f, "₱" + orderDetailBean.getOrderItemVos().get(i).getPrice(), 1));
                llGoods.addView(view);
            }
        }else {
            // This plain branch draws the same cover, name, spec, count and price fields, without
            // user headers, dividers or group totals. The grouping computed above is therefore not
            // shown for these orders.
            for (int i = 0; i <Math.min(orderDetailBean.getOrderItemVos().size(), maxCount); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_order_goods, null, false);
                SimpleDraweeView ivCover = view.findViewById(R.id.ivCover);
                ImagePipelineConfigUtils.setImgForWh(ivCover, HttpConstants.BASE_IMAGE + orderDetailBean.getOrderItemVos().get(i).getImage(), 512, 512);
                TextView tvName = view.findViewById(R.id.tvName);
                TextView tvCount = view.findViewById(R.id.tvCount);
                TextView tvPrice = view.findViewById(R.id.tvPrice);
                TextView tvSpices = view.findViewById(R.id.tvSpices);
                tvName.setText(orderDetailBean.getOrderItemVos().get(i).getName());
                StringBuilder stringBuilder = new StringBuilder();
                for (GoodsSpecBean bean : orderDetailBean.getOrderItemVos().get(i).getSpecs()) {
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
                tvCount.setText("x" + orderDetailBean.getOrderItemVos().get(i).getNum());
                tvPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.5f, "₱" + orderDetailBean.getOrderItemVos().get(i).getPrice(), 1));
                llGoods.addView(view);
            }
        }

    }

    @Override
    public void dismissLoading() {
        dismissload();
    }

    @Override
    public void httpError(String msg) {
        // Request errors are shown only as a short toast, and the screen stays as it was.
        shortToast(msg);
    }

    @Override
    protected void onDestroy() {
        // Nothing is released here apart from what the base class handles.
        super.onDestroy();
    }
}
