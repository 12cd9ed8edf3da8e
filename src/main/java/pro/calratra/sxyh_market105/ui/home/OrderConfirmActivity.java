/*
 * Runs the order confirmation screen for buying one goods item directly. The item, its spec ids
 * and the quantity come from the launching intent. The screen then loads addresses, then freight
 * for the chosen address, then vouchers that fit the goods total, and getRealPrice recomputes the
 * payable amount after each change. Server steps go through the presenter and answer through the
 * OrderConfirmView callbacks, while the popups report back through the listener interfaces this
 * class implements. Buying runs tvSure, then the pay-type popup, then onPaySelect, which needs an
 * address, a freight and a delivery time; orderConfirmSucc then branches on the stored payType,
 * and payment broadcasts end in onReceive.
 */
package pro.calratra.sxyh_market105.ui.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

import java.io.IOException;
import java.net.URL;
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
import pro.calratra.sxyh_market105.ben.CardListBean;
import pro.calratra.sxyh_market105.ben.FreightBean;
import pro.calratra.sxyh_market105.ben.GoodsDetailBean;
import pro.calratra.sxyh_market105.ben.GoodsQuoteBean;
import pro.calratra.sxyh_market105.ben.GoodsTimeBean;
import pro.calratra.sxyh_market105.ben.OnceBuySepllRequestBean;
import pro.calratra.sxyh_market105.ben.OrderFreightBean;
import pro.calratra.sxyh_market105.ben.OrderResultBean;
import pro.calratra.sxyh_market105.ben.OrderSendDateResulBean;
import pro.calratra.sxyh_market105.ben.PayInfoBean;
import pro.calratra.sxyh_market105.ben.SendDateDayBean;
import pro.calratra.sxyh_market105.ben.SendHourBean;
import pro.calratra.sxyh_market105.ben.ShopOpenTimeBean;
import pro.calratra.sxyh_market105.ben.SpellCartsBean;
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

