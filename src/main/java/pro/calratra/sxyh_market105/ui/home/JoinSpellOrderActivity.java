/*
 * Lets the user join a group order: it sums the goods price, lists the goods and asks
 * JoinSpellPresenter for the group's detail. When the detail arrives it shows the group's
 * receiver, address and freight state and starts a once-a-second countdown through mHandler. The
 * page closes itself when the countdown passes zero. The price in pesos is also shown in yuan once
 * an exchange rate is known, fetching the rate if it is still 0. Confirming sends either a single
 * item or the cart ids to joinSpell; on success the stored group id and name are cleared, a
 * broadcast is sent and the page closes.
 */
package pro.calratra.sxyh_market105.ui.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.ben.CarGoodsListBean;
import pro.calratra.sxyh_market105.ben.GoodsDetailBean;
import pro.calratra.sxyh_market105.ben.GoodsQuoteBean;
import pro.calratra.sxyh_market105.ben.GoodsSpecBean;
import pro.calratra.sxyh_market105.ben.SpellOrderDetailBean;
import pro.calratra.sxyh_market105.constants.HttpConstants;
import pro.calratra.sxyh_market105.presenter.JoinSpellPresenter;
import pro.calratra.sxyh_market105.util.ColorUtil;
import pro.calratra.sxyh_market105.util.FastClickUtil;
import pro.calratra.sxyh_market105.util.ImagePipelineConfigUtils;
import pro.calratra.sxyh_market105.util.SpannerableTextUtil;
import pro.calratra.sxyh_market105.view.JoinSpellView;

/**
 * Joins the group order ("拼单") whose id MyApplication holds. The goods come either from the goods
 * detail page (extras "bean", "specId", "goodsCount", "specStr") or from the cart (extra "data",
 * the chosen cart lines). The address and freight are the group's own, so they are only shown.
 */
public class JoinSpellOrderActivity extends BaseActivity<JoinSpellPresenter, BaseModel> implements JoinSpellView {

