/*
 * Confirmation screen for paying a group-buy ("spell") order whose cart items come in through the
 * launching intent. On start it asks the presenter for the exchange rate, shop hours and saved
 * addresses. The address answer triggers a freight lookup, and the freight answer triggers the
 * voucher lookup, so each callback below feeds the next one. Every change to the voucher, points
 * switch or freight runs getRealPrice, which recomputes the payable amount. Submitting does one of
 * two things. If the goods total is below the freight minimum, it starts a shared group order and
 * offers a share. Otherwise it places the order, pays it and relies on the pay broadcasts handled
 * in onReceive to close the screen.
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
import pro.calratra.sxyh_market105.ben.CardListBean;
import pro.calratra.sxyh_market105.ben.FreightBean;
import pro.calratra.sxyh_market105.ben.GoodsSpecBean;
import pro.calratra.sxyh_market105.ben.OrderFreightBean;
import pro.calratra.sxyh_market105.ben.OrderResultBean;
import pro.calratra.sxyh_market105.ben.OrderSendDateResulBean;
import pro.calratra.sxyh_market105.ben.PayInfoBean;
import pro.calratra.sxyh_market105.ben.SendDateDayBean2;
import pro.calratra.sxyh_market105.ben.SendHourBean2;
import pro.calratra.sxyh_market105.ben.ShopOpenTimeBean;
import pro.calratra.sxyh_market105.ben.SpellGoodsListBean;
import pro.calratra.sxyh_market105.ben.SpellOrderBean;
import pro.calratra.sxyh_market105.ben.SpellOrderDetailBean;
import pro.calratra.sxyh_market105.constants.AllCode;
import pro.calratra.sxyh_market105.constants.HttpConstants;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.presenter.OrderConfirmPresenter;
import pro.calratra.sxyh_market105.ui.order.SpellOrderSuccActivity;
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
import pro.calratra.sxyh_market105.widget.pop.ChooseFreightPopupWindow;
import pro.calratra.sxyh_market105.widget.pop.ChoosePayPopupWindow;
import pro.calratra.sxyh_market105.widget.pop.ChooseSendDatePopupWindow2;
import pro.calratra.sxyh_market105.widget.pop.ChooseSharePopupWindow;
import pro.calratra.sxyh_market105.widget.pop.RealPricePopupWindow;

/**
 * Implements the presenter's view callbacks and the listener of each popup, so every popup reports
 * its choice back into this activity's shared fields.
 */
