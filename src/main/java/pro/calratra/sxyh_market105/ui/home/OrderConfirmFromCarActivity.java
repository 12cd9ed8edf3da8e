/*
 * Runs the order-confirmation screen for goods coming from the cart. It reads the cart lines from
 * the launching Intent, renders them, and recomputes the payable total whenever the voucher, the
 * points switch or the freight changes. Presenter calls form a chain: loading addresses picks one
 * and requests freight, and the freight result requests vouchers. Each of these results calls
 * getRealPrice. Submitting runs tvSure, then the pay-type popup, then onPaySelect, and
 * getOrderInfoSucc branches on the stored payType. Payment outcomes meet at the two pay
 * broadcasts, which onReceive turns into a toast and finish.
 */
package pro.calratra.sxyh_market105.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.adapter.ChooseCardAdapter;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.ben.AddressBean;
import pro.calratra.sxyh_market105.ben.CarGoodsListBean;
import pro.calratra.sxyh_market105.ben.CardListBean;
import pro.calratra.sxyh_market105.ben.FreightBean;
import pro.calratra.sxyh_market105.ben.GoodsSpecBean;
import pro.calratra.sxyh_market105.ben.GoodsTimeBean;
import pro.calratra.sxyh_market105.ben.OrderFreightBean;
import pro.calratra.sxyh_market105.ben.OrderResultBean;
import pro.calratra.sxyh_market105.ben.OrderSendDateResulBean;
import pro.calratra.sxyh_market105.ben.PayInfoBean;
import pro.calratra.sxyh_market105.ben.SendDateDayBean;
import pro.calratra.sxyh_market105.ben.SendHourBean;
import pro.calratra.sxyh_market105.ben.ShopOpenTimeBean;
import pro.calratra.sxyh_market105.ben.SpellOrderBean;
import pro.calratra.sxyh_market105.constants.AllCode;
import pro.calratra.sxyh_market105.constants.HttpConstants;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.presenter.OrderConfirmPresenter;
import pro.calratra.sxyh_market105.ui.my.MyAddressActivity;
import pro.calratra.sxyh_market105.util.ColorUtil;
import pro.calratra.sxyh_market105.util.DateUtils;
import pro.calratra.sxyh_market105.util.DisplayUtil;
import pro.calratra.sxyh_market105.util.FastClickUtil;
import pro.calratra.sxyh_market105.util.GetImageUtil;
import pro.calratra.sxyh_market105.util.ImagePipelineConfigUtils;
import pro.calratra.sxyh_market105.util.PayResult;
import pro.calratra.sxyh_market105.util.SpannerableTextUtil;
import pro.calratra.sxyh_market105.util.WXPayResultUti;
import pro.calratra.sxyh_market105.view.OrderConfirmView;
import pro.calratra.sxyh_market105.widget.pop.CenterPopupWindowWindow;
import pro.calratra.sxyh_market105.widget.pop.ChooseFreightPopupWindow;
import pro.calratra.sxyh_market105.widget.pop.ChoosePayPopupWindow;
import pro.calratra.sxyh_market105.widget.pop.ChooseSendDatePopupWindow;
import pro.calratra.sxyh_market105.widget.pop.ChooseSharePopupWindow;
import pro.calratra.sxyh_market105.widget.pop.RealPricePopupWindow;

/**
 * Each popup created in initEveryOne reports back through one of these listener interfaces, so
 * selections in the popups arrive as onDateSelect, onFreightSelect, onPriceSure, onShareSelect and
 * onPaySelect calls on this activity.
 */