    @BindView(R.id.title_name_view)
    TextView titleNameView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvPerson)
    TextView tvPerson;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAddressDetail)
    TextView tvAddressDetail;
    @BindView(R.id.llGoods)
    LinearLayout llGoods;
    @BindView(R.id.tvSeeMore)
    TextView tvSeeMore;
    @BindView(R.id.tvTransFee)
    TextView tvTransFee;
    @BindView(R.id.tvExchnage)
    TextView tvExchnage;
    @BindView(R.id.tvRealPriceC)
    TextView tvRealPriceC;
    @BindView(R.id.tvRealPriceF)
    TextView tvRealPriceF;

    /**
     * Exactly one of these is set, depending on which screen started this one.
     */
    private GoodsDetailBean goodsDetailBean;
    /**
     * Used only when the "bean" extra is absent, and then it must be non-null.
     */
    private List<CarGoodsListBean> mList;
    /**
     * Null until getSpellOrderDetailSucc, which is why confirming is ignored before then and the
     * countdown only starts there.
     */
    private SpellOrderDetailBean detailBean;
    /**
     * The goods total in pesos, without freight, computed once in initEveryOne.
     */
    private float totalPrice = 0;
    /**
     * Always two decimals, for example 12.5 becomes "12.50".
     */
    private DecimalFormat format = new DecimalFormat("0.00");

    /**
     * Counts the group's lastTime (ms) down once a second, as the group order detail does.
     */
    private Handler mHandler = new Handler() {
        // Each tick takes 1000 ms off lastTime, redraws and posts the next tick. setLeftTime ends
        // the loop once time runs out, and onDestroy ends it otherwise.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            detailBean.setLastTime(detailBean.getLastTime() - 1000);
            setLeftTime();
            sendEmptyMessageDelayed(0, 1000);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_spell_order;
    }

    @Override
    protected void bindViewAndModel() {
        mPresenter.bindModeAndView(mModel, this);
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void initEveryOne() {
        setDefaultBar();
        titleNameView.setText("参与拼单");
        tvTitle.setText("来自" + MyApplication.getInstances().getSpellName() + "的拼单");
        goodsDetailBean = (GoodsDetailBean) getIntent().getSerializableExtra("bean");
        // Unchecked cast of the cart extra; null when the page comes from the goods detail.
        mList = (List<CarGoodsListBean>) getIntent().getSerializableExtra("data");
        if (goodsDetailBean != null) {
            // As on the order confirmation: the last quote holding every chosen spec gives the price.
            float curPrice = 0;
            for (GoodsQuoteBean quoteBean : goodsDetailBean.getQuotes()) {
                if (judgeQuote(quoteBean)) {
                    curPrice = quoteBean.getPrice();
                }
            }
            // For example a matched price of 12.5 with goodsCount 3 gives 37.5. If no quote
            // matches, curPrice stays 0 and so does the total.
            totalPrice = curPrice * getIntent().getIntExtra("goodsCount", 1);
            tvSeeMore.setVisibility(View.GONE);
        } else {
            // Cart path: each line adds unit price times quantity, for example 10×2 + 5.5×1 =
            // 25.5.
            for (CarGoodsListBean bean : mList) {
                totalPrice += bean.getUnitPrice() * bean.getQuantity();
            }
            // Only more than two lines need the expand toggle, because the list starts with two.
            tvSeeMore.setVisibility(mList.size() > 2 ? View.VISIBLE : View.GONE);
            tvSeeMore.setText("共" + mList.size() + "件商品 查看");
        }
        // Goods and price are drawn before the group detail arrives; freight and countdown fill in
        // later.
        showGoods(2);
        getRealPrice();
        mPresenter.getSpellOrderDetail(MyApplication.getInstances().getSpellId());
    }

    /**
     * A quote matches only if its spec ids contain every comma-separated id of the "specId" extra,
     * for example "3,7" needs both 3 and 7. That extra must be present whenever "bean" is.
     */
    public boolean judgeQuote(GoodsQuoteBean bean) {
        String[] specIds = getIntent().getStringExtra("specId").split(",");
        for (String specId : specIds) {
            if (!bean.getSpecIds().contains(specId)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shows the single goods item, or the first count cart lines.
     */
    private void showGoods(int count) {
        // Cleared first so expanding or collapsing redraws the list instead of appending to it.
        llGoods.removeAllViews();
        if (goodsDetailBean != null) {
            // The unit price is recovered from the total, for example 37.5 / 3 = 12.5.
            int goodsCount = getIntent().getIntExtra("goodsCount", 1);
            addGoodsView(goodsDetailBean.getImage(), goodsDetailBean.getName(), getIntent().getStringExtra("specStr"),
                    totalPrice / goodsCount, goodsCount);
            return;
        }
        // Draws at most count lines, and fewer if the cart is shorter.
        for (int i = 0; i < Math.min(mList.size(), count); i++) {
            StringBuilder builder = new StringBuilder();
            for (GoodsSpecBean specBean : mList.get(i).getSpecs()) {
                if (builder.length() > 0) {
                    builder.append(" | ");
                }
                // Specs whose descs are "切块" or "宰杀" show that descs text; the others show their
                // content. Parts are joined with " | ".
                builder.append(specBean.getDescs().equals("切块") || specBean.getDescs().equals("宰杀") ? specBean.getDescs() : specBean.getContent());
            }
            addGoodsView(mList.get(i).getSpu().getImage(), mList.get(i).getSpu().getName(), builder.toString(),
                    mList.get(i).getUnitPrice(), mList.get(i).getQuantity());
        }
    }

    private void addGoodsView(String image, String name, String spec, float unitPrice, int count) {
        // Inflated without a parent; addView below attaches it to llGoods.
        View view = LayoutInflater.from(this).inflate(R.layout.item_order_confirm_goods, null, false);
        ImagePipelineConfigUtils.setImgForWh((SimpleDraweeView) view.findViewById(R.id.ivCover), HttpConstants.BASE_IMAGE + image, 512, 512);
        ((TextView) view.findViewById(R.id.tvName)).setText(name);
        ((TextView) view.findViewById(R.id.tvSpices)).setText(spec);
        ((TextView) view.findViewById(R.id.tvUnitPrice)).setText(SpannerableTextUtil.getInstance().getSizeSpan(1.5f, "₱" + format.format(unitPrice), 1));
        ((TextView) view.findViewById(R.id.tvCount)).setText("x" + count);
        ((TextView) view.findViewById(R.id.tvPrice)).setText(SpannerableTextUtil.getInstance().getSizeSpan(1.5f, "₱" + format.format(unitPrice * count), 1));
        llGoods.addView(view);
    }

    /**
     * The joiner pays only for the goods: the group's freight is settled by the group.
     */
    private void getRealPrice() {
        // For a total of 37.5 the text is "实付金额₱ 37.50". Bold and color start one character before
        // the number, at the space, and the larger size covers only the digits.
        String str = format.format(totalPrice);
        SpannableStringBuilder builder = new SpannableStringBuilder("实付金额₱ " + str);
        builder.setSpan(new StyleSpan(Typeface.BOLD), builder.length() - str.length() - 1, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new RelativeSizeSpan(1.5f), builder.length() - str.length(), builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ColorUtil.getInstance().getColor(R.color.color_df3436)), builder.length() - str.length() - 1, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvRealPriceF.setText(builder);
        // A rate of 0 has not arrived yet; getExchangeSucc comes back here.
        if (MyApplication.getInstances().getExchange() != 0) {
            tvExchnage.setText("(汇率¥1.00=₱" + String.format("%.4f", MyApplication.getInstances().getExchange()) + ")");
            // The rate is pesos per yuan, so yuan = pesos / rate, with a floor of 0.01. For
            // example 37.5 at a rate of 7.5 shows ¥5.00, and a total of 0 shows ¥0.01.
            tvRealPriceC.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.5f, "￥" + String.format("%.2f", Math.max(totalPrice / MyApplication.getInstances().getExchange(), 0.01f)), 1));
        } else {
            tvRealPriceC.setText("");
            // getExchangeSucc stores the rate and calls this method again.
            mPresenter.getExchange();
        }
    }

    @OnClick({R.id.left_but_view, R.id.tvSure, R.id.ivCal, R.id.tvSeeMore, R.id.tvRealPriceC, R.id.tvRealPriceF})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_but_view:
                finish();
                break;
            case R.id.ivCal:
            case R.id.tvRealPriceC:
            case R.id.tvRealPriceF:
                // The rate line is hidden until one of the price views or the calculator icon is
                // tapped.
                tvExchnage.setVisibility(View.VISIBLE);
                break;
            case R.id.tvSeeMore:
                // Selected means expanded, as on the cart order confirmation.
                showGoods(tvSeeMore.isSelected() ? 2 : mList.size());
                tvSeeMore.setSelected(!tvSeeMore.isSelected());
                tvSeeMore.setText("共" + mList.size() + "件商品 " + (tvSeeMore.isSelected() ? "收起" : "查看"));
                break;
            case R.id.tvSure:
                // Goes on only when FastClickUtil.isFastClick() returns true and the group detail
                // has loaded.
                if (!FastClickUtil.isFastClick() || detailBean == null) {
                    return;
                }
                Map<String, String> map = new HashMap<>();
                // The group id comes from the loaded detail, not from MyApplication.
                map.put("spellId", detailBean.getId());
                if (goodsDetailBean != null) {
                    map.put("spuId", goodsDetailBean.getId());
                    map.put("specIds", getIntent().getStringExtra("specId"));
                    // Quantity is sent as text and defaults to "1" without the extra.
                    map.put("quantity", getIntent().getIntExtra("goodsCount", 1) + "");
                } else {
                    // Cart ids joined with commas, for example "11,12,15".
                    StringBuilder ids = new StringBuilder();
                    for (CarGoodsListBean bean : mList) {
                        if (ids.length() > 0) {
                            ids.append(",");
                        }
                        ids.append(bean.getId());
                    }
                    map.put("cartIds", ids.toString());
                }
                // Success comes back as joinSpellSucc; a failure comes back as httpError.
                mPresenter.joinSpell(map);
                break;
            default:
                break;
        }
    }

    @Override
    public void getSpellOrderDetailSucc(SpellOrderDetailBean bean) {
        // A null detail leaves detailBean unset, so the countdown never starts and confirming
        // stays blocked.
        if (bean == null) {
            return;
        }
        detailBean = bean;
        tvPerson.setText("收货人: " + bean.getReceipt().getContactPerson());
        tvPhone.setText(bean.getReceipt().getPhone());
        tvAddressDetail.setText(bean.getReceipt().getAddress() + " " + bean.getReceipt().getHouseNumber());
        // For example a group total of 80 plus 37.5 gives 117.5; with a threshold of 100 this
        // shows "(包邮) ", otherwise "(₱" plus the freight and ") ".
        if (bean.getFreightManage() != null) {
            // Free once the group's goods and these reach the group's threshold.
            tvTransFee.setText(SpannerableTextUtil.getInstance().getColorSpan(R.color.color_00b05a, "(" + (bean.getTotalMoney() + totalPrice >= bean.getFreightManage().getConsum()
                    ? "包邮) " : ("₱" + bean.getFreightManage().getFreight() + ") ")), 0));
        }
        setLeftTime();
        // Pending ticks are dropped first, so a repeated detail answer does not run two
        // countdowns.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Closes the screen once the group has run out of time.
     */
    private void setLeftTime() {
        // For example 3725000 ms is 3725 s and shows "01:02:05". Integer division turns -1 to -999
        // ms into 0, so the page closes on the tick after that, once lastTime reaches -1000.
        long second = detailBean.getLastTime() / 1000;
        if (second < 0) {
            mHandler.removeCallbacksAndMessages(null);
            shortToast("拼单已超时");
            finish();
            return;
        }
        String countTime = String.format("%02d:%02d:%02d", second / 3600, second % 3600 / 60, second % 60);
        // "还剩 " has three characters, so the span from 3 to countTime.length() + 3 enlarges only
        // the time.
        tvLeft.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.31f, "还剩 " + countTime + "结束拼单", 3, countTime.length() + 3));
    }

    @Override
    public void joinSpellSucc() {
        shortToast("参与拼单成功");
        // The group is joined, so nothing may lead into it again.
        MyApplication.getInstances().setSpellId("");
        MyApplication.getInstances().setSpellName("");
        // Other screens can listen for "ACTION_JOIN_SPELL" to react to the join.
        sendBroadcast(new Intent("ACTION_JOIN_SPELL"));
        finish();
    }

    @Override
    public void getExchangeSucc(Double exchange) {
        MyApplication.getInstances().setExchange(exchange);
        // Without this check a rate of 0 would make getRealPrice fetch the rate again, over and
        // over.
        if (MyApplication.getInstances().getExchange() != 0) {
            getRealPrice();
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
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending tick so the countdown does not run after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}