public class OrderConfirmFromSpellActivity extends BaseActivity<OrderConfirmPresenter, BaseModel> implements OrderConfirmView, ChooseSendDatePopupWindow2.OnDateSelectListener, ChooseFreightPopupWindow.OnFreightSelectListener, RealPricePopupWindow.OnPriceSureListener, ChooseSharePopupWindow.OnShareSelectListener, ChoosePayPopupWindow.OnPayTypeSelectSureListener {
    @BindView(R.id.title_name_view)
    TextView titleNameView;
    @BindView(R.id.tvAddressDetail)
    TextView tvAddressDetail;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvPerson)
    TextView tvPerson;
    @BindView(R.id.tvChooseScore)
    TextView tvChooseScore;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tvNotScore)
    TextView tvNotScore;
    @BindView(R.id.tvExchnage)
    TextView tvExchange;
    @BindView(R.id.tvChooseCard)
    TextView tvChooseCard;
    @BindView(R.id.tvChooseDate)
    TextView tvChooseDate;
    @BindView(R.id.tvRealPriceF)
    TextView tvRealPriceF;
    @BindView(R.id.tvRealPriceC)
    TextView tvRealPriceC;
    @BindView(R.id.tvChooseFee)
    TextView tvChooseFee;
    @BindView(R.id.tvTransFee)
    TextView tvTransFee;
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvGoodsCount)
    TextView tvGoodsCount;
    @BindView(R.id.tvCard)
    TextView tvCard;
    @BindView(R.id.recyclerViewCard)
    RecyclerView recyclerViewCard;
    @BindView(R.id.ivCal)
    ImageView ivCal;
    @BindView(R.id.tvEmptyAddress)
    TextView tvEmptyAddress;
    @BindView(R.id.etTip)
    EditText etTip;
    @BindView(R.id.tvGuide)
    TextView tvGuide;
    @BindView(R.id.ivSwitch)
    ImageView ivSwitch;
    @BindView(R.id.viewSend)
    View viewSend;
    @BindView(R.id.clBottom)
    ConstraintLayout clBottom;
    @BindView(R.id.llGoods)
    LinearLayout llGoods;
    @BindView(R.id.tvPayTogetherPrice)
    TextView tvPayTogetherPrice;
    @BindView(R.id.tvSeeMore)
    TextView tvSeeMore;
    /**
     * Created once in initEveryOne; the share popup's dismiss listener finishes the activity.
     */
    private ChooseSendDatePopupWindow2 mChooseSendDatePopupWindow;
    private ChooseFreightPopupWindow mChooseFreightPopupWindow;
    private RealPricePopupWindow mRealPricePopupWindow;
    private ChooseSharePopupWindow mChooseSharePopupWindow;
    /**
     * Number of cart lines, not the sum of their quantities.
     */
    private int goodsCount = 0;
    /**
     * Sum of each line's price before vouchers, points or freight; voucher filtering and the
     * freight minimum both compare against it.
     */
    private float totalPrice = 0;
    /**
     * Amount payable after getRealPrice; never below 0.01.
     */
    private float realPrice = 0;
    private AddressBean curAddressBean;
    private List<AddressBean> addressBeans = new ArrayList<>();
    /**
     * Holds the same item objects as the intent bean's cart list, so changes made to them appear
     * in both.
     */
    private List<SpellGoodsListBean> mList = new ArrayList<>();
    private SendDateDayBean2 firstDay;
    private SendDateDayBean2 secondDay;
    private SendDateDayBean2 thirdDay;
    /**
     * Chosen slot string from the date popup; onPaySelect refuses to submit while it is empty.
     */
    private String sendDate;
    private List<CardListBean> cardListBeans = new ArrayList<>();
    private CardListBean curCardBean;
    private ChooseCardAdapter chooseCardAdapter;
    /**
     * Points that may be spent, always a whole multiple of 100 when computed from the score; 100
     * points take one unit off the price.
     */
    private int canUseScore = 0;
    private DecimalFormat format = new DecimalFormat("0.00");
    private FreightBean curFreightBean;
    /**
     * Set when any line asks for more than its stock.
     */
    private boolean isMutilTimeSent = false;
    private ChoosePayPopupWindow choosePayPopupWindow;
    /**
     * Index chosen in the pay popup; it picks the server code from AllCode.PAY_TYPE and the branch
     * in getOrderInfoSucc and testPaySucc.
     */
    private int payType;
    /**
     * 0 for platform delivery, anything else for third-party delivery, as set by onFreightSelect.
     */
    private int curTransType = 0;
    private SpellOrderDetailBean spellOrderBean;
    private OrderResultBean orderResultBean;
    /**
     * Group order id received from the share popup and later used to build the share link and
     * request delivery dates.
     */
    private String curSpellId;
    /**
     * True while totalPrice is below the chosen freight option's minimum; it switches submit from
     * paying to starting a group order.
     */
    private boolean payTogether = false;
    /**
     * Last freight response, kept so onFreightSelect can switch between its platform and
     * third-party lists.
     */
    private OrderFreightBean mOrderFreightBean;

    @Override
    protected void bindViewAndModel() {
        // Connects presenter, model and this view so that presenter results come back through the
        // callbacks in this class.
        mPresenter.bindModeAndView(mModel, this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Both pay actions are sent by this class's own pay paths (handler, callbacks), so each
        // payment outcome ends up here.
        if ("ACTION_PAY_SUCC".equals(intent.getAction())) {
            dismissLoading();
            // On success it opens the group-order success screen, then closes this one.
            starActivity(SpellOrderSuccActivity.class);
            shortToast("支付成功,请在订单模块查看");
            finish();

        } else if ("ACTION_PAY_FAIL".equals(intent.getAction())) {
            dismissLoading();
            Toast.makeText(this, "支付失败... 请在我的订单中查看", Toast.LENGTH_SHORT).show();
            finish();

        }
    }

    @Override
    protected void initEveryOne() {
        setDefaultBar();
        titleNameView.setText("确认订单");
        // These two requests do not depend on the cart, so they are sent before the intent is
        // read.
        mPresenter.getExchange();
        mPresenter.getShopOpenTime();
        spellOrderBean = (SpellOrderDetailBean) getIntent().getSerializableExtra("bean");
        if (spellOrderBean != null) {
            mList.addAll(spellOrderBean.getCartVos());
        }
        // Each line's price is the total for that line, so dividing by quantity gives the unit
        // price; for example a price of 30 with quantity 3 stores 10.
        for (SpellGoodsListBean bean : mList) {
            bean.setUnitPrice(bean.getPrice() / bean.getQuantity());
        }
        goodsCount = mList.size();
        viewSend.setVisibility(View.GONE);
        // The "see more" control only matters when there are more than two lines, because the list
        // starts collapsed to two rows.
        tvSeeMore.setVisibility(goodsCount > 2 ? View.VISIBLE : View.GONE);
        tvSeeMore.setText("共" + goodsCount + "件商品 查看");
        tvSeeMore.setSelected(false);
        showGoods(tvSeeMore.isSelected() ? goodsCount : 2);
        for (SpellGoodsListBean bean : mList) {
            totalPrice += bean.getPrice();
        }
        // Stops at the first line whose stock is lower than its quantity.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getSku().getQuote().getRepertory() < mList.get(i).getQuantity()) {
                isMutilTimeSent = true;
                break;
            }
        }
        // Starts the payable amount at the raw total so the first render shows something before
        // vouchers and freight arrive.
        realPrice = totalPrice;
        tvRealPriceF.setText(getRealPriceF(realPrice));
        tvGoodsCount.setText(getGoodsCountText(0));
        mChooseSendDatePopupWindow = new ChooseSendDatePopupWindow2(this, this);
        mChooseFreightPopupWindow = new ChooseFreightPopupWindow(this, this);
        mRealPricePopupWindow = new RealPricePopupWindow(this, this);
        mChooseSharePopupWindow = new ChooseSharePopupWindow(this, this);

        choosePayPopupWindow = new ChoosePayPopupWindow(this, this);
        // Closing the share popup, whether after sharing or not, ends this screen.
        mChooseSharePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
        recyclerViewCard.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Puts 9dp on the outer side of the first and last cards and 3dp between cards; with a
        // single card the first-card branch applies.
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
        // Type 0 clears every selection and the current voucher; any other type selects only the
        // tapped card. Either way the price is recomputed.
        chooseCardAdapter = new ChooseCardAdapter(this, cardListBeans, (IOnItemClick<CardListBean>) (position, type, bean) -> {
            if (type == 0) {
                curCardBean = null;
                for (CardListBean cardListBean : cardListBeans) {
                    cardListBean.setSelect(false);
                }
                chooseCardAdapter.notifyDataSetChanged();
            } else {
                curCardBean = bean;
                for (CardListBean cardListBean : cardListBeans) {
                    cardListBean.setSelect(false);
                }
                cardListBeans.get(position).setSelect(true);
                chooseCardAdapter.notifyDataSetChanged();
            }
            getRealPrice();
        });
        recyclerViewCard.setAdapter(chooseCardAdapter);
        // Points need at least one whole unit of payable amount.
        if (realPrice < 1) {
            tvScore.setText("");
            tvNotScore.setText("订单金额过小,不可使用积分");
            ivSwitch.setVisibility(View.GONE);
        } else {
            // Rounds the score down to whole hundreds and caps it at the amount in hundredths; for
            // example a score of 1250 and a price of 8.4 give min(1200, 840) = 840.
            canUseScore = (int) Math.min(MyApplication.getInstances().getUserInfoBean().getLastScore() / 100 * 100, realPrice * 100);
            // The "can use" line appears only when the score reaches 100; the deduction shown is
            // canUseScore / 100 by integer division, so 840 shows 8.
            tvScore.setText(MyApplication.getInstances().getUserInfoBean().getLastScore() >= 100 ? "共" + MyApplication.getInstances().getUserInfoBean().getLastScore() + ", 可用" + canUseScore + "积分抵₱" + canUseScore / 100 : "");
            tvNotScore.setText(MyApplication.getInstances().getUserInfoBean().getLastScore() < 100 ? "共" + MyApplication.getInstances().getUserInfoBean().getLastScore() + ", 满100可用" : "");
            // The switch is shown and enabled only when at least 100 points are usable.
            ivSwitch.setVisibility(canUseScore >= 100 ? View.VISIBLE : View.GONE);
            ivSwitch.setEnabled(canUseScore >= 100);
        }
        getRealPrice();
        // Starts the address, freight and voucher chain; the voucher list is requested only from
        // getFrieghtSucc.
        mPresenter.getMyAddress();
    }

    /**
     * Builds the count-and-discount line with the count digits and the discount at the end
     * enlarged 1.5x and bold; for a count of 3 and a discount of 5.0 the text is "共3件, 优惠 ₱ 5.0",
     * with spans over index 1–2 and the last three characters.
     */
    public SpannableStringBuilder getGoodsCountText(float discount) {
        SpannableStringBuilder builder = new SpannableStringBuilder("共" + goodsCount + "件, 优惠 ₱ " + discount);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);
        RelativeSizeSpan sizeSpanA = new RelativeSizeSpan(1.5f);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ColorUtil.getInstance().getColor(R.color.color_df3436));
        StyleSpan boldSpanA = new StyleSpan(Typeface.BOLD); // 加粗
        StyleSpan boldSpanB = new StyleSpan(Typeface.BOLD); // 加粗
        builder.setSpan(sizeSpan, 1, 1 + ("" + goodsCount).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(boldSpanA, 1, 1 + ("" + goodsCount).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The discount is printed with Float.toString, so its span length is the length of that
        // text, for example 3 for "5.0".
        builder.setSpan(boldSpanB, builder.length() - ("" + discount).length(), builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(sizeSpanA, builder.length() - ("" + discount).length(), builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    /**
     * Formats the amount to two decimals, for example 12.5 becomes "12.50". The currency sign and
     * the digits are bold and red, but only the digits are enlarged, which is why the starting
     * offsets differ by one.
     */
    public SpannableStringBuilder getRealPriceF(float realPrice) {
        String str = format.format(realPrice);
        SpannableStringBuilder builder = new SpannableStringBuilder("实付金额₱" + str);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ColorUtil.getInstance().getColor(R.color.color_df3436));
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD); // 加粗
        builder.setSpan(boldSpan, builder.length() - str.length() - 1, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(sizeSpan, builder.length() - str.length(), builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(foregroundColorSpan, builder.length() - str.length() - 1, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    /**
     * Negative gaps are clamped to zero. Index 2 is the currency sign, which is shrunk; the digits
     * from index 3 are bold and 1.5x. For example 20.5 gives "还差₱20.5起送" with the digit span
     * covering 3–7.
     */
    public SpannableStringBuilder getPayTogether(float delta) {
        delta = Math.max(0.0f, delta);
        SpannableStringBuilder builder = new SpannableStringBuilder("还差₱" + delta + "起送");
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.85f);
        RelativeSizeSpan sizeSpanA = new RelativeSizeSpan(1.5f);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD); // 加粗
        builder.setSpan(sizeSpan, 2, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(boldSpan, 3, 3 + ("" + delta).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(sizeSpanA, 3, 3 + ("" + delta).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    @OnClick({R.id.tvPriceDetail, R.id.tvChooseFee, R.id.left_but_view, R.id.ivCal, R.id.tvRealPriceC, R.id.tvRealPriceF, R.id.clAddress, R.id.tvSure,
            R.id.tvSeeMore, R.id.ivSwitch, R.id.tvChooseDate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clAddress:
                // Address is fixed once the group order exists, so tapping it only shows a notice.
                shortToast("拼单成功后不可修改地址");
                break;
            case R.id.tvSeeMore:
                // Switches between two rows and all rows based on the current selected state, then
                // flips that state.
                showGoods(tvSeeMore.isSelected() ? 2 : goodsCount);
                tvSeeMore.setText("共" + goodsCount + "件商品 " + (tvSeeMore.isSelected() ? "收起" : "查看"));
                tvSeeMore.setSelected(!tvSeeMore.isSelected());
                break;
            case R.id.left_but_view:
                finish();
                break;
            case R.id.ivSwitch:
                ivSwitch.setSelected(!ivSwitch.isSelected());
                getRealPrice();
                break;
            case R.id.tvChooseDate:
                // Delivery slots depend on the server's current time, returned through
                // getSendDateSucc.
                mPresenter.getSendDate(curSpellId);
                break;
            case R.id.tvPriceDetail:
                // Points are passed only while the switch is on, so the detail popup matches
                // getRealPrice.
                mRealPricePopupWindow.show(totalPrice, realPrice, curTransType, curFreightBean, false, curCardBean, ivSwitch.isSelected() ? canUseScore : 0);
                break;
            case R.id.tvSure:
                // Taps that come too close together are ignored before any other check.
                if (!FastClickUtil.isFastClick()) {
                    return;
                }
                // tvSure is selected only after a freight response with at least one platform
                // option.
                if (!tvSure.isSelected())
                    return;
                if (payTogether) {
                    // Joins cart item ids with commas, for example "a,b,c", to open a new group
                    // order.
                    StringBuffer buffer = new StringBuffer();
                    for (SpellGoodsListBean goodsBean : mList) {
                        if (buffer.length() > 0) {
                            buffer.append(",");
                        }
                        buffer.append(goodsBean.getId());
                    }
                    mPresenter.initSpellOrder(buffer.toString());
                } else
                    choosePayPopupWindow.show(realPrice);
                break;

        }
    }

    /**
     * Builds up to three days of two-hour slots from the server time string and opens the date
     * popup. Before today's closing time, today starts from the later of the current hour and
     * opening hour, and the next two days are full. After that, today is skipped, and so on. Days
     * with no slots stay null.
     */
    private void getAllSendDate(String date) {
        firstDay = null;
        secondDay = null;
        thirdDay = null;
        // Past the closing time two days ahead there is nothing left to offer.
        if (DateUtils.getTimeStamp(getEndDateOfDay(2), "yyyy-MM-dd HH:mm:ss") <= DateUtils.getTimeStamp(date, "yyyy-MM-dd HH:mm")) {
            shortToast("无可选配送时间,请在别的时间下单");
            return;
        }

        if (DateUtils.getTimeStamp(getEndDateOfDay(0), "yyyy-MM-dd HH:mm:ss") > DateUtils.getTimeStamp(date, "yyyy-MM-dd HH:mm")) {
            int startHOUR = DateUtils.getCurTImeHour(date);
            firstDay = new SendDateDayBean2(getDateOfDay(0), getDateOfDay(0));
            Log.e("wt", "startHOUR = " + startHOUR);
            List<SendHourBean2> list1 = new ArrayList<>();
            // Steps two hours at a time; with opening 8, closing 20 and current hour 13 the slots
            // are 13, 15, 17 and 19.
            for (int j = Math.max(startHOUR, MyApplication.getInstances().getStartHour()); j < MyApplication.getInstances().getEndHour(); j++, j++) {
                list1.add(new SendHourBean2(j));
            }
            firstDay.setHourList(list1);
            secondDay = new SendDateDayBean2(getDateOfDay(1), getDateOfDay(1));
            List<SendHourBean2> list2 = new ArrayList<>();
            for (int j2 = MyApplication.getInstances().getStartHour(); j2 < MyApplication.getInstances().getEndHour(); j2++, j2++) {
                list2.add(new SendHourBean2(j2));
            }
            secondDay.setHourList(list2);
            thirdDay = new SendDateDayBean2(getDateOfDay(2), getDateOfDay(2));
            List<SendHourBean2> list3 = new ArrayList<>();
            for (int j3 = MyApplication.getInstances().getStartHour(); j3 < MyApplication.getInstances().getEndHour(); j3++, j3++) {
                list3.add(new SendHourBean2(j3));
            }
            thirdDay.setHourList(list3);
        } else if (DateUtils.getTimeStamp(getEndDateOfDay(1), "yyyy-MM-dd HH:mm:ss") > DateUtils.getTimeStamp(date, "yyyy-MM-dd HH:mm")) {
            int startHOUR = DateUtils.getCurTImeHour(date);
            secondDay = new SendDateDayBean2(getDateOfDay(1), getDateOfDay(1));
            List<SendHourBean2> list2 = new ArrayList<>();
            for (int j2 = Math.max(startHOUR, MyApplication.getInstances().getStartHour()); j2 < MyApplication.getInstances().getEndHour(); j2++, j2++) {
                list2.add(new SendHourBean2(j2));
            }
            secondDay.setHourList(list2);
            thirdDay = new SendDateDayBean2(getDateOfDay(2), getDateOfDay(2));
            List<SendHourBean2> list3 = new ArrayList<>();
            for (int j3 = MyApplication.getInstances().getStartHour(); j3 < MyApplication.getInstances().getEndHour(); j3++, j3++) {
                list3.add(new SendHourBean2(j3));
            }
            thirdDay.setHourList(list3);
        } else if (DateUtils.getTimeStamp(getEndDateOfDay(2), "yyyy-MM-dd HH:mm:ss") > DateUtils.getTimeStamp(date, "yyyy-MM-dd HH:mm")) {
            int startHOUR = DateUtils.getCurTImeHour(date);
            thirdDay = new SendDateDayBean2(getDateOfDay(2), getDateOfDay(2));
            List<SendHourBean2> list3 = new ArrayList<>();
            for (int j3 = Math.max(startHOUR, MyApplication.getInstances().getStartHour()); j3 < MyApplication.getInstances().getEndHour(); j3++, j3++) {
                list3.add(new SendHourBean2(j3));
            }
            thirdDay.setHourList(list3);
        } else {
            shortToast("无可选配送时间,请在别的时间下单");
            return;
        }


        mChooseSendDatePopupWindow.show(firstDay, secondDay, thirdDay);
    }

    /**
     * Adding to DAY_OF_WEEK moves the date by whole days; the result is that day's date followed
     * by the shop's closing hour and ":00:00".
     */
    private String getEndDateOfDay(int addDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_WEEK, addDay);
        return DateUtils.getTime(calendar.getTimeInMillis(), "yyyy-MM-dd") + " " + MyApplication.getInstances().getEndHour() + ":00:00";
    }

    /**
     * Same day shift as getEndDateOfDay, but date only, used as both label and value of a day
     * bean.
     */
    private String getDateOfDay(int addDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_WEEK, addDay);
        return DateUtils.getTime(calendar.getTimeInMillis(), "yyyy-MM-dd");
    }

    /**
     * First marks the first line of each run of consecutive lines from one user as a group head
     * carrying the run's total quantity and price. It then inflates up to count rows. Walking
     * backwards keeps the running sums until the run's first line is reached.
     */
    private void showGoods(int count) {
        if (spellOrderBean.getCartVos().size() == 1) {
            spellOrderBean.getCartVos().get(0).setShowTitle(true);
            spellOrderBean.getCartVos().get(0).setTotalPrice(spellOrderBean.getCartVos().get(0).getPrice());
            spellOrderBean.getCartVos().get(0).setCount(spellOrderBean.getCartVos().get(0).getQuantity());
        } else {
            //处理展示的布局
            int tempInt = 0;
            float tempFloat = 0;
            // For users A, A, B: index 2 differs from index 1, so it becomes a head with its own
            // totals. Index 1 matches index 0 and only adds. Index 0 matches index 1 and becomes a
            // head with both A lines summed.
            for (int i = spellOrderBean.getCartVos().size() - 1; i >= 0; i--) {
                if (i > 0) {
                    if (spellOrderBean.getCartVos().get(i).getUserId().equals(spellOrderBean.getCartVos().get(i - 1).getUserId())) {
                        tempInt += spellOrderBean.getCartVos().get(i).getQuantity();
                        tempFloat += spellOrderBean.getCartVos().get(i).getPrice();

                    } else {
                        tempInt += spellOrderBean.getCartVos().get(i).getQuantity();
                        tempFloat += spellOrderBean.getCartVos().get(i).getPrice();
                        spellOrderBean.getCartVos().get(i).setCount(tempInt);
                        spellOrderBean.getCartVos().get(i).setShowTitle(true);
                        spellOrderBean.getCartVos().get(i).setTotalPrice(tempFloat);
                        tempInt = 0;
                        tempFloat = 0;
                    }
                } else {
                    // Index 0 has no previous line, so it is compared with the next one; when they
                    // differ the earlier pass already reset the sums, and it heads a run of one.
                    if (spellOrderBean.getCartVos().get(i).getUserId().equals(spellOrderBean.getCartVos().get(i + 1).getUserId())) {
                        tempInt += spellOrderBean.getCartVos().get(i).getQuantity();
                        tempFloat += spellOrderBean.getCartVos().get(i).getPrice();
                        spellOrderBean.getCartVos().get(i).setCount(tempInt);
                        spellOrderBean.getCartVos().get(i).setShowTitle(true);
                        spellOrderBean.getCartVos().get(i).setTotalPrice(tempFloat);
                        tempInt = 0;
                        tempFloat = 0;
                    } else {
                        spellOrderBean.getCartVos().get(i).setShowTitle(true);
                        spellOrderBean.getCartVos().get(i).setTotalPrice(spellOrderBean.getCartVos().get(i).getPrice());
                        spellOrderBean.getCartVos().get(i).setCount(spellOrderBean.getCartVos().get(i).getQuantity());
                    }
                }
            }

        }


        //展示布局
        llGoods.removeAllViews();
        for (int i = 0; i < Math.min(spellOrderBean.getCartVos().size(), count); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_spell_order_goods, null, false);
            SimpleDraweeView ivCover = view.findViewById(R.id.ivCover);
            SimpleDraweeView ivHead = view.findViewById(R.id.ivHead);
            View viewDline = view.findViewById(R.id.view);
            TextView tvNick = view.findViewById(R.id.tvNick);
            TextView tvIden = view.findViewById(R.id.tvIden);
            TextView tvTotalCount = view.findViewById(R.id.tvTotalCount);
            TextView tvTotalPrice = view.findViewById(R.id.tvTotalPrice);
            ConstraintLayout clUser = view.findViewById(R.id.clUser);
            ImagePipelineConfigUtils.setImgForWh(ivHead, HttpConstants.BASE_IMAGE + spellOrderBean.getCartVos().get(i).getHeadImg(), 512, 512);
            tvNick.setText(spellOrderBean.getCartVos().get(i).getUserName());
            // The line whose user id equals getUserId1 is labelled and highlighted as the
            // initiator; all others get the follower label.
            tvIden.setText(spellOrderBean.getCartVos().get(i).getUserId().equals(spellOrderBean.getUserId1()) ? "发起" : "跟单");
            tvIden.setSelected(spellOrderBean.getCartVos().get(i).getUserId().equals(spellOrderBean.getUserId1()));
            // The divider appears above each later group head, never above the first row.
            viewDline.setVisibility(i == 0 ? View.GONE : spellOrderBean.getCartVos().get(i).isShowTitle() ? View.VISIBLE : View.GONE);
            clUser.setVisibility(spellOrderBean.getCartVos().get(i).isShowTitle() ? View.VISIBLE : View.GONE);
            tvTotalCount.setText("共" + spellOrderBean.getCartVos().get(i).getCount() + "件,实付金额");
            tvTotalPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" + format.format(spellOrderBean.getCartVos().get(i).getTotalPrice()), 1));
            ImagePipelineConfigUtils.setImgForWh(ivCover, HttpConstants.BASE_IMAGE + spellOrderBean.getCartVos().get(i).getSpu().getImage(), 512, 512);
            TextView tvName = view.findViewById(R.id.tvName);
            tvName.setText(spellOrderBean.getCartVos().get(i).getSpu().getName());
            TextView tvSpices = view.findViewById(R.id.tvSpices);
            StringBuilder spec = new StringBuilder();
            for (GoodsSpecBean spec1 : spellOrderBean.getCartVos().get(i).getSpecs()) {
                if (spec.length() > 0) {
                    spec.append(" | ");
                }
                // For these two spec descriptions the description is shown; for every other spec
                // its content is shown, and items are joined with " | ".
                if (spec1.getDescs().equals("宰杀") || spec1.getDescs().equals("切块"))
                    spec.append(spec1.getDescs());
                else
                    spec.append(spec1.getContent());

            }
            tvSpices.setText(spec.toString());
            TextView tvCount = view.findViewById(R.id.tvCount);
            tvCount.setText("x" + spellOrderBean.getCartVos().get(i).getQuantity());
            TextView tvPrice = view.findViewById(R.id.tvPrice);
            tvPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.5F, "₱" + spellOrderBean.getCartVos().get(i).getPrice(), 1));
            llGoods.addView(view);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 returns a chosen address; the freight choice is cleared and fetched
        // again because freight depends on the address.
        if (Activity.RESULT_OK == resultCode && requestCode == 100) {
            curAddressBean = (AddressBean) data.getSerializableExtra("address");
            tvPerson.setText("收货人: " + curAddressBean.getContactPerson());
            tvAddressDetail.setText(curAddressBean.getAddress() + " " + curAddressBean.getHouseNumber());
            tvPhone.setText(curAddressBean.getPhone());
            tvEmptyAddress.setVisibility(View.GONE);
            curFreightBean = null;
            mPresenter.getFreightByAddress(curAddressBean.getId());
        }
    }

    @Override
    public void getAddressSucc(List<AddressBean> list) {
        addressBeans.clear();
        addressBeans.addAll(list);
        // With no address, submit stays disabled and the empty hint is shown.
        if (addressBeans.size() == 0) {
            tvEmptyAddress.setVisibility(View.VISIBLE);
            tvPayTogetherPrice.setVisibility(View.GONE);
            tvSure.setSelected(false);
            tvSure.setText("提交订单");
        } else {
            for (AddressBean bean : addressBeans) {
                // Prefers the address flagged "ENABLE"; if none has that flag, the first address
                // is used. Either way freight is requested for the one chosen.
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
    public void getCardSucc(List<CardListBean> list) {
        cardListBeans.clear();
        for (CardListBean cardListBean : list) {
            // Keeps only vouchers whose threshold the raw total meets.
            if (cardListBean.getSatisfyAmount() <= totalPrice) {
                cardListBeans.add(cardListBean);
            }
        }
        if (cardListBeans.size() > 0) {
            // Sorts by reduction, largest first, so the best voucher is at index 0 and gets
            // preselected.
            Collections.sort(cardListBeans, new Comparator<CardListBean>() {
                @Override
                public int compare(CardListBean cardListBean, CardListBean t1) {
                    if (cardListBean.getReduceAmount() == t1.getReduceAmount())
                        return 0;
                    return cardListBean.getReduceAmount() > t1.getReduceAmount() ? -1 : 1;

                }
            });
            cardListBeans.get(0).setMostValue(true);
            cardListBeans.get(0).setSelect(true);
            curCardBean = cardListBeans.get(0);
            getRealPrice();
        }
        // The "no voucher" text shows only when the filtered list is empty.
        tvCard.setVisibility(cardListBeans.size() == 0 ? View.VISIBLE : View.GONE);
        chooseCardAdapter.notifyDataSetChanged();
    }

    @Override
    public void getFrieghtSucc(OrderFreightBean orderFreightInfoBean) {
        this.mOrderFreightBean = orderFreightInfoBean;

        // No platform freight option leaves submit disabled.
        if (orderFreightInfoBean.getPlatform() == null || orderFreightInfoBean.getPlatform().size() <= 0) {
            tvSure.setSelected(false);
        } else {
            tvSure.setSelected(true);
            curFreightBean = orderFreightInfoBean.getPlatform().get(0);
            // Below the minimum spend the order must be pooled; for example a minimum of 50 and a
            // total of 30 set payTogether.
            payTogether = totalPrice < curFreightBean.getConsum();
            tvTransFee.setText(SpannerableTextUtil.getInstance().getColorSpan(R.color.color_00b05a, "(" + (totalPrice >= curFreightBean.getConsum() ? "包邮) " : "₱" + curFreightBean.getFreight() + ") "), 0));
            getRealPrice();
        }

        // Vouchers are requested only after freight, so the voucher step always follows the
        // address step.
        mPresenter.getCardList(0);
    }

    @Override
    public void getOrderInfoSucc(OrderResultBean orderResultBean) {
        this.orderResultBean = orderResultBean;
        shortToast("下单成功");
        sendBroadcast(new Intent("ACTION_MAKE_ORDER_FROM_CAR"));
        // 0–2 fetch payment parameters for testPaySucc, 3–4 hand the order to the friend-pay
        // screen, 5 and 6 call their own presenter pay methods whose callbacks broadcast the
        // outcome.
        switch (payType) {
            case 0:
            case 1:
            case 2:
                mPresenter.getOrderPayInfo(orderResultBean.getSn(), payType);
                break;
            case 3:
            case 4:
                starActivity(PayByFriendActivity.class, "id", orderResultBean.getOrderId());
                finish();
                break;
            case 5:
                mPresenter.cornPay(orderResultBean.getSn());
                break;
            case 6:
                mPresenter.payAfter(orderResultBean.getOrderId());
                break;
        }
    }

    @Override
    public void getSendDateSucc(String date) {
        getAllSendDate(date);
    }

    /**
     * Shares a WeChat web link built from SHARE_PAY_URL and the order id into a chat session, with
     * the app logo as thumbnail and the first item's name as description.
     */
    private void sharePayByFrientWx(String orderId) {
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = HttpConstants.SHARE_PAY_URL + orderId;
        WXMediaMessage msg = new WXMediaMessage(wxWebpageObject);
        msg.title = "我在菲鲜生挑了样好东西，请你帮我付个款吧";
        msg.description = mList.get(0).getSpu().getName();

        msg.setThumbImage(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_app_logo));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        MyApplication.getInstances().getIwxapi().sendReq(req);
    }

    /**
     * Order of steps: the voucher comes off the total first, then points are capped by what
     * remains, then freight is added when pooling. The result is floored at 0.01. For example,
     * total 30, voucher 5, 1200 points and the switch on give 30 - 5 = 25, points min(2500, 1200)
     * = 1200, and 25 - 12 = 13.
     */
    public void getRealPrice() {
        realPrice = totalPrice;
        float totalDiscount = 0;
        if (curCardBean != null) {
            realPrice = realPrice - curCardBean.getReduceAmount();
            totalDiscount += curCardBean.getReduceAmount();
        }
        // The cast applies before multiplying, so 8.4 becomes 8 and caps points at 800.
        canUseScore = Math.min((int) realPrice * 100, MyApplication.getInstances().getUserInfoBean().getLastScore() / 100 * 100);
        if (ivSwitch.isSelected()) {
            realPrice = realPrice - canUseScore / 100;
            totalDiscount += canUseScore / 100;
        }
        if (curFreightBean != null && payTogether) {
            realPrice += curFreightBean.getFreight();
        }
        realPrice = realPrice > 0 ? realPrice : 0.01f;
        tvGoodsCount.setText(getGoodsCountText(totalDiscount));
        tvRealPriceF.setText(getRealPriceF(realPrice));
        // Shows the yuan amount as the peso amount divided by the stored rate, at least 0.01; a
        // rate of 0 means not loaded yet, so it is requested again instead.
        if (MyApplication.getInstances().getExchange() != 0) {
            tvExchange.setText("(汇率¥1.00=₱" + String.format("%.4f", MyApplication.getInstances().getExchange()) + ")");

            tvRealPriceC.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.5f, "￥" + String.format("%.2f", Math.max(realPrice / MyApplication.getInstances().getExchange(), 0.01f)), 1));
        } else {
            mPresenter.getExchange();
        }
    }

    @Override
    public void onDateSelect(String time, int pos) {
        sendDate = time;
        // Today's slots show "今天" plus the time, later days show the full string; the end is pos +
        // 1 padded to two digits, so pos 8 gives "09:00".
        tvDate.setText((!DateUtils.isOverToday(time, "yyyy-MM-dd HH:mm") ? "今天 " + DateUtils.formatDateStr(time, "yyyy-MM-dd HH:mm", "HH:mm") : time) + " - " + ((pos + 1) < 10 ? ("0" + (pos + 1)) : (pos + 1)) + ":00");
    }

    @Override
    public void httpError(String msg) {
        shortToast(msg);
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
    public void getExchangeSucc(Double exchange) {
        // The rate is stored app-wide so getRealPrice can use it later.
        MyApplication.getInstances().setExchange(exchange);
        tvExchange.setText("(汇率¥1.00=₱" + String.format("%.4f", MyApplication.getInstances().getExchange()) + ")");
    }

    @Override
    public void getSkuIdSucc(String skuId) {
    }

    @Override
    public void orderConfirmSucc(OrderResultBean orderResultBean) {
    }

    /**
     * Second step of pooling: the new group id is sent with the current freight and address to
     * create the shared order.
     */
    @Override
    public void initSpellOrderSucc(String spellId) {
        Map<String, String> map = new HashMap<>();
        map.put("freightId", curFreightBean.getId());
        map.put("receiptId", curAddressBean.getId());
        map.put("spellId", spellId);
        mPresenter.getSpellOrder(map);
    }

    @Override
    public void generateSpellOrderSucc(SpellOrderBean orderBean) {
        shortToast("发起拼单成功");
        sendBroadcast(new Intent("ACTION_MAKE_ORDER_FROM_CAR"));
        Log.e("wt", orderBean.getId() + "---" + orderBean.getUserId1());
        // The share popup reports back through onShareSelect.
        mChooseSharePopupWindow.show(orderBean.getId());
    }

    /**
     * Switches between the first platform option and the first third-party option, recomputes the
     * price, then updates the pooling flag and the submit label for the new option's minimum.
     */
    @Override
    public void onFreightSelect(int type) {
        this.curTransType = type;
        if (type == 0) {
            curFreightBean = mOrderFreightBean.getPlatform().get(0);
            getRealPrice();
            tvTransFee.setText(SpannerableTextUtil.getInstance().getColorSpan(R.color.color_00b05a, "平台配送 (" + (curFreightBean.getFreight() != 0 ? ("₱" + curFreightBean.getFreight() + ") ") : "包邮) "), 0, 4));
        } else {
            curFreightBean = mOrderFreightBean.getThird().get(0);
            getRealPrice();
            tvTransFee.setText(SpannerableTextUtil.getInstance().getColorSpan(R.color.color_00b05a, "第三方配送 (" + (curFreightBean.getFreight() != 0 ? ("₱" + curFreightBean.getFreight() + ") ") : "包邮) "), 0, 5));
        }
        payTogether = totalPrice < curFreightBean.getConsum();
        tvPayTogetherPrice.setVisibility(View.GONE);
        tvPayTogetherPrice.setText(getPayTogether(curFreightBean.getConsum() - totalPrice));
        // Concatenating the spanned gap text with a String keeps only its characters, so the
        // button shows plain text.
        tvSure.setText(payTogether ? getPayTogether(curFreightBean.getConsum() - totalPrice) + ", 去拼单" : "提交订单");
    }

    @Override
    public void onPriceSure() {
        // Confirming the price detail goes through the same submit path, including its fast-click
        // and enabled checks.
        onViewClicked(tvSure);
    }


    @Override
    public void testPaySucc(PayInfoBean payInfoBean) {
        // Runs only for pay types 0–2, which getOrderInfoSucc sends to getOrderPayInfo.
        switch (payType) {
            case 0:
                dismissload();
                payForAli(payInfoBean.getJsonString());
                break;
            case 1:
                dismissload();

                // Without WeChat installed nothing is sent and the loading view is already
                // dismissed.
                if (!MyApplication.getInstances().getIwxapi().isWXAppInstalled()) {
                    Toast.makeText(OrderConfirmFromSpellActivity.this, "未安装微信", Toast.LENGTH_LONG).show();
                    return;
                }
                PayReq request = new PayReq();
                request.appId = payInfoBean.getWxOrderPayBean().getAppid();
                request.partnerId = payInfoBean.getWxOrderPayBean().getPartnerid();
                request.prepayId = payInfoBean.getWxOrderPayBean().getPrepayid();
                // WeChat app pay expects this fixed package value; the other fields come from the
                // server's signed response.
                request.packageValue = "Sign=WXPay";
                request.nonceStr = payInfoBean.getWxOrderPayBean().getNoncestr();
                request.timeStamp = "" + payInfoBean.getWxOrderPayBean().getTimestamp();
                request.sign = payInfoBean.getWxOrderPayBean().getSign();
                WXPayResultUti.getInstance().setPayType(0);
                MyApplication.getInstances().getIwxapi().sendReq(request);
                break;
            case 2:
                dismissload();
                break;

        }
    }

    /**
     * 调用支付宝进行支付
     *
     * @param orderInfo 订单信息
     */
    private void payForAli(final String orderInfo) {
        // PayTask.payV2 blocks, so it runs on a new thread and posts the result map to mHandler as
        // message 2.
        changeLoad("支付中...");
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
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

    @Override
    public void payCallbackSucc() {
        shortToast("支付成功");
        // The broadcast reaches onReceive, which also opens the success screen and finishes.
        sendBroadcast(new Intent("ACTION_PAY_SUCC"));
        finish();
    }

    @Override
    public void getShopTimeSucc(ShopOpenTimeBean bean) {
        // Keeps only the hour before the first colon, so "09:30" stores 9; the hours are stored
        // app-wide for building delivery slots.
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getStartTime())) {
                String start = bean.getStartTime().split(":")[0];
                MyApplication.getInstances().setStartHour(Integer.valueOf(start));
            }
            if (!TextUtils.isEmpty(bean.getEndTime())) {
                String end = bean.getEndTime().split(":")[0];
                MyApplication.getInstances().setEndHour(Integer.valueOf(end));
            }
        }
    }

    @Override
    public void onShareSelect(int type, String id) {
        this.curSpellId = id;
        // Only type 0 shares: the first item's cover image is fetched off the main thread into
        // bitmap, and message 0 then shares and closes.
        if (type == 0) {
            changeLoad("准备分享中...");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    bitmap = GetImageUtil.getInstance().getBitMBitmap(HttpConstants.BASE_IMAGE + mList.get(0).getSpu().getImage());
                    mHandler.sendEmptyMessage(0);
                }
            }).start();
        }
    }

    /**
     * Written by the share thread, read by shareSpellByWx on the main thread after message 0.
     */
    private Bitmap bitmap;

    private void shareSpellByWx(String id) {
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = HttpConstants.SHARE_SPELL_URL + id;
        WXMediaMessage msg = new WXMediaMessage(wxWebpageObject);
        // The title shows how far the total is below the freight minimum.
        msg.title = "还差₱" + (curFreightBean.getConsum() - totalPrice) + ", 和我一起拼单吧";
        msg.description = mList.get(0).getSpu().getName();

        // Falls back to the app logo when the cover image could not be loaded.
        msg.setThumbImage(bitmap == null ? BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_app_logo) : bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        MyApplication.getInstances().getIwxapi().sendReq(req);
    }

    @Override
    public void onPaySelect(int type) {

        this.payType = type;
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
        Map<String, String> map = new HashMap<>();
        map.put("freightId", curFreightBean.getId());

        if (!TextUtils.isEmpty(etTip.getText().toString()))
            map.put("note", etTip.getText().toString());

        if (ivSwitch.isSelected()) {
            // Points are sent only while the switch is on, matching getRealPrice.
            map.put("point", canUseScore + "");
        }
        map.put("time", sendDate);
        map.put("payType", AllCode.PAY_TYPE[type]);
        map.put("receiptId", curAddressBean.getId());
        map.put("spellId", spellOrderBean.getId());
        if (curCardBean != null) {
            map.put("voucherId", curCardBean.getId());
        }
        mPresenter.getOrderFromSpell(map);
    }

    /**
     * Shared by all background work here: 0 shares the group order and closes, 1 shares the
     * friend-pay link for the placed order, and 2 turns the payment SDK result into a pay
     * broadcast. Loading is dismissed before any of them.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            dismissLoading();
            switch (msg.what) {
                case 0:
                    shareSpellByWx(curSpellId);
                    finish();
                    break;
                case 1:
                    sharePayByFrientWx(orderResultBean.getOrderId());
                    break;
                case 2:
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
            }
        }
    };

    @Override
    public void cornPaySucc() {
        sendBroadcast(new Intent("ACTION_PAY_SUCC"));
    }

    @Override
    public void cornPayFail(String err) {
        shortToast("支付失败：" + err);
        sendBroadcast(new Intent("ACTION_PAY_FAIL"));
    }

    @Override
    public void payAfterSucc() {
        sendBroadcast(new Intent("ACTION_PAY_SUCC"));
    }

    /**
     * The two actions onReceive reacts to.
     */
    @Override
    public String[] filterActions() {
        return new String[]{"ACTION_PAY_SUCC", "ACTION_PAY_FAIL"};
    }

    @Override
    public void getSendDateSucc2(OrderSendDateResulBean sendDateResulBean) {
    }
}