public class OrderConfirmActivity extends BaseActivity<OrderConfirmPresenter, BaseModel>
        implements OrderConfirmView,
        ChooseSendDatePopupWindow.OnDateSelectListener, ChooseFreightPopupWindow.OnFreightSelectListener,
        RealPricePopupWindow.OnPriceSureListener, ChooseSharePopupWindow.OnShareSelectListener,
        ChoosePayPopupWindow.OnPayTypeSelectSureListener {

    /**
     * Each popup below is built once in initEveryOne with this activity as its listener, so the
     * user's choices come back through onDateSelect, onFreightSelect, onPriceSure, onShareSelect
     * and onPaySelect.
     */
    private ChooseSendDatePopupWindow mChooseSendDatePopupWindow;
    private ChooseFreightPopupWindow mChooseFreightPopupWindow;
    private RealPricePopupWindow mRealPricePopupWindow;
    private ChooseSharePopupWindow mChooseSharePopupWindow;
    private ChoosePayPopupWindow choosePayPopupWindow;
    /**
     * Notice popup whose dismiss listener, set in initEveryOne, finishes the activity;
     * orderConfirmSucc shows it for payType 2.
     */
    private CenterPopupWindowWindow centerPopupWindowWindow;

    /**
     * Renders cardListBeans; its click callback in initEveryOne rewrites the selection flags and
     * curCardBean, then recomputes the price.
     */
    private ChooseCardAdapter chooseCardAdapter;
    @BindView(R.id.clBottom)
    ConstraintLayout clBottom;
    @BindView(R.id.tvTransFee)
    TextView tvTransFee;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tvNotScore)
    TextView tvNotScore;
    @BindView(R.id.tvPerson)
    TextView tvPerson;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAddressDetail)
    TextView tvAddressDetail;
    @BindView(R.id.tvGuide)
    TextView tvGuide;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.llGoods)
    LinearLayout llGoods;
    @BindView(R.id.tvCard)
    TextView tvCard;
    @BindView(R.id.tvGoodsCount)
    TextView tvGoodsCount;
    @BindView(R.id.tvPayTogether)
    TextView tvPayTogether;
    @BindView(R.id.title_name_view)
    TextView titleNameView;
    @BindView(R.id.recyclerViewCard)
    RecyclerView recyclerViewCard;
    @BindView(R.id.tvPayTogetherPrice)
    TextView tvPayTogetherPrice;
    @BindView(R.id.tvChooseFee)
    TextView tvChooseFee;
    @BindView(R.id.clPayTogether)
    ConstraintLayout clPayTogetTher;
    @BindView(R.id.tvEmptyAddress)
    TextView tvEmptyAddress;
    /**
     * The selected state of tvSure acts as the submit switch. It is set once an address and a
     * platform freight are known, it is cleared when there is no address or no platform freight,
     * and onViewClicked ignores taps while it is unselected.
     */
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.tvChooseDate)
    TextView tvChooseDate;
    @BindView(R.id.tvSeeMore)
    TextView tvSeeMore;
    @BindView(R.id.etTip)
    EditText etTip;
    /**
     * Selected means points are applied: getRealPrice deducts them only in that state, and
     * onPaySelect sends the point field only then.
     */
    @BindView(R.id.ivSwitch)
    ImageView ivSwitch;
    @BindView(R.id.tvChooseScore)
    TextView tvChooseScore;
    @BindView(R.id.ivCal)
    ImageView ivCal;
    @BindView(R.id.tvExchnage)
    TextView tvExchange;
    @BindView(R.id.tvChooseCard)
    TextView tvChooseCard;
    @BindView(R.id.tvRealPriceC)
    TextView tvRealPriceC;
    @BindView(R.id.tvRealPriceF)
    TextView tvRealPriceF;
    private float totalPrice = 0;//总的商品 价格
    private float realPrice = 0;//实际要付的价格 包含券使用
    private int payType;//支付方式, 对应AllCode.PAY_TYPE的下标
    /**
     * Filled from getAddressSucc; cardListBeans keeps only vouchers whose threshold the goods
     * total meets, sorted by reduce amount, and is the same list the card adapter and item
     * decoration read.
     */
    private List<AddressBean> addressBeans = new ArrayList<>();
    private List<CardListBean> cardListBeans = new ArrayList<>();
    /**
     * Item from the "bean" extra; the extras "specId", "specStr" and "goodsCount" (default 1)
     * complete the order line and are read again wherever they are needed.
     */
    private GoodsDetailBean goodsDetailBean;
    /**
     * Group-order id stored by onShareSelect and read by the handler's message 0 to build the
     * share link.
     */
    private String curSpellId;
    /**
     * Set by getAddressSucc or onActivityResult; onPaySelect refuses to submit while it is null.
     */
    private AddressBean curAddressBean;
    /**
     * Reset to null when a new address is picked, so the old address's freight is not reused
     * before getFrieghtSucc answers; onPaySelect refuses to submit while it is null.
     */
    private FreightBean curFreightBean;
    /**
     * Null means no voucher is used; otherwise getRealPrice subtracts its reduce amount.
     */
    private CardListBean curCardBean;
    /**
     * Points to spend; getRealPrice keeps it in whole hundreds, and 100 points take one peso off
     * because the deduction divides it by 100.
     */
    private int canUseScore = 0;
    /**
     * Last submitted order; the handler's message 1 reads its order id.
     */
    private OrderResultBean orderResultBean;
    private int curTransType = 0;//0 平台  1 第三方
    /**
     * True when the quantity asked for is above the repertory of the matching quote; it is only
     * set in initEveryOne.
     */
    private boolean isMutilTimeSent = false;
    /**
     * True while the goods total is below the freight option's consum threshold; getRealPrice adds
     * the freight only then, and the pay-together text shows the remaining gap.
     */
    private boolean payTogether = false;
    /**
     * Up to three delivery days rebuilt by getAllSendDate from each server reply; a missing day
     * stays null and is passed to the date popup as null.
     */
    private SendDateDayBean firstDay;
    private SendDateDayBean secondDay;
    private SendDateDayBean thirdDay;
    /**
     * Thumbnail downloaded on a worker thread in onShareSelect; both share methods fall back to
     * the app logo while it is null.
     */
    private Bitmap bitmap;
    /**
     * Two-decimal pattern used by getRealPriceF, so 23.5 prints as "23.50".
     */
    private DecimalFormat format = new DecimalFormat("0.00");
    /**
     * Full freight reply kept so onFreightSelect can switch between the platform and third-party
     * option lists.
     */
    private OrderFreightBean mOrderFreightBean;
    /**
     * Delivery time in "yyyy-MM-dd HH:mm" form set by onDateSelect and sent as the order's time;
     * onPaySelect stops with a toast while it is empty.
     */
    private String sendDate;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissLoading();
            switch (msg.what) {
                // Needs orderResultBean to be set by an earlier orderConfirmSucc, since it shares
                // a pay-by-friend link for that order id.
                case 1:
                    sharePayByFrientWx(orderResultBean.getOrderId());
                    break;
                // Posted once the thumbnail download in onShareSelect ends; the screen closes as
                // soon as the share request is sent.
                case 0:
                    shareSpellByWx(curSpellId);
                    finish();
                    break;
                case 2:
                    // Result map posted by payForAli. The outcome is both toasted and broadcast,
                    // and the broadcast actions are among those onReceive handles.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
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

    @Override
    protected void addListener() {

    }

    @Override
    protected void bindViewAndModel() {
        mPresenter.bindModeAndView(mModel, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    protected void initEveryOne() {
        mPresenter.getExchange();
        mPresenter.getShopOpenTime();
        setDefaultBar();
        titleNameView.setText("确认订单");
        goodsDetailBean = (GoodsDetailBean) getIntent().getSerializableExtra("bean");
        tvSeeMore.setVisibility(View.GONE);
        llGoods.removeAllViews();
        View view = LayoutInflater.from(this).inflate(R.layout.item_order_confirm_goods, null, false);
        ImagePipelineConfigUtils.setImgForWh((SimpleDraweeView) view.findViewById(R.id.ivCover), HttpConstants.BASE_IMAGE + goodsDetailBean.getImage(), 512, 512);
        ((TextView) view.findViewById(R.id.tvName)).setText(goodsDetailBean.getName());
        ((TextView) view.findViewById(R.id.tvSpices)).setText(getIntent().getStringExtra("specStr"));
        TextView tvUnitPrice = view.findViewById(R.id.tvUnitPrice);
        // This loop does not break, so the price of the last quote matching the chosen specs wins,
        // or 0 when none matches. For example, price 12.5 with goodsCount 3 gives totalPrice 37.5.
        float curPrice = 0;
        for (GoodsQuoteBean quoteBean : goodsDetailBean.getQuotes()) {
            if (judgeQuote(quoteBean)) {
                curPrice = quoteBean.getPrice();
            }
        }
        // Unlike the price loop, this one stops at the first matching quote.
        for (GoodsQuoteBean quoteBean : goodsDetailBean.getQuotes()) {
            if (judgeQuote(quoteBean)) {
                isMutilTimeSent = quoteBean.getRepertory() < getIntent().getIntExtra("goodsCount", 1);
                break;
            }
        }
        DecimalFormat format = new DecimalFormat("0.00");

        tvUnitPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.5f, "₱ " + format.format(curPrice), 1));
        ((TextView) view.findViewById(R.id.tvCount)).setText("x" + getIntent().getIntExtra("goodsCount", 1));
        ((TextView) view.findViewById(R.id.tvPrice)).setText(SpannerableTextUtil.getInstance().getSizeSpan(1.5f, "₱ " + format.format(getIntent().getIntExtra("goodsCount", 1) * curPrice), 1));
        totalPrice = curPrice * getIntent().getIntExtra("goodsCount", 1);
        realPrice = totalPrice;
        llGoods.addView(view);
        tvRealPriceF.setText(getRealPriceF(totalPrice));
        tvGoodsCount.setText(getGoodsCountText(0));
        mChooseSendDatePopupWindow = new ChooseSendDatePopupWindow(this, this);
        mChooseFreightPopupWindow = new ChooseFreightPopupWindow(this, this);
        mRealPricePopupWindow = new RealPricePopupWindow(this, this);
        mChooseSharePopupWindow = new ChooseSharePopupWindow(this, this);
        choosePayPopupWindow = new ChoosePayPopupWindow(this, this);
        centerPopupWindowWindow = new CenterPopupWindowWindow(this);
        // Closing the notice popup ends the screen, so an order placed with payType 2 returns the
        // user to the previous page.
        centerPopupWindowWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //提示弹窗关闭后结束当前页面
                finish();
            }
        });
        mChooseSharePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        recyclerViewCard.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Cards get 9dp at the outer edges and 3dp between neighbours. A single card sits at
        // position 0 and so gets 9dp left and 3dp right.
        recyclerViewCard.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                if (pos == 0) {
                    outRect.left = DisplayUtil.dip2px(mActivity, 9);
                    outRect.right = DisplayUtil.dip2px(mActivity, 3);
                } else if (pos == cardListBeans.size() - 1) {
                    outRect.left = DisplayUtil.dip2px(mActivity, 3);
                    outRect.right = DisplayUtil.dip2px(mActivity, 9);
                } else {
                    outRect.left = DisplayUtil.dip2px(mActivity, 3);
                    outRect.right = DisplayUtil.dip2px(mActivity, 3);
                }
            }
        });
        recyclerViewCard.setAdapter(chooseCardAdapter = new ChooseCardAdapter(this, cardListBeans, new IOnItemClick<CardListBean>() {
            @Override
            public void onItemClick(int pos, int type, CardListBean data) {
                // Type 0 is the "don't use" choice: every flag is cleared and curCardBean becomes
                // null. Any other type leaves only the tapped card selected. Both paths redraw the
                // list and recompute the price.
                if (type == 0) {//不使用
                    curCardBean = null;
                    for (CardListBean bean : cardListBeans) {
                        bean.setSelect(false);
                    }
                    chooseCardAdapter.notifyDataSetChanged();
                } else {
                    curCardBean = data;
                    for (CardListBean bean : cardListBeans) {
                        bean.setSelect(false);
                    }
                    cardListBeans.get(pos).setSelect(true);
                    chooseCardAdapter.notifyDataSetChanged();
                }
                getRealPrice();
            }
        }));
        // Below one peso no points can apply, so the switch is hidden and cannot be turned on.
        if (realPrice < 1) {
            tvScore.setText("");
            tvNotScore.setText("订单金额过小,不可使用积分");
            ivSwitch.setVisibility(View.GONE);
        } else {
            // Points are rounded down to hundreds and capped at the price in hundredths. For
            // example, 345 points with realPrice 2.5 give min(300, 250) = 250, shown as worth ₱2
            // by integer division. The getRealPrice call just after resets canUseScore to 200.
            canUseScore = (int) Math.min(MyApplication.getInstances().getUserInfoBean().getLastScore() / 100 * 100, realPrice * 100);
            tvScore.setText(MyApplication.getInstances().getUserInfoBean().getLastScore() >= 100 ? "共" + MyApplication.getInstances().getUserInfoBean().getLastScore() + ", 可用" + canUseScore + "积分抵₱" + (canUseScore / 100) : "");
            tvNotScore.setText(MyApplication.getInstances().getUserInfoBean().getLastScore() >= 100 ? "" : "共" + MyApplication.getInstances().getUserInfoBean().getLastScore() + ", 满100可用");
            // With fewer than 100 usable points the switch stays hidden and disabled.
            ivSwitch.setVisibility(canUseScore >= 100 ? View.VISIBLE : View.GONE);
            ivSwitch.setEnabled(canUseScore >= 100);
        }
        getRealPrice();
        // Starts the chain getAddressSucc, then getFrieghtSucc, then getCardSucc, where each reply
        // triggers the next presenter call.
        mPresenter.getMyAddress();

    }

    public boolean judgeQuote(GoodsQuoteBean bean) {
        // The comma-separated "specId" extra must be present. A quote matches only when its spec
        // ids contain every piece, so "3,7" needs both "3" and "7".
        String[] specIds = getIntent().getStringExtra("specId").toString().split(",");
        for (int i = 0; i < specIds.length; i++) {
            if (!bean.getSpecIds().contains(specIds[i])) {
                return false;
            }
        }
        return true;
    }

    public void getRealPrice() {
        // Starting from totalPrice on every call means it can run after any change without
        // stacking discounts. The order is: voucher, then freight (only while payTogether), then
        // the point cap on that subtotal, then the point deduction, then a floor. For example,
        // total 37.5 with a voucher of 5 and freight of 3 gives 35.5; 1234 points cap at 1200;
        // with the switch on the result is 23.5 and the discount shown is 17.
        realPrice = totalPrice;
        float shareAmount = 0;
        if (curCardBean != null) {
            realPrice = realPrice - curCardBean.getReduceAmount();
            shareAmount += curCardBean.getReduceAmount();
        }
        if (curFreightBean != null && payTogether) {
            realPrice = realPrice + curFreightBean.getFreight();
        }

        // The cast binds before the multiply, so only whole pesos count: realPrice 2.75 gives 2 *
        // 100 = 200. The cap is recomputed from the user's points on every call.
        canUseScore = Math.min((int) realPrice * 100, MyApplication.getInstances().getUserInfoBean().getLastScore() / 100 * 100);
        if (ivSwitch.isSelected()) {
            // Integer division, so only whole pesos come off: 1250 points remove 12.
            realPrice = realPrice - canUseScore / 100;
            shareAmount += canUseScore / 100;
        }
        // A discount larger than the price still leaves 0.01 to pay.
        if (realPrice <= 0) {
            realPrice = 0.01f;
        }
        tvGoodsCount.setText(getGoodsCountText(shareAmount));
        tvRealPriceF.setText(getRealPriceF(realPrice));
        // A rate of 0 means it has not loaded yet, so the yuan price is cleared and the rate is
        // asked for again. Since getExchangeSucc does not call this method, the yuan figure fills
        // in on the next recalculation.
        if (MyApplication.getInstances().getExchange() != 0) {
            tvExchange.setText("(汇率¥1.00=₱" + String.format("%.4f", MyApplication.getInstances().getExchange()) + ")");
            tvRealPriceC.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.5f, "￥" + String.format("%.2f", Math.max(realPrice / MyApplication.getInstances().getExchange(), 0.01f)), 1));
        } else {
            tvRealPriceC.setText("");
            mPresenter.getExchange();
        }


    }

    @OnClick({R.id.tvPriceDetail, R.id.tvChooseFee, R.id.left_but_view, R.id.ivCal, R.id.tvRealPriceC, R.id.tvPayTogether, R.id.tvRealPriceF, R.id.clAddress,
            R.id.tvSure, R.id.tvSeeMore, R.id.ivSwitch, R.id.tvChooseDate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvPriceDetail:
                // The points are passed only while the switch is on, so the breakdown matches what
                // getRealPrice deducted.
                mRealPricePopupWindow.show(totalPrice, realPrice, curTransType, curFreightBean, payTogether, curCardBean, ivSwitch.isSelected() ? canUseScore : 0);
                break;
            case R.id.tvPayTogether:
                // Starts a group order from this single cart line with the current freight and
                // address; the reply arrives in initSpellOrderSucc.
                OnceBuySepllRequestBean bean = new OnceBuySepllRequestBean();
                List<SpellCartsBean> carts = new ArrayList<>();
                carts.add(new SpellCartsBean(getIntent().getIntExtra("goodsCount", 1) + "", getIntent().getStringExtra("specId"), goodsDetailBean.getId()));
                bean.setFreight(curFreightBean);
                bean.setReceipt(curAddressBean);
                bean.setCarts(carts);
                mPresenter.initSpellOrderFromGoods(bean);
                break;
            case R.id.clAddress:
                // Request code 100 is the case onActivityResult handles.
                starActivity(MyAddressActivity.class, "choose", true, 100);
                break;
            case R.id.tvSure:
                // Goes on only when FastClickUtil.isFastClick() returns true and tvSure is
                // selected; the pay popup then reports the chosen type through onPaySelect.
                if (!FastClickUtil.isFastClick()) {
                    return;
                }
                if (!tvSure.isSelected()) {
                    return;
                }
                choosePayPopupWindow.show(realPrice);
                break;
            case R.id.tvChooseDate:
                // Starts getSkuIdSucc, then getSendDateSucc2, then getAllSendDate, which opens the
                // date popup.
                mPresenter.getSkuId(getIntent().getStringExtra("specId"), goodsDetailBean.getId());
                break;
            case R.id.ivSwitch:
                // Flipping the switch changes whether getRealPrice deducts points, so the price is
                // recomputed right away.
                ivSwitch.setSelected(!ivSwitch.isSelected());
                getRealPrice();
                break;
            case R.id.left_but_view:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 100, from the address picker, is used; other results leave
        // the screen unchanged.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 100:
                    curAddressBean = (AddressBean) data.getSerializableExtra("address");
                    tvPerson.setText("收货人: " + curAddressBean.getContactPerson());
                    tvAddressDetail.setText(curAddressBean.getAddress() + " " + curAddressBean.getHouseNumber());
                    tvPhone.setText(curAddressBean.getPhone());
                    // Clears the previous address's freight; getFrieghtSucc sets the new one, and
                    // onPaySelect refuses to submit until it does.
                    curFreightBean = null;
                    tvEmptyAddress.setVisibility(View.GONE);
                    tvSure.setSelected(true);
                    mPresenter.getFreightByAddress(curAddressBean.getId());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void getAddressSucc(List<AddressBean> list) {
        // The address flagged "ENABLE" wins, otherwise the first entry is used. Each choice
        // requests the freight for that address. An empty list disables submit and shows the
        // empty-address hint.
        addressBeans.clear();
        addressBeans.addAll(list);
        if (addressBeans.size() == 0) {
            tvEmptyAddress.setVisibility(View.VISIBLE);
            tvSure.setSelected(false);
        } else {
            tvSure.setSelected(true);
            for (AddressBean bean : addressBeans) {
                if (bean.getIsDefault().equals("ENABLE")) {
                    tvPerson.setText("收货人: " + bean.getContactPerson());
                    tvAddressDetail.setText(bean.getAddress() + " " + bean.getHouseNumber());
                    tvPhone.setText(bean.getPhone());
                    curAddressBean = bean;
                    mPresenter.getFreightByAddress(curAddressBean.getId());
                    return;
                }
            }
            curAddressBean = addressBeans.get(0);
            tvPerson.setText("收货人: " + addressBeans.get(0).getContactPerson());
            tvAddressDetail.setText(addressBeans.get(0).getAddress() + " " + addressBeans.get(0).getHouseNumber());
            tvPhone.setText(addressBeans.get(0).getPhone());
            mPresenter.getFreightByAddress(curAddressBean.getId());
        }
    }

    @Override
    public void orderConfirmSucc(OrderResultBean bean) {
        orderResultBean = bean;
        shortToast("下单成功");
        // Sent before any payment step, so listeners hear of the new order even when payment later
        // fails.
        sendBroadcast(new Intent("ACTION_MAKE_ORDER_FROM_GOODS"));
        switch (payType) {
            case 2://G-Cash
                centerPopupWindowWindow.show("请用G-Cash转账后，将截图发给客服");
                break;
            case 0://支付宝
                mPresenter.getOrderPayInfo(bean.getSn(), payType);
                break;
            case 1://微信
                mPresenter.getOrderPayInfo(bean.getSn(), payType);
                break;
            case 3:
            case 4:
                starActivity(PayByFriendActivity.class, "id", bean.getOrderId());
                finish();
                break;
            case 5:
                mPresenter.cornPay(bean.getSn());
                break;
            case 6:
                mPresenter.payAfter(bean.getOrderId());

                break;
            default:
                break;
        }
    }

    @Override
    public void getCardSucc(List<CardListBean> list) {
        //展示可用的卡券
        cardListBeans.clear();
        for (CardListBean bean : list) {
            if (bean.getSatisfyAmount() <= totalPrice) {
                cardListBeans.add(bean);
            }
        }
        if (cardListBeans.size() > 0) {
            // Sorted by reduce amount, largest first. Collections.sort is stable, so equal amounts
            // keep the server's order.
            Collections.sort(cardListBeans, new Comparator<CardListBean>() {
                @Override
                public int compare(CardListBean o1, CardListBean o2) {
                    if (o1.getReduceAmount() == o2.getReduceAmount()) {
                        return 0;
                    } else {
                        return o1.getReduceAmount() > o2.getReduceAmount() ? -1 : 1;
                    }
                }
            });
            // The largest voucher is tagged and preselected, and the price is recomputed with it.
            cardListBeans.get(0).setMostValue(true);
            cardListBeans.get(0).setSelect(true);
            curCardBean = cardListBeans.get(0);
            getRealPrice();
        }
        // tvCard, the no-voucher hint, is visible only when the filtered list is empty.
        tvCard.setVisibility(cardListBeans.size() == 0 ? View.VISIBLE : View.GONE);
        chooseCardAdapter.notifyDataSetChanged();
    }

    public SpannableStringBuilder getPayTogetherText(float distance) {
        // Negative gaps print as 0. From 12.5f the text is "差₱12.5包邮  去拼单": the "₱" at index 1 is
        // shrunk, red runs from index 1 over "₱12.5", and green covers the last three characters.
        // The number is Java's float text, so a gap of 0 prints "0.0".
        distance = Math.max(0f, distance);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("差₱" + distance + "包邮  去拼单");
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.85f);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(ColorUtil.getInstance().getColor(R.color.color_df3436));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(ColorUtil.getInstance().getColor(R.color.color_00b05a));
        spannableStringBuilder.setSpan(relativeSizeSpan, 1, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(foregroundColorSpan1, 1, 2 + (distance + "").length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(foregroundColorSpan2, spannableStringBuilder.length() - 3, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }

    @Override
    public void getFrieghtSucc(OrderFreightBean bean) {
        // The first platform option becomes the default freight. For example, total 37.5 with
        // consum 50 sets payTogether and a gap of 12.5, while total 60 shows free shipping and
        // adds no freight. With no platform option, submit is disabled. Vouchers are requested at
        // the end of either branch.
        mOrderFreightBean = bean;
        if (bean.getPlatform() != null && bean.getPlatform().size() > 0) {
            tvSure.setSelected(true);
            curFreightBean = (FreightBean) bean.getPlatform().get(0);
            payTogether = totalPrice < curFreightBean.getConsum();
            tvPayTogether.setText(getPayTogetherText(curFreightBean.getConsum() - totalPrice));
            tvTransFee.setText(SpannerableTextUtil.getInstance().getColorSpan(R.color.color_00b05a, "(" + (totalPrice >= curFreightBean.getConsum() ? "包邮) " : ("₱" + curFreightBean.getFreight() + ") ")), 0));
            getRealPrice();
        } else {
            tvSure.setSelected(false);
        }
        mPresenter.getCardList(0);
    }

    public SpannableStringBuilder getPayTogether(float distance) {
        // No clamping here. From 8.0 the text is "还差₱8.0起送": "₱" at index 2 is shrunk, and the
        // number starting at index 3 is bold and enlarged 1.5 times.
        SpannableStringBuilder spannableStringBuilder = (new SpannableStringBuilder("还差₱" + distance + "起送"));
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.85f);
        RelativeSizeSpan relativeSizeSpan2 = new RelativeSizeSpan(1.5f);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableStringBuilder.setSpan(relativeSizeSpan, 2, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(styleSpan, 3, 3 + (distance + "").length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(relativeSizeSpan2, 3, 3 + (distance + "").length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }

    @Override
    public void getExchangeSucc(Double exchange) {
        // The rate is stored app-wide; only the rate label refreshes here.
        MyApplication.getInstances().setExchange(exchange);
        tvExchange.setText("(汇率¥1.00=₱" + String.format("%.4f", MyApplication.getInstances().getExchange()) + ")");
    }

    @Override
    public void generateSpellOrderSucc(SpellOrderBean bean) {
    }

    @Override
    public void getOrderInfoSucc(OrderResultBean bean) {
    }

    @Override
    public void initSpellOrderSucc(String id) {
        dismissLoading();
        shortToast("发起拼单成功");
        //拼单下单成功至购物车
        sendBroadcast(new Intent("ACTION_MAKE_ORDER_FROM_CAR"));
        mChooseSharePopupWindow.show(id);
    }

    @Override
    public void testPaySucc(PayInfoBean bean) {
        switch (payType) {
            case 0://支付宝支付
                dismissload();
                payForAli(bean.getJsonString());
                break;
            case 1:
                dismissload();
                // When the chat app is missing, the user gets a toast and no request is sent.
                if (MyApplication.getInstances().getIwxapi().isWXAppInstalled()) {
                    // Fields come from the server's signed parameters, except the fixed package
                    // value; the timestamp is turned into a string. This method only sends the
                    // request and handles no result.
                    PayReq request = new PayReq();
                    request.appId = bean.getWxOrderPayBean().getAppid();
                    request.partnerId = bean.getWxOrderPayBean().getPartnerid();
                    request.prepayId = bean.getWxOrderPayBean().getPrepayid();
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = bean.getWxOrderPayBean().getNoncestr();
                    request.timeStamp = bean.getWxOrderPayBean().getTimestamp() + "";
                    request.sign = bean.getWxOrderPayBean().getSign();
                    WXPayResultUti.getInstance().setPayType(0);
                    MyApplication.getInstances().getIwxapi().sendReq(request);
                } else {
                    Toast.makeText(this, "未安装微信", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

    private void payForAli(final String params) {
        // PayTask.payV2 blocks while the payment flow runs, so it runs on a new thread, and its
        // result map reaches mHandler as message 2.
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


    private void sharePayByFrientWx(String id) {
        // Sends a webpage card to a chat session, linking SHARE_PAY_URL plus the order id, with
        // the goods name as its description and the downloaded thumbnail or the app logo.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = HttpConstants.SHARE_PAY_URL + id;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "我在好物集市挑了样好东西，请你帮我付个款吧";
        msg.description = goodsDetailBean.getName();
        if (bitmap == null) {
            msg.setThumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_app_logo));
        } else {
            msg.setThumbImage(bitmap);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        MyApplication.getInstances().getIwxapi().sendReq(req);
    }

    @Override
    public void payCallbackSucc() {
        shortToast("支付成功");
        sendBroadcast(new Intent("ACTION_PAY_SUCC"));
        finish();
    }


    @Override
    public void getShopTimeSucc(ShopOpenTimeBean bean) {
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getStartTime())) {
                String[] strArray = bean.getStartTime().split(":");
                MyApplication.getInstances().setStartHour(Integer.valueOf(strArray[0]));
            }
            if (!TextUtils.isEmpty(bean.getEndTime())) {
                String[] strArray = bean.getEndTime().split(":");
                MyApplication.getInstances().setEndHour(Integer.valueOf(strArray[0]));
            }

        }

    }

    @Override
    public void cornPaySucc() {
        sendBroadcast(new Intent("ACTION_PAY_SUCC"));
    }

    @Override
    public void cornPayFail(String error) {
        shortToast("支付失败：" + error);
        sendBroadcast(new Intent("ACTION_PAY_FAIL"));
    }

    @Override
    public void payAfterSucc() {
        sendBroadcast(new Intent("ACTION_PAY_SUCC"));
    }

    @Override
    public void getSendDateSucc(String time) {
    }

    @Override
    public void getSkuIdSucc(String skuId) {
        List<GoodsTimeBean> goodsTimeBeans = new ArrayList<>();
        goodsTimeBeans.add(new GoodsTimeBean(skuId, getIntent().getIntExtra("goodsCount", 1)));
        mPresenter.getSendDate(goodsTimeBeans);
    }

    @Override
    public void getSendDateSucc2(OrderSendDateResulBean bean) {
        getAllSendDate(bean);
    }

    /**
     * Clears the previous days so that stale dates never reach the popup. Each day that is present
     * becomes a SendDateDayBean with the date as both constructor arguments and every slot
     * unselected. When no day is present the user gets a toast instead of the popup.
     */
    private void getAllSendDate(OrderSendDateResulBean bean) {
        firstDay = null;
        secondDay = null;
        thirdDay = null;
        if (bean.getToday() != null) {
            firstDay = new SendDateDayBean(bean.getToday().getDate(), bean.getToday().getDate());
            List<SendHourBean> hourBeans = new ArrayList<>();
            for (String str : bean.getToday().getTime()) {
                hourBeans.add(new SendHourBean(false, str));
            }
            firstDay.setHourList(hourBeans);
        }
        if (bean.getTomorrow() != null) {
            secondDay = new SendDateDayBean(bean.getTomorrow().getDate(), bean.getTomorrow().getDate());
            List<SendHourBean> hourBeans = new ArrayList<>();
            for (String str : bean.getTomorrow().getTime()) {
                hourBeans.add(new SendHourBean(false, str));
            }
            secondDay.setHourList(hourBeans);
        }

        if (bean.getDayAfterTomorrow() != null) {
            thirdDay = new SendDateDayBean(bean.getDayAfterTomorrow().getDate(), bean.getDayAfterTomorrow().getDate());
            List<SendHourBean> hourBeans = new ArrayList<>();
            for (String str : bean.getDayAfterTomorrow().getTime()) {
                hourBeans.add(new SendHourBean(false, str));
            }
            thirdDay.setHourList(hourBeans);
        }
        if (firstDay == null && secondDay == null && thirdDay == null) {
            shortToast("无可用配送时间");
        } else {
            mChooseSendDatePopupWindow.show(firstDay, secondDay, thirdDay);
        }

    }

    @Override
    public void showLoading(int type, String msg) {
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
    public String[] filterActions() {
        return new String[]{"ACTION_PAY_SUCC", "ACTION_PAY_FAIL", "ACTION_SHARE_SUCC", "ACTION_SHARE_FAIL"};
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if ("ACTION_PAY_SUCC".equals(intent.getAction())) {
            dismissLoading();
            // payType 6 only submits the order, so its toast speaks of submission rather than
            // payment.
            shortToast(payType == 6 ? "提交订单成功,请在订单模块查看" : "支付成功,请在订单模块查看");
            finish();
        } else if ("ACTION_PAY_FAIL".equals(intent.getAction())) {
            dismissLoading();
            Toast.makeText(this, "支付失败... 请在我的订单中查看", Toast.LENGTH_SHORT).show();
            finish();
        } else if ("ACTION_SHARE_SUCC".equals(intent.getAction()) || "ACTION_SHARE_FAIL".equals(intent.getAction())) {
            finish();
        }
    }

    /**
     * The item count in the text is the literal 1. The discount prints as Java's float text, so 17
     * shows as "17.0". The last characters, as many as the discount text has, are bold and
     * enlarged 1.5 times.
     */
    public SpannableStringBuilder getGoodsCountText(float discount) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("共 1 件, 优惠₱ " + discount);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.5f);
        RelativeSizeSpan relativeSizeSpan2 = new RelativeSizeSpan(1.5f);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ColorUtil.getInstance().getColor(R.color.color_df3436));

        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        StyleSpan styleSpan2 = new StyleSpan(Typeface.BOLD);

        spannableStringBuilder.setSpan(relativeSizeSpan, 1, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(styleSpan, 1, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(styleSpan2, spannableStringBuilder.length() - ("" + discount).length(), spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(relativeSizeSpan2, spannableStringBuilder.length() - ("" + discount).length(), spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * For 23.5 the text ends "₱ 23.50". Bold and red start one character early to take in the
     * space, while the 1.5 times size covers only the digits.
     */
    public SpannableStringBuilder getRealPriceF(float realPrice) {
        String str = format.format(realPrice);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("实付金额₱ " + str);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.5f);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ColorUtil.getInstance().getColor(R.color.color_df3436));
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableStringBuilder.setSpan(styleSpan, spannableStringBuilder.length() - str.length() - 1, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(relativeSizeSpan, spannableStringBuilder.length() - str.length(), spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(foregroundColorSpan, spannableStringBuilder.length() - str.length() - 1, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * Adding to DAY_OF_WEEK moves by whole days and rolls across month ends, so 1 gives tomorrow
     * as yyyy-MM-dd.
     */
    private String getDateOfDay(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_WEEK, day);
        return DateUtils.getTime(calendar.getTimeInMillis(), "yyyy-MM-dd");
    }

    /**
     * The end hour is not zero-padded, so hour 9 appends " 9:00:00".
     */
    private String getEndDateOfDay(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_WEEK, day);
        return DateUtils.getTime(calendar.getTimeInMillis(), "yyyy-MM-dd") + " " + MyApplication.getInstances().getEndHour() + ":00:00";
    }


    @Override
    public void onDateSelect(String time, String showTime) {
        sendDate = time;
        tvDate.setText((DateUtils.isOverToday(time, "yyyy-MM-dd HH:mm") ? DateUtils.formatDateStr(time, "yyyy-MM-dd HH:mm", "yyyy-MM-dd") + " " : "今天 ") + showTime);
    }

    @Override
    public void onFreightSelect(int type) {
        curTransType = type;
        if (type == 0) {
            curFreightBean = (FreightBean) mOrderFreightBean.getPlatform().get(0);
            getRealPrice();
            tvTransFee.setText(SpannerableTextUtil.getInstance().getColorSpan(R.color.color_00b05a, "平台配送 (" + (curFreightBean.getFreight() != 0 ? "₱ " + curFreightBean.getFreight() + ") " : "包邮) "), 0, 4));
        } else {
            curFreightBean = (FreightBean) mOrderFreightBean.getThird().get(0);
            getRealPrice();
            tvTransFee.setText(SpannerableTextUtil.getInstance().getColorSpan(R.color.color_00b05a, "第三方配送 (" + (curFreightBean.getFreight() != 0 ? "₱ " + curFreightBean.getFreight() + ") " : "包邮) "), 0, 5));
        }
        // The new option may have another threshold, so payTogether and the gap text are
        // refreshed.
        payTogether = totalPrice < curFreightBean.getConsum();
        tvPayTogether.setText(getPayTogetherText(curFreightBean.getConsum() - totalPrice));
    }

    @Override
    public void onPriceSure() {
        // This runs tvSure's click handler directly: a click performed from inside the popup's
        // debounced click would be dropped.
        onViewClicked(tvSure);
    }


    @Override
    public void onShareSelect(int type, String id) {
        curSpellId = id;
        if (type == 0) {//微信好友
            changeLoad("准备分享中...");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Log.e("wt", HttpConstants.BASE_IMAGE + goodsDetailBean.getImage());
                    bitmap = GetImageUtil.getInstance().getBitMBitmap(HttpConstants.BASE_IMAGE + goodsDetailBean.getImage());
                    mHandler.sendEmptyMessage(0);
                }
            }).start();
        }
    }

    private void shareSpellByWx(String spellId) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = HttpConstants.SHARE_SPELL_URL + spellId;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // Needs curFreightBean to be set; the gap prints as Java's float text, for example "12.5".
        msg.title = "还差₱" + (curFreightBean.getConsum() - totalPrice) + ", 和我一起拼单吧";
        msg.description = goodsDetailBean.getName();
        if (bitmap == null) {
            msg.setThumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_app_logo));
        } else {
            msg.setThumbImage(bitmap);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        MyApplication.getInstances().getIwxapi().sendReq(req);
    }

    /**
     * Header field 0 is the HTTP status line, such as "HTTP/1.1 200 OK", and any line without
     * "200" throws. The URL is opened a second time to decode the image. Any IOException is
     * rethrown as a plain Exception carrying the same message.
     */
    public Bitmap getImage(String strPath) throws Exception {//下载图片
        try {
            URL url = new URL(strPath);
            String resultCode = url.openConnection().getHeaderField(0);
            if (resultCode.indexOf("200") < 0) {
                throw new Exception("图片文件不存在或路径错误，错误代码：" + resultCode);
            }
            return BitmapFactory.decodeStream(url.openStream());
        } catch (IOException e) {
            throw new Exception(e.getMessage());
        }
    }


    @Override
    public void onPaySelect(int type) {
        payType = type;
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
        // Optional fields are added only when they apply: note for a non-empty tip, point while
        // the switch is on, voucherId with a voucher.
        Map map = new HashMap<>();
        map.put("freightId", curFreightBean.getId());
        if (!TextUtils.isEmpty(etTip.getText().toString())) {
            map.put("note", etTip.getText().toString());
        }
        if (ivSwitch.isSelected()) {
            map.put("point", canUseScore + "");
        }
        map.put("quantity", getIntent().getIntExtra("goodsCount", 1) + "");
        map.put("spuId", goodsDetailBean.getId());
        map.put("specIds", getIntent().getStringExtra("specId"));
        map.put("time", sendDate);
        // The popup's index selects the code string, so it must fall within AllCode.PAY_TYPE.
        map.put("payType", AllCode.PAY_TYPE[payType]);
        map.put("receiptId", curAddressBean.getId());
        if (curCardBean != null) {
            map.put("voucherId", curCardBean.getId());
        }
        mPresenter.onceOrderConfirm(map);
    }
}