public class OrderConfirmFromCarActivity extends BaseActivity<OrderConfirmPresenter, BaseModel> implements
        OrderConfirmView,
        ChooseSendDatePopupWindow.OnDateSelectListener,
        ChooseFreightPopupWindow.OnFreightSelectListener,
        RealPricePopupWindow.OnPriceSureListener,
        ChooseSharePopupWindow.OnShareSelectListener,
        ChoosePayPopupWindow.OnPayTypeSelectSureListener {

    @BindView(R.id.title_name_view)
    TextView titleNameView;

    @BindView(R.id.tvExchnage)
    TextView tvExchange;

    @BindView(R.id.tvChooseDate)
    TextView tvChooseDate;

    @BindView(R.id.tvGuide)
    TextView tvGuide;

    @BindView(R.id.tvDate)
    TextView tvDate;

    @BindView(R.id.tvTransFee)
    TextView tvTransFee;
    @BindView(R.id.tvChooseFee)
    TextView tvChooseFee;

    @BindView(R.id.tvEmptyAddress)
    TextView tvEmptyAddress;

    @BindView(R.id.tvPerson)
    TextView tvPerson;

    @BindView(R.id.tvAddressDetail)
    TextView tvAddressDetail;

    @BindView(R.id.tvPhone)
    TextView tvPhone;

    /**
     * Shows the payable total converted with the stored exchange rate; getRealPrice fills it only
     * once a non-zero rate is known.
     */
    @BindView(R.id.tvRealPriceC)
    TextView tvRealPriceC;

    @BindView(R.id.tvScore)
    TextView tvScore;

    @BindView(R.id.tvNotScore)
    TextView tvNotScore;

    /**
     * Its selected state is the points on/off flag, read by getRealPrice, the price-detail popup
     * and onPaySelect.
     */
    @BindView(R.id.ivSwitch)
    ImageView ivSwitch;

    @BindView(R.id.tvCard)
    TextView tvCard;

    @BindView(R.id.tvChooseCard)
    TextView tvChooseCard;

    @BindView(R.id.tvGoodsCount)
    TextView tvGoodsCount;

    /**
     * Shows the payable peso total built by getRealPriceF.
     */
    @BindView(R.id.tvRealPriceF)
    TextView tvRealPriceF;

    @BindView(R.id.tvPayTogetherPrice)
    TextView tvPayTogetherPrice;

    @BindView(R.id.llGoods)
    LinearLayout llGoods;

    @BindView(R.id.etTip)
    EditText etTip;

    @BindView(R.id.recyclerViewCard)
    RecyclerView recyclerViewCard;

    @BindView(R.id.clPayTogether)
    ConstraintLayout clPayTogetTher;

    @BindView(R.id.tvChooseScore)
    TextView tvChooseScore;

    @BindView(R.id.tvPayTogether)
    TextView tvPayTogether;

    @BindView(R.id.clBottom)
    ConstraintLayout clBottom;

    @BindView(R.id.tvSeeMore)
    TextView tvSeeMore;

    @BindView(R.id.ivCal)
    ImageView ivCal;

    /**
     * Its selected state gates submission; getAddressSucc and getFrieghtSucc set it once an
     * address and a platform freight option exist.
     */
    @BindView(R.id.tvSure)
    TextView tvSure;

    /**
     * Counts only cart lines whose select flag is set, and it limits how many rows showGoods
     * draws.
     */
    private int goodsCount = 0;

    /**
     * Sum of unitPrice times quantity over every line in mList, set once in initEveryOne; it is
     * the base for voucher eligibility and the free-freight threshold.
     */
    private float totalPrice = 0;

    /**
     * Payable amount after voucher, points and freight, floored at 0.01 by getRealPrice.
     */
    private float realPrice = 0;

    /**
     * All popups are created once in initEveryOne with this activity as listener.
     */
    private ChooseSendDatePopupWindow mChooseSendDatePopupWindow;
    private ChooseFreightPopupWindow mChooseFreightPopupWindow;
    private RealPricePopupWindow mRealPricePopupWindow;
    private ChoosePayPopupWindow choosePayPopupWindow;
    private CenterPopupWindowWindow centerPopupWindowWindow;

    //当前地址
    private AddressBean curAddressBean;

    /**
     * Replaced wholesale on each getAddressSucc call.
     */
    private List<AddressBean> addressBeans = new ArrayList<>();

    //当前运费模式
    private FreightBean curFreightBean;

    //当前选中卡券
    private CardListBean curCardBean;

    /**
     * Replaced by the Intent's "data" extra in initEveryOne; later code reads index 0 for share
     * titles and thumbnails.
     */
    private List<CarGoodsListBean> mList = new ArrayList<>();

    //卡券列表
    private List<CardListBean> cardListBeans = new ArrayList<>();

    //运费数据
    private OrderFreightBean mOrderFreightBean;


    /**
     * Points that may be spent, where every 100 points take one peso off realPrice through integer
     * division by 100.
     */
    private int canUseScore = 0;

    // what: 0 share spell order, 1 share pay-by-friend, 2 Alipay result
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs for every message kind, so the spinner opened by changeLoad in payForAli or
            // onShareSelect is always closed here.
            dismissLoading();
            switch (msg.what) {
                case 0:
                    // The share thumbnail has been fetched by onShareSelect; after sending the
                    // share, the screen closes.
                    shareSpellByWx(curSpellId);
                    finish();
                    break;
                case 1:
                    sharePayByFrientWx(orderResultBean.getOrderId());
                    break;
                case 2:
                    // msg.obj is the result map returned by PayTask.payV2 and posted by payForAli.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    // Only this exact status string leads to the success broadcast; any other
                    // status sends the fail broadcast. onReceive then reacts to either one with a
                    // toast and finish.
                    if ("9000".equals(payResult.getResultStatus())) {
                        sendBroadcast(new Intent("ACTION_PAY_SUCC"));
                        shortToast("支付成功");
                    } else {
                        sendBroadcast(new Intent("ACTION_PAY_FAIL"));
                        shortToast("支付失败...");
                    }
                    break;
            }
        }
    };

    /**
     * The text starts with one character before the count, so the count occupies index 1 up to its
     * length plus 1. For example, goodsCount 12 enlarges and bolds "12" at indices 1–3. With
     * cardPrice 5.0f, the string form "5.0" makes the last three characters bold and enlarged.
     */
    public SpannableStringBuilder getGoodsCountText(float cardPrice) {
        SpannableStringBuilder builder = new SpannableStringBuilder("共" + goodsCount + "件, 优惠 ₱ " + cardPrice);
        RelativeSizeSpan span1 = new RelativeSizeSpan(1.5f);
        RelativeSizeSpan span2 = new RelativeSizeSpan(1.5f);
        ForegroundColorSpan span3 = new ForegroundColorSpan(ColorUtil.getInstance().getColor(R.color.color_df3436));
        StyleSpan span4 = new StyleSpan(Typeface.BOLD);
        StyleSpan span5 = new StyleSpan(Typeface.BOLD);

        builder.setSpan(span1, 1, (goodsCount + "").length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(span4, 1, (goodsCount + "").length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(span5, builder.length() - ("" + cardPrice).length(), builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(span2, builder.length() - ("" + cardPrice).length(), builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    /**
     * s always has two decimals. The bold and colour spans start one character earlier so they
     * include the currency sign, and the size span covers only the digits. For example, 12.5 gives
     * "实付金额₱12.50": bold and colour cover indices 4–10, and enlargement covers 5–10.
     */
    public SpannableStringBuilder getRealPriceF(float realPrice) {
        String s = format.format(realPrice);
        SpannableStringBuilder builder = new SpannableStringBuilder("实付金额₱" + s);
        RelativeSizeSpan span1 = new RelativeSizeSpan(1.5f);
        ForegroundColorSpan span3 = new ForegroundColorSpan(ColorUtil.getInstance().getColor(R.color.color_df3436));
        StyleSpan span4 = new StyleSpan(Typeface.BOLD);
        builder.setSpan(span4, builder.length() - s.length() - 1, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(span1, builder.length() - s.length(), builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(span3, builder.length() - s.length() - 1, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    /**
     * Index 2 is the currency sign, which is shrunk. The digits start at index 3 and are bolded
     * and enlarged for the length of the float's string form; for example, 20.0f covers indices
     * 3–7.
     */
    public SpannableStringBuilder getPayTogether(float difference) {
        SpannableStringBuilder builder = new SpannableStringBuilder("还差₱" + difference + "起送");
        RelativeSizeSpan span1 = new RelativeSizeSpan(0.85f);
        RelativeSizeSpan span2 = new RelativeSizeSpan(1.5f);
        StyleSpan span4 = new StyleSpan(Typeface.BOLD);
        builder.setSpan(span1, 2, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(span4, 3, ("" + difference).length() + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(span2, 3, ("" + difference).length() + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    /**
     * Always prints at least one integer digit and exactly two decimals, such as 0.50 or 12.00.
     */
    private DecimalFormat format = new DecimalFormat("0.00");
    /**
     * Starts from the Intent's "send" extra and is forced true in initEveryOne when any line's
     * stock is below its quantity.
     */
    private boolean isMutilTimeSent = false;

    /**
     * Order matters here: mList must be loaded before counting, showGoods and totals. The card
     * adapter must exist before getCardSucc can arrive. getMyAddress goes last because it starts
     * the address, freight and voucher chain.
     */
    @Override
    protected void initEveryOne() {
        setDefaultBar();
        titleNameView.setText("确认订单");
        // Both results arrive asynchronously, through getExchangeSucc and getShopTimeSucc.
        mPresenter.getExchange();
        mPresenter.getShopOpenTime();
        isMutilTimeSent = getIntent().getBooleanExtra("send", false);
        // The launching Intent must carry "data", because the loop below dereferences the list
        // directly.
        mList = (List<CarGoodsListBean>) getIntent().getSerializableExtra("data");
        for (CarGoodsListBean goodsListBean : mList) {
            if (goodsListBean.isSelect()) {
                goodsCount++;
            }
        }
        // Starts collapsed to at most two rows; the link only appears when there are more than two
        // selected lines.
        tvSeeMore.setVisibility(goodsCount > 2 ? View.VISIBLE : View.GONE);
        tvSeeMore.setText("共" + goodsCount + "件商品 查看");
        showGoods(2);

        // Sums every line in mList, whether or not its select flag is set.
        for (CarGoodsListBean goodsListBean : mList) {
            totalPrice += goodsListBean.getUnitPrice() * goodsListBean.getQuantity();
        }
        // Stops at the first line whose stock is below the ordered quantity.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getSku().getQuote().getRepertory() < mList.get(i).getQuantity()) {
                isMutilTimeSent = true;
                break;
            }
        }
        // Starts as the plain goods total; getRealPrice at the end of this method applies voucher,
        // points and freight.
        realPrice = totalPrice;
        tvRealPriceF.setText(getRealPriceF(realPrice));
        tvGoodsCount.setText(getGoodsCountText(0));

        mChooseSendDatePopupWindow = new ChooseSendDatePopupWindow(this, this);
        mChooseFreightPopupWindow = new ChooseFreightPopupWindow(this, this);
        mRealPricePopupWindow = new RealPricePopupWindow(this, this);
        mChooseSharePopupWindow = new ChooseSharePopupWindow(this, this);
        choosePayPopupWindow = new ChoosePayPopupWindow(this, this);
        centerPopupWindowWindow = new CenterPopupWindowWindow(this);
        // This popup is shown after an order is placed with pay type 2, so closing it leaves the
        // screen.
        centerPopupWindowWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        });

        // The share popup only appears after a spell order is created, so dismissing it also
        // leaves the screen.
        mChooseSharePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        });

        recyclerViewCard.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Gives 9dp at the outer edges and 3dp on inner sides, so neighbouring cards sit 6dp
        // apart. A single card takes the first-item branch and gets 9dp left and 3dp right.
        recyclerViewCard.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int i = parent.getChildAdapterPosition(view);
                if (i == 0) {
                    outRect.left = DisplayUtil.dip2px(mActivity, 9);
                    outRect.right = DisplayUtil.dip2px(mActivity, 3);
                } else if (i == cardListBeans.size() - 1) {
                    outRect.left = DisplayUtil.dip2px(mActivity, 3);
                    outRect.right = DisplayUtil.dip2px(mActivity, 9);
                } else {
                    outRect.left = DisplayUtil.dip2px(mActivity, 3);
                    outRect.right = DisplayUtil.dip2px(mActivity, 3);
                }
            }
        });

        chooseCardAdapter = new ChooseCardAdapter(this, cardListBeans, (IOnItemClick<CardListBean>) (position, action, cardBean) -> {
            // Action 0 clears every selection and the current voucher; any other action selects
            // exactly the tapped card. Either way, the total is recomputed.
            if (action == 0) {
                curCardBean = null;
                for (CardListBean cardBean2 : cardListBeans) {
                    cardBean2.setSelect(false);
                }
                chooseCardAdapter.notifyDataSetChanged();
            } else {
                curCardBean = cardBean;
                for (CardListBean cardBean2 : cardListBeans) {
                    cardBean2.setSelect(false);
                }
                cardListBeans.get(position).setSelect(true);
                chooseCardAdapter.notifyDataSetChanged();
            }
            getRealPrice();
        });

        recyclerViewCard.setAdapter(chooseCardAdapter);
        // Below one peso, points cannot be used, and the switch is hidden so it cannot be turned
        // on.
        if (realPrice < 1) {
            tvScore.setText("");
            tvNotScore.setText("订单金额过小,不可使用积分");
            ivSwitch.setVisibility(View.GONE);
        } else {
            // lastScore/100*100 is integer division, so 250 points give 200. With realPrice 1.5,
            // min(200, 150.0) gives 150 for this label. getRealPrice at 396 then recalculates the
            // cap as (int)1.5*100 = 100.
            canUseScore = (int) Math.min(MyApplication.getInstances().getUserInfoBean().getLastScore() / 100 * 100, realPrice * 100);
            tvScore.setText(MyApplication.getInstances().getUserInfoBean().getLastScore() >= 100 ? ("共" + MyApplication.getInstances().getUserInfoBean().getLastScore() + ", 可用" +
                    canUseScore + "积分抵₱" + (canUseScore / 100)) : "");
            tvNotScore.setText(MyApplication.getInstances().getUserInfoBean().getLastScore() < 100 ? "共" + MyApplication.getInstances().getUserInfoBean().getLastScore() + ", 满100可用" : "");
            // The switch is shown and enabled only when at least 100 points are usable.
            ivSwitch.setVisibility(canUseScore >= 100 ? View.VISIBLE : View.GONE);
            ivSwitch.setEnabled(canUseScore >= 100);
        }
        getRealPrice();
        mPresenter.getMyAddress();
    }

    /**
     * Set by onShareSelect and read by the handler's share case.
     */
    private String curSpellId;

    /**
     * Keeps only the hour before the first colon and stores it app-wide; for example, "08:30"
     * stores 8. getEndDateOfDay reads the end hour.
     */
    @Override
    public void getShopTimeSucc(ShopOpenTimeBean result) {
        if (result != null) {
            if (!TextUtils.isEmpty(result.getStartTime())) {
                String[] values = result.getStartTime().split(":");
                MyApplication.getInstances().setStartHour(Integer.valueOf(values[0]));
            }
            if (!TextUtils.isEmpty(result.getEndTime())) {
                String[] values = result.getEndTime().split(":");
                MyApplication.getInstances().setEndHour(Integer.valueOf(values[0]));
            }
        }
    }


    @Override
    public void getSendDateSucc(String date) {
    }

    /**
     * The success broadcast reaches onReceive, which shows the toast and finishes.
     */
    @Override
    public void cornPaySucc() {
        sendBroadcast(new Intent("ACTION_PAY_SUCC"));
    }

    @Override
    public void cornPayFail(String msg) {
        shortToast("支付失败：" + msg);
        sendBroadcast(new Intent("ACTION_PAY_FAIL"));
    }

    /**
     * onReceive picks its toast wording from payType, and uses the order-submitted wording for
     * type 6.
     */
    @Override
    public void payAfterSucc() {
        sendBroadcast(new Intent("ACTION_PAY_SUCC"));
    }

    @Override
    public void getSkuIdSucc(String data) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_confirm;
    }

    /**
     * Response to the send-date request made from the tvChooseDate click.
     */
    @Override
    public void getSendDateSucc2(OrderSendDateResulBean bean) {
        getAllSendDate(bean);
    }

    /**
     * Rebuilt from scratch on every send-date response; any of them may be null.
     */
    private SendDateDayBean firstDay;
    private SendDateDayBean secondDay;
    private SendDateDayBean thirdDay;

    @OnClick({R.id.left_but_view, R.id.clAddress, R.id.tvPriceDetail, R.id.tvSure, R.id.ivSwitch, R.id.tvChooseDate,
            R.id.tvRealPriceF, R.id.tvRealPriceC, R.id.tvSeeMore, R.id.ivCal, R.id.tvExchnage,
            R.id.tvPayTogether})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvPayTogether:
                // Joins the ids of every cart line, selected or not, with commas; for example, ids
                // 7 and 9 give "7,9". The reply arrives in initSpellOrderSucc.
                StringBuffer stringBuffer = new StringBuffer();
                for (CarGoodsListBean bean : mList) {
                    if (stringBuffer.length() > 0) {
                        stringBuffer.append(",");
                    }
                    stringBuffer.append(bean.getId());
                }
                mPresenter.initSpellOrder(stringBuffer.toString());
                break;
            // These three views only reveal the exchange-rate label.
            case R.id.ivCal:
            case R.id.tvRealPriceC:
            case R.id.tvRealPriceF:
                tvExchange.setVisibility(View.VISIBLE);
                break;
            case R.id.tvSeeMore:
                // When expanded (selected), collapses back to two rows, otherwise shows every
                // selected line. It then flips the state and relabels. For example, five goods
                // collapsed become five rows labelled "收起".
                showGoods(tvSeeMore.isSelected() ? 2 : goodsCount);
                tvSeeMore.setSelected(!tvSeeMore.isSelected());
                tvSeeMore.setText("共" + goodsCount + "件商品 " + (tvSeeMore.isSelected() ? "收起" : "查看"));
                break;
            case R.id.tvChooseDate:
                // Sends one skuId/quantity pair per line; the reply comes through
                // getSendDateSucc2.
                List<GoodsTimeBean> goodsTimeBeans = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    goodsTimeBeans.add(new GoodsTimeBean(mList.get(i).getSkuId(), mList.get(i).getQuantity()));
                }
                mPresenter.getSendDate(goodsTimeBeans);
                break;
            case R.id.tvPriceDetail:
                // Points are passed only when the switch is on, matching what getRealPrice
                // subtracted.
                mRealPricePopupWindow.show(totalPrice, realPrice, curTransType, curFreightBean, payTogether, curCardBean, ivSwitch.isSelected() ? canUseScore : 0);
                break;
            case R.id.tvSure:
                // Proceeds only when FastClickUtil.isFastClick() returns true, and then only when
                // tvSure is selected.
                if (!FastClickUtil.isFastClick()) {
                    return;
                }
                if (!tvSure.isSelected()) {
                    return;
                }
                choosePayPopupWindow.show(realPrice);
                break;
            case R.id.ivSwitch:
                // Toggling points changes realPrice, so the total is recomputed straight away.
                ivSwitch.setSelected(!ivSwitch.isSelected());
                getRealPrice();
                break;
            case R.id.clAddress:
                // Request code 100 is the one handled in onActivityResult.
                starActivity(MyAddressActivity.class, "choose", true, 100);
                break;
            case R.id.left_but_view:
                finish();
                break;
        }
    }

    /**
     * Each of the three days is optional. Its hour strings become unselected SendHourBean entries,
     * and the date string is passed as both constructor arguments.
     */
    private void getAllSendDate(OrderSendDateResulBean bean) {
        firstDay = null;
        secondDay = null;
        thirdDay = null;
        if (bean.getToday() != null) {
            firstDay = new SendDateDayBean(bean.getToday().getDate(), bean.getToday().getDate());
            List<SendHourBean> time = new ArrayList<>();
            for (String day : bean.getToday().getTime()) {
                time.add(new SendHourBean(false, day));
            }
            firstDay.setHourList(time);
        }

        if (bean.getTomorrow() != null) {
            secondDay = new SendDateDayBean(bean.getTomorrow().getDate(), bean.getTomorrow().getDate());
            List<SendHourBean> time = new ArrayList<>();
            for (String day : bean.getTomorrow().getTime()) {
                time.add(new SendHourBean(false, day));
            }
            secondDay.setHourList(time);
        }

        if (bean.getDayAfterTomorrow() != null) {
            thirdDay = new SendDateDayBean(bean.getDayAfterTomorrow().getDate(), bean.getDayAfterTomorrow().getDate());
            List<SendHourBean> time = new ArrayList<>();
            for (String day : bean.getDayAfterTomorrow().getTime()) {
                time.add(new SendHourBean(false, day));
            }
            thirdDay.setHourList(time);
        }

        // With no day at all the popup is not opened, and only a toast is shown.
        if (firstDay == null && secondDay == null && thirdDay == null) {
            shortToast("无可用配送时间");
            return;
        }
        mChooseSendDatePopupWindow.show(firstDay, secondDay, thirdDay);
    }


    /**
     * Calendar.add on DAY_OF_WEEK moves by whole days, so index 1 gives tomorrow formatted as
     * yyyy-MM-dd.
     */
    private String getDateOfDay(int index) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_WEEK, index);
        long nextdayTime = calendar.getTimeInMillis();
        return DateUtils.getTime(nextdayTime, "yyyy-MM-dd");
    }

    /**
     * Same date as getDateOfDay, followed by the stored end hour without zero padding; for
     * example, hour 9 appends " 9:00:00".
     */
    private String getEndDateOfDay(int index) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_WEEK, index);
        long nextdayTime = calendar.getTimeInMillis();
        return DateUtils.getTime(nextdayTime, "yyyy-MM-dd") + " " + MyApplication.getInstances().getEndHour() + ":00:00";
    }

    /**
     * Rebuilds the list from scratch and draws min(goodsCount, count) rows taken from the start of
     * mList by position.
     */
    private void showGoods(int count) {
        llGoods.removeAllViews();
        for (int i = 0; i < Math.min(goodsCount, count); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_order_confirm_goods, null, false);
            SimpleDraweeView ivCover = view.findViewById(R.id.ivCover);
            ImagePipelineConfigUtils.setImgForWh(ivCover, HttpConstants.BASE_IMAGE + mList.get(i).getSpu().getImage(), 512, 512);
            TextView tvName = view.findViewById(R.id.tvName);
            tvName.setText(mList.get(i).getSpu().getName());
            TextView tvSpices = view.findViewById(R.id.tvSpices);
            StringBuilder builder = new StringBuilder();
            for (GoodsSpecBean specBean : mList.get(i).getSpecs()) {
                if (builder.length() > 0) {
                    builder.append(" | ");
                }
                // For the two spec descriptions matched here, the description itself is shown;
                // every other spec shows its content. Entries are joined with " | ".
                builder.append(specBean.getDescs().equals("切块") ? "切块" : (specBean.getDescs().equals("宰杀") ? "宰杀" : specBean.getContent()));
            }
            tvSpices.setText(builder.toString());
            TextView tvUnitPrice = view.findViewById(R.id.tvUnitPrice);
            // The size span starts at index 1, so only the amount after the currency sign is
            // enlarged. For example, unit 3.5 times quantity 2 shows "₱7.00" as the line price.
            tvUnitPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.5f, "₱" + format.format(mList.get(i).getUnitPrice()), 1));
            TextView tvCount = view.findViewById(R.id.tvCount);
            tvCount.setText("x" + mList.get(i).getQuantity());
            TextView tvPrice = view.findViewById(R.id.tvPrice);
            tvPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.5f, "₱" + format.format(mList.get(i).getUnitPrice() * mList.get(i).getQuantity()), 1));
            llGoods.addView(view);
        }
    }

    @Override
    protected void addListener() {
    }

    @Override
    protected void bindViewAndModel() {
        mPresenter.bindModeAndView(mModel, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick is handled, and data is then read without a null check.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 100:
                    curAddressBean = (AddressBean) data.getSerializableExtra("address");
                    tvPerson.setText("收货人: " + curAddressBean.getContactPerson());
                    tvAddressDetail.setText(curAddressBean.getAddress() + " " + curAddressBean.getHouseNumber());
                    tvPhone.setText(curAddressBean.getPhone());
                    tvEmptyAddress.setVisibility(View.GONE);
                    // Clears the old freight so onPaySelect refuses to submit until freight for
                    // the new address arrives in getFrieghtSucc.
                    curFreightBean = null;
                    mPresenter.getFreightByAddress(curAddressBean.getId());

                    break;
            }
        }
    }

    /**
     * The two actions this screen reacts to in onReceive.
     */
    @Override
    public String[] filterActions() {
        return new String[]{"ACTION_PAY_SUCC", "ACTION_PAY_FAIL"};
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if ("ACTION_PAY_SUCC".equals(intent.getAction())) {
            dismissLoading();
            // payType 6 uses the order-submitted wording; every other type reports a completed
            // payment.
            shortToast(payType == 6 ? "提交订单成功,请在订单模块查看" : "支付成功,请在订单模块查看");
            finish();
        } else if ("ACTION_PAY_FAIL".equals(intent.getAction())) {
            dismissLoading();
            Toast.makeText(this, "支付失败... 请在我的订单中查看", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void getAddressSucc(List<AddressBean> bean) {
        addressBeans.clear();
        addressBeans.addAll(bean);
        // With no address, submission is disabled and no freight request is made.
        if (addressBeans.size() == 0) {
            tvEmptyAddress.setVisibility(View.VISIBLE);
            tvSure.setSelected(false);
            tvSure.setText("提交订单");
        } else {
            tvSure.setSelected(true);
            boolean has_selected = false;
            // Takes the first address whose isDefault is "ENABLE"; otherwise it falls back to the
            // first in the list. Each path requests freight for the chosen address.
            for (AddressBean addressBean : addressBeans) {
                if (addressBean.getIsDefault().equals("ENABLE")) {
                    tvPerson.setText("收货人: " + addressBean.getContactPerson());
                    tvAddressDetail.setText(addressBean.getAddress() + " " + addressBean.getHouseNumber());
                    tvPhone.setText(addressBean.getPhone());
                    curAddressBean = addressBean;
                    has_selected = true;
                    mPresenter.getFreightByAddress(curAddressBean.getId());
                    break;
                }
            }
            if (!has_selected) {
                curAddressBean = addressBeans.get(0);
                tvPerson.setText("收货人: " + addressBeans.get(0).getContactPerson());
                tvAddressDetail.setText(addressBeans.get(0).getAddress() + " " + addressBeans.get(0).getHouseNumber());
                tvPhone.setText(addressBeans.get(0).getPhone());
                mPresenter.getFreightByAddress(curAddressBean.getId());
            }
        }
    }

    /**
     * Keeps vouchers whose threshold is at most the total, in their original order. For a total of
     * 50, a 50 threshold is kept and a 60 threshold is dropped.
     */
    private List<CardListBean> getCanUseCard(float totalPrice, List<CardListBean> list) {
        List<CardListBean> canUseCard = new ArrayList<>();
        for (CardListBean cardListBean : list) {
            if (cardListBean.getSatisfyAmount() <= totalPrice) {
                canUseCard.add(cardListBean);
            }
        }
        return canUseCard;
    }

    private ChooseCardAdapter chooseCardAdapter;

    /**
     * Only vouchers usable at totalPrice are kept, then sorted so the largest reduction comes
     * first.
     */
    @Override
    public void getCardSucc(List<CardListBean> list) {
        cardListBeans.clear();
        cardListBeans.addAll(getCanUseCard(totalPrice, list));
        if (cardListBeans.size() > 0) {
            // Sorts in descending order of reduction; Collections.sort is stable, so equal
            // reductions keep the server order.
            Collections.sort(cardListBeans, new Comparator<CardListBean>() {
                @Override
                public int compare(CardListBean o1, CardListBean o2) {
                    if (o1.getReduceAmount() == o2.getReduceAmount()) {
                        return 0;
                    }
                    return o1.getReduceAmount() > o2.getReduceAmount() ? -1 : 1;
                }
            });
            // The largest voucher is marked, auto-selected and applied at once.
            cardListBeans.get(0).setMostValue(true);
            cardListBeans.get(0).setSelect(true);
            curCardBean = cardListBeans.get(0);
            getRealPrice();
        }
        // tvCard is shown only when no voucher qualifies.
        tvCard.setVisibility(cardListBeans.size() != 0 ? View.GONE : View.VISIBLE);
        chooseCardAdapter.notifyDataSetChanged();
    }

    /**
     * The freight result always triggers the voucher request at the end, even when no platform
     * option exists.
     */
    @Override
    public void getFrieghtSucc(OrderFreightBean bean) {
        mOrderFreightBean = bean;
        // Without a platform freight option, submission is disabled and curFreightBean keeps its
        // previous value.
        if (bean.getPlatform() == null || bean.getPlatform().size() <= 0) {
            tvSure.setSelected(false);
        } else {
            tvSure.setSelected(true);
            curFreightBean = bean.getPlatform().get(0);
            // Freight is charged only when the goods total is below the option's threshold. For
            // example, threshold 100 and total 80 set payTogether true, and the label reads
            // "差₱20.0包邮".
            payTogether = totalPrice < curFreightBean.getConsum();
            tvPayTogether.setText(getPayTogetherText(curFreightBean.getConsum() - totalPrice));
            // Shows "(包邮) " when the total reaches the threshold, otherwise the fee in brackets.
            tvTransFee.setText(SpannerableTextUtil.getInstance().getColorSpan(R.color.color_00b05a, "(" + (totalPrice >= curFreightBean.getConsum() ? "包邮) " : ("₱" + curFreightBean.getFreight() + ") ")), 0));
            getRealPrice();
        }
        mPresenter.getCardList(0);
    }

    /**
     * Negative differences are clamped to 0. For example, 20.0 gives "差₱20.0包邮  去拼单": the sign at
     * index 1 is shrunk, indices 1–6 ("₱20.0") are red, and the last three characters are green.
     */
    public SpannableStringBuilder getPayTogetherText(float difference) {
        float max = Math.max(0.0f, difference);
        SpannableStringBuilder builder = new SpannableStringBuilder("差₱" + max + "包邮  去拼单");
        RelativeSizeSpan span1 = new RelativeSizeSpan(0.85f);

        ForegroundColorSpan span2 = new ForegroundColorSpan(ColorUtil.getInstance().getColor(R.color.color_df3436));
        ForegroundColorSpan span3 = new ForegroundColorSpan(ColorUtil.getInstance().getColor(R.color.color_00b05a));

        builder.setSpan(span1, 1, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(span2, 1, ("" + max).length() + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(span3, builder.length() - 3, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    /**
     * Set at the start of onPaySelect, and read by getOrderInfoSucc, testPaySucc and onReceive.
     */
    private int payType;
    /**
     * The last placed order, read by the handler's pay-by-friend share case.
     */
    private OrderResultBean orderResultBean;


    @Override
    public void getOrderInfoSucc(OrderResultBean bean) {
        orderResultBean = bean;
        shortToast("下单成功");
        sendBroadcast(new Intent("ACTION_MAKE_ORDER_FROM_CAR"));
        // Branches on the pay type chosen in the popup; types 0 and 1 need a second request for
        // payment parameters.
        switch (payType) {
            case 4:
            case 3:
                // Hands the order id to the pay-by-friend screen and closes this one.
                starActivity(PayByFriendActivity.class, "id", bean.getOrderId());
                finish();
                break;
            case 5:
                // This route and types 0 and 1 use the order's sn, while 3, 4 and 6 use its
                // orderId.
                mPresenter.cornPay(bean.getSn());
                break;
            case 6:
                mPresenter.payAfter(bean.getOrderId());
                break;
            case 2:
                // Dismissing this popup finishes the activity through the listener set in
                // initEveryOne.
                centerPopupWindowWindow.show("请用G-Cash转账后，将截图发给客服");
                break;
            case 0:
            case 1:
                // The payment parameters come back in testPaySucc, which reads the same payType.
                mPresenter.getOrderPayInfo(bean.getSn(), payType);
                break;
        }
    }

    /**
     * Sends a webpage message to a WeChat chat session. It uses the downloaded thumbnail when one
     * exists, otherwise the app logo, and takes the description from the first cart line.
     */
    private void sharePayByFrientWx(String id) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = HttpConstants.SHARE_PAY_URL + id;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "我在菲鲜生挑了样好东西，请你帮我付个款吧";
        msg.description = mList.get(0).getSpu().getName();
        msg.setThumbImage(bitmap == null ? BitmapFactory.decodeResource(getResources(),
                R.mipmap.ic_app_logo) : bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        MyApplication.getInstances().getIwxapi().sendReq(req);
    }

    /**
     * Stores the rate app-wide and prints it with four decimals; getRealPrice reuses it for the
     * converted total.
     */
    @Override
    public void getExchangeSucc(Double data) {
        MyApplication.getInstances().setExchange(data);
        tvExchange.setText("(汇率¥1.00=₱" + String.format("%.4f", MyApplication.getInstances().getExchange()) + ")");
    }

    /**
     * Both curFreightBean and curAddressBean are dereferenced here, so the freight and address
     * steps must have finished first.
     */
    @Override
    public void initSpellOrderSucc(String data) {
        Map<String, String> params = new HashMap<>();
        params.put("freightId", curFreightBean.getId());
        params.put("receiptId", curAddressBean.getId());
        params.put("spellId", data);
        mPresenter.getSpellOrder(params);
    }

    /**
     * The share popup carries the new spell id back through onShareSelect.
     */
    @Override
    public void generateSpellOrderSucc(SpellOrderBean data) {
        shortToast("发起拼单成功");
        sendBroadcast(new Intent("ACTION_MAKE_ORDER_FROM_CAR"));
        Log.e("wt", data.getId() + "---" + data.getUserId1());
        mChooseSharePopupWindow.show(data.getId());
    }

    @Override
    public void orderConfirmSucc(OrderResultBean bean) {
    }


    /**
     * Type 0 hands the signed order string to Alipay. Type 1 builds a WeChat PayReq from the
     * returned fields.
     */
    @Override
    public void testPaySucc(PayInfoBean payInfoBean) {
        switch (payType) {
            case 0:
                dismissload();
                payForAli(payInfoBean.getJsonString());
                break;
            case 1:
                dismissload();
                // Without WeChat installed, it stops with a toast and no request is sent.
                if (!MyApplication.getInstances().getIwxapi().isWXAppInstalled()) {
                    Toast.makeText(OrderConfirmFromCarActivity.this, "未安装微信", Toast.LENGTH_LONG).show();
                    break;
                }
                PayReq req = new PayReq();
                req.appId = payInfoBean.getWxOrderPayBean().getAppid();
                req.partnerId = payInfoBean.getWxOrderPayBean().getPartnerid();
                req.prepayId = payInfoBean.getWxOrderPayBean().getPrepayid();
                // WeChat's app-pay request takes this fixed package value.
                req.packageValue = "Sign=WXPay";
                req.nonceStr = payInfoBean.getWxOrderPayBean().getNoncestr();
                req.timeStamp = payInfoBean.getWxOrderPayBean().getTimestamp() + "";
                req.sign = payInfoBean.getWxOrderPayBean().getSign();
                WXPayResultUti.getInstance().setPayType(0);
                MyApplication.getInstances().getIwxapi().sendReq(req);
                break;
        }
    }

    @Override
    public void payCallbackSucc() {
        shortToast("支付成功");
        sendBroadcast(new Intent("ACTION_PAY_SUCC"));
        finish();
    }

    /**
     * PayTask.payV2 blocks, so it runs on a new thread. Its result map goes to mHandler as message
     * 2, which closes the loading dialog and broadcasts the outcome.
     */
    private void payForAli(final String params) {
        changeLoad("支付中...");

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask needs the activity; the second payV2 argument asks the SDK to show its
                // own loading view.
                PayTask alipay = new PayTask(mActivity);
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
     * resid is ignored; only the hint text reaches the loading dialog.
     */
    @Override
    public void showLoading(int resid, String hit) {
        changeLoad(hit);
    }

    @Override
    public void dismissLoading() {
        dismissload();
    }

    @Override
    public void httpError(String hit) {
        shortToast(hit);
    }


    /**
     * Full "yyyy-MM-dd HH:mm" value from the date popup; onPaySelect refuses to submit while it is
     * empty.
     */
    private String sendDate;

    @Override
    public void onDateSelect(String day, String hour) {
        sendDate = day;
        // Days after today show their date plus the hour; today shows "今天" plus the hour.
        tvDate.setText((DateUtils.isOverToday(day, "yyyy-MM-dd HH:mm") ?
                (DateUtils.formatDateStr(day, "yyyy-MM-dd HH:mm", "yyyy-MM-dd") + " ") : "今天 ")
                + hour);
    }

    /**
     * Recomputes realPrice from totalPrice each time, in this order: voucher, points cap, points,
     * freight, then the 0.01 floor. For example: total 80, voucher 5 gives 75; 1250 points cap to
     * 1200 and take off 12 to give 63; a freight of 10 below threshold gives 73.
     */
    public void getRealPrice() {
        realPrice = totalPrice;
        float cardPrice = 0.0f;
        // cardPrice collects the voucher and points discount shown in the goods-count line.
        if (curCardBean != null) {
            realPrice -= curCardBean.getReduceAmount();
            cardPrice += curCardBean.getReduceAmount();
        }

        // The (int) cast applies to realPrice before multiplying, so the cap is whole pesos times
        // 100. For example, realPrice 12.7 gives 1200 points. The cap is rebuilt from the points
        // balance on every call, so it rises again when a voucher is removed.
        canUseScore = Math.min(MyApplication.getInstances().getUserInfoBean().getLastScore() / 100 * 100, (int) realPrice * 100);
        // canUseScore/100 is integer division, so only whole pesos are taken off, for example 1200
        // points give 12.
        if (ivSwitch.isSelected()) {
            realPrice -= canUseScore / 100;
            cardPrice += canUseScore / 100;
        }

        // Freight is added only while the goods total is below the chosen option's threshold.
        if (curFreightBean != null && payTogether) {
            realPrice += curFreightBean.getFreight();
        }
        // Discounts can exceed the total, so the payable amount never drops below 0.01.
        if (realPrice <= 0) {
            realPrice = 0.01f;
        }
        tvGoodsCount.setText(getGoodsCountText(cardPrice));
        tvRealPriceF.setText(getRealPriceF(realPrice));
        // A zero rate means it has not been loaded yet; it is requested again, and the converted
        // total waits for the next call.
        if (MyApplication.getInstances().getExchange() != 0) {
            tvExchange.setText("(汇率¥1.00=₱" + String.format("%.4f", MyApplication.getInstances().getExchange()) + ")");
            // Converts pesos to yuan by dividing by the rate and shows at least 0.01.
            tvRealPriceC.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.5f, "￥" + String.format("%.2f", Math.max(0.01f, realPrice / MyApplication.getInstances().getExchange())), 1));
        } else {
            mPresenter.getExchange();
        }
    }

    /**
     * 0 means the platform group; any other value means the third-party group. It is passed to the
     * price-detail popup.
     */
    private int curTransType = 0;
    /**
     * True when totalPrice is below the chosen freight's threshold; getRealPrice adds freight only
     * then.
     */
    private boolean payTogether = false;

    /**
     * Always takes the first option of the chosen group. getRealPrice runs again after payTogether
     * is recomputed, so the final total uses the new threshold.
     */
    @Override
    public void onFreightSelect(int type) {
        curTransType = type;
        if (type == 0) {
            curFreightBean = mOrderFreightBean.getPlatform().get(0);
            getRealPrice();
            // Labels the fee free only when it is exactly 0. The colour span covers the group
            // name, four characters here and five in the third-party branch.
            tvTransFee.setText(SpannerableTextUtil.getInstance().getColorSpan(R.color.color_00b05a, "平台配送" + " (" + (curFreightBean.getFreight() == 0.0f ? "包邮) " : ("₱" + curFreightBean.getFreight() + ") ")), 0, 4));
        } else {
            curFreightBean = mOrderFreightBean.getThird().get(0);
            getRealPrice();
            tvTransFee.setText(SpannerableTextUtil.getInstance().getColorSpan(R.color.color_00b05a, "第三方配送" + " (" + (curFreightBean.getFreight() == 0.0f ? "包邮) " : ("₱" + curFreightBean.getFreight() + ") ")), 0, 5));
        }
        payTogether = totalPrice < curFreightBean.getConsum();
        getRealPrice();
        tvPayTogether.setText(getPayTogetherText(curFreightBean.getConsum() - totalPrice));
    }

    /**
     * Filled by the worker thread in onShareSelect, and used as the thumbnail by both share
     * methods.
     */
    private Bitmap bitmap;

    /**
     * Reuses the tvSure click path, including the fast-click and selected-state checks.
     */
    @Override
    public void onPriceSure() {
        onViewClicked(tvSure);
    }

    /**
     * Only type 0 does anything here. It stores the spell id, fetches the first line's image off
     * the main thread, then posts message 0 to share and close.
     */
    @Override
    public void onShareSelect(int type, String spellId) {
        curSpellId = spellId;
        if (type == 0) {
            changeLoad("准备分享中...");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    OrderConfirmFromCarActivity.this.bitmap = GetImageUtil.getInstance().getBitMBitmap(HttpConstants.BASE_IMAGE + mList.get(0).getSpu().getImage());
                    mHandler.sendEmptyMessage(0);
                }
            }).start();
        }
    }

    private void shareSpellByWx(String spellId) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = HttpConstants.SHARE_SPELL_URL + spellId;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // The title uses the shortfall to the freight threshold, so curFreightBean must be set.
        msg.title = "还差₱" + (curFreightBean.getConsum() - totalPrice) + ", 和我一起拼单吧";
        msg.description = mList.get(0).getSpu().getName();
        msg.setThumbImage(bitmap == null ? BitmapFactory.decodeResource(getResources(),
                R.mipmap.ic_app_logo) : bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        MyApplication.getInstances().getIwxapi().sendReq(req);
    }

    private ChooseSharePopupWindow mChooseSharePopupWindow;


    @Override
    public void onPaySelect(int payType) {
        // payType is stored before validation, so it keeps the last choice even when submission
        // stops early.
        this.payType = payType;
        if (curAddressBean == null) {
            shortToast("请先选择收获地址");
            return;
        }
        if (curFreightBean == null) {
            shortToast("未查询到相匹配的运费");
            return;
        }
        if (TextUtils.isEmpty(sendDate)) {
            shortToast("请选择配送时间");
            return;
        }
        // Uses every cart line's id, joined with commas, as the cartIds value.
        StringBuffer stringBuffer = new StringBuffer();
        for (CarGoodsListBean bean : mList) {
            if (stringBuffer.length() > 0) {
                stringBuffer.append(",");
            }
            stringBuffer.append(bean.getId());
        }

        Map<String, String> map = new HashMap<>();
        map.put("freightId", curFreightBean.getId());
        // The note is sent only when the tip field has text.
        if (!TextUtils.isEmpty(etTip.getText().toString())) {
            map.put("note", etTip.getText().toString());
        }
        // Sends the points value from the last getRealPrice run, and only while the switch is on.
        if (ivSwitch.isSelected()) {
            map.put("point", canUseScore + "");
        }
        map.put("cartIds", stringBuffer.toString());
        map.put("time", sendDate);
        // The popup's index selects the pay-type code from AllCode.PAY_TYPE, so it must be a valid
        // index of that array.
        map.put("payType", AllCode.PAY_TYPE[payType]);
        map.put("receiptId", curAddressBean.getId());
        if (curCardBean != null) {
            map.put("voucherId", curCardBean.getId());
        }
        // The placed order comes back in getOrderInfoSucc, which carries on with the payment route
        // for payType.
        mPresenter.getOrderFromCar(map);
    }

}
