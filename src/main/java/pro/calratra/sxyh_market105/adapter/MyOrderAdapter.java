/*
 * Shows a RecyclerView list of orders, one inflated row per OrderListBean. Each row has a
 * status-dependent set of action views, a list of goods lines and a formatted total.
 * onBindViewHolder hands each bean to ViewHolder.setView, which sets visibility by orderStatus
 * and, for some statuses, starts a CountDownTimer toward the order's outTime. Every user action
 * and timer expiry goes to a single IOnItemClick listener as (position or index, numeric code,
 * bean). Timers are recorded in countDownMap so the owner can stop them all with cancelAllTimers.
 */
package pro.calratra.sxyh_market105.adapter;

import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import java.text.DecimalFormat;
import java.util.List;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ben.GoodsSpecBean;
import pro.calratra.sxyh_market105.ben.OrderListBean;
import pro.calratra.sxyh_market105.constants.HttpConstants;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.util.ColorUtil;
import pro.calratra.sxyh_market105.util.DateUtils;
import pro.calratra.sxyh_market105.util.FastClickUtil;
import pro.calratra.sxyh_market105.util.ImagePipelineConfigUtils;
import pro.calratra.sxyh_market105.util.SpannerableTextUtil;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.ViewHolder> {
    private AppCompatActivity mContext;
    /**
     * List supplied by the caller and read directly by position in binding and click handling, so
     * changes to it must be followed by the matching notify call.
     */
    private List<OrderListBean> mList;
    private IOnItemClick listener;
    /**
     * Running countdowns keyed by the hashCode of the row view that started them; a later timer
     * for the same row view replaces the earlier entry.
     */
    private SparseArray<CountDownTimer> countDownMap;
    private DecimalFormat format;

    public MyOrderAdapter(AppCompatActivity mContext, List<OrderListBean> mList, IOnItemClick listener) {
        this.format = new DecimalFormat("0.00");
        this.mContext = mContext;
        this.mList = mList;
        this.listener = listener;
        countDownMap = new SparseArray<>();
    }

    /**
     * Cancels every stored timer, for use when the list's screen is going away. It walks the map
     * by index and resolves each key through keyAt, skipping null entries.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        int length = countDownMap.size();
        for (int i = 0; i < length; i++) {
            CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row use the parent's layout params while
        // RecyclerView does the attaching.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_order, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setView(position, mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Styles the last characters of content, which must end with the price exactly as
     * String.valueOf(float) prints it. Example: content "共 3 件商品  合计₱12.5" has 16 chars and 12.5f
     * prints as "12.5" (4 chars). The shrink and color spans therefore start at index 11, the ₱
     * sign, and bold covers 12..16.
     */
    public SpannableStringBuilder getTotalText(String content, float price) {
        SpannableStringBuilder spBuilder = new SpannableStringBuilder(content);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.85f);
        RelativeSizeSpan sizeSpanBig = new RelativeSizeSpan(1.28f);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ColorUtil.getInstance().getColor(R.color.color_df3436));
        // Shrinks only the single character just before the price digits, here the currency sign.
        spBuilder.setSpan(sizeSpan, spBuilder.length() - (price + "").length() - 1, spBuilder.length() - (price + "").length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spBuilder.setSpan(sizeSpanBig, spBuilder.length() - (price + "").length(), spBuilder.length() - (price + "").length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Bold covers the price digits only.
        spBuilder.setSpan(boldSpan, spBuilder.length() - (price + "").length(), spBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Color spans the currency sign plus the digits.
        spBuilder.setSpan(colorSpan, spBuilder.length() - (price + "").length() - 1, spBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spBuilder;
    }

    /**
     * One order row. setView fills it from a bean, and onViewClicked turns the six action views
     * into listener codes.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDate)
        TextView mTvDate;
        @BindView(R.id.tvStatu)
        TextView mTvStatu;
        @BindView(R.id.ivFinish)
        ImageView mIvFinish;
        @BindView(R.id.llGoods)
        LinearLayout mLlGoods;
        @BindView(R.id.tvCount)
        TextView mTvCount;
        @BindView(R.id.tvPay)
        TextView mTvPay;
        @BindView(R.id.tvChangeSendDate)
        TextView mTvChangeSendDate;
        @BindView(R.id.tvCancel)
        TextView mTvCancel;
        @BindView(R.id.tvReceive)
        TextView mTvReceive;
        @BindView(R.id.tvScanTrans)
        TextView mTvScanTrans;
        @BindView(R.id.tvSendTime)
        TextView mTvSendTime;
        @BindView(R.id.groupPay)
        Group mGroupPay;
        @BindView(R.id.groupSending)
        Group mGroupSending;
        @BindView(R.id.groupSend)
        Group mGroupSend;
        @BindView(R.id.tvSendAgain)
        TextView tvSendAgain;
        @BindView(R.id.clOper)
        ConstraintLayout clOper;
        /**
         * Timer most recently started by this holder; it is cancelled before a new one is created
         * because recycled holders are rebound to other orders.
         */
        private CountDownTimer countDownTimer;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields above and wires the @OnClick method.
            ButterKnife.bind(this, itemView);
        }

        /**
         * position is captured in the listeners and timers created here, so they report the index
         * that was current when the row was bound.
         */
        public void setView(final int position, OrderListBean bean) {
            Log.e("wt", bean.getDeliveryTime() + "");
            // Turns an ISO-style timestamp such as 2020-05-01T10:00:00 into a space-separated one
            // for display.
            mTvDate.setText(bean.getCreateTime().replace("T", " "));

            // Each case sets the visibility of every status-dependent view, because a recycled row
            // keeps whatever the previous order set. A status matching no case leaves those views
            // unchanged.
            switch (bean.getOrderStatus()) {
                case "NOPAY":
                    mGroupPay.setVisibility(View.VISIBLE);
                    mGroupSend.setVisibility(View.GONE);
                    mGroupSending.setVisibility(View.GONE);
                    mTvStatu.setVisibility(View.VISIBLE);
                    mTvStatu.setTextColor(ColorUtil.getInstance().getColor(R.color.color_00b05a));
                    mTvStatu.setText("待支付");
                    mTvCancel.setVisibility(View.VISIBLE);
                    mIvFinish.setVisibility(View.GONE);
                    mTvChangeSendDate.setVisibility(View.VISIBLE);
                    tvSendAgain.setVisibility(View.GONE);
                    clOper.setVisibility(View.VISIBLE);
                    // A countdown starts only when outTime is present and still in the future.
                    if (!TextUtils.isEmpty(bean.getOutTime())) {
                        // Remaining time in milliseconds; zero or negative means outTime has
                        // passed and no timer starts.
                        final long time = DateUtils.getTimeStamp(bean.getOutTime().replace("T", " "), "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis();
                        if (time > 0) {
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            // Ticks every 1000 ms but does nothing per tick. When it expires it
                            // reports code 10 for this order.
                            countDownTimer = new CountDownTimer(time, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                }

                                @Override
                                public void onFinish() {
                                    listener.onItemClick(position, 10, bean);
                                }
                            }.start();
                            countDownMap.put(itemView.hashCode(), countDownTimer);
                        }
                    }
                    break;
                // Three statuses share one presentation: cancel stays available only while the
                // outTime countdown runs.
                case "NOSHIP":
                case "NOACCEPT":
                case "NODELIVERY":
                    mGroupPay.setVisibility(View.GONE);
                    mGroupSend.setVisibility(View.GONE);
                    mTvStatu.setVisibility(View.VISIBLE);
                    mTvStatu.setText("待配送");
                    mTvStatu.setTextColor(ColorUtil.getInstance().getColor(R.color.color_00b05a));
                    mTvCancel.setVisibility(View.VISIBLE);
                    mIvFinish.setVisibility(View.GONE);
                    mGroupSending.setVisibility(View.VISIBLE);
                    mTvChangeSendDate.setVisibility(View.VISIBLE);
                    tvSendAgain.setVisibility(View.GONE);
                    clOper.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(bean.getOutTime())) {

                        final long times = DateUtils.getTimeStamp(bean.getOutTime().replace("T", " "), "yyyy-MM-dd HH:mm:ss");
                        final long time = times - System.currentTimeMillis();
                        Log.e("wt22", times + "--" + (times - System.currentTimeMillis()));
                        if (time > 0) {
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            Log.e("wt22", time + "");
                            // Shows the remaining cancel window each second, then hides cancel and
                            // reports code 10 when it ends.
                            countDownTimer = new CountDownTimer(time, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // Example: millisUntilFinished 3,725,400 gives sc 3725, hour
                                    // 1, minute 2, second 5, displayed as "01小时02分05秒内可取消".
                                    long sc = millisUntilFinished / 1000;

                                    int hour = (int) (sc / 3600);
                                    int minute = (int) ((sc % 3600) / 60);
                                    int second = (int) (sc % 3600 % 60);
                                    mTvSendTime.setText(new StringBuilder()
                                            .append(hour < 10 ? "0" + hour : hour).append("小时")
                                            .append(minute < 10 ? "0" + minute : minute).append("分")
                                            .append(second < 10 ? "0" + second : second).append("秒内可取消")
                                            .toString()
                                    );

                                }

                                @Override
                                public void onFinish() {
                                    mTvCancel.setVisibility(View.GONE);
                                    mTvSendTime.setText("");
                                    listener.onItemClick(position, 10, bean);
                                }
                            }.start();
                            countDownMap.put(itemView.hashCode(), countDownTimer);
                        } else {
                            mTvSendTime.setText("");
                            mTvCancel.setVisibility(View.GONE);
                        }

                    } else {
                        mTvSendTime.setText("");
                        mTvCancel.setVisibility(View.GONE);
                    }
                    break;
                case "DELIVERYING":
                    mGroupPay.setVisibility(View.GONE);
                    mGroupSend.setVisibility(View.VISIBLE);
                    mIvFinish.setVisibility(View.GONE);
                    mTvStatu.setVisibility(View.VISIBLE);
                    mTvCancel.setVisibility(View.GONE);
                    tvSendAgain.setVisibility(View.GONE);
                    mTvStatu.setTextColor(ColorUtil.getInstance().getColor(R.color.color_00b05a));
                    mTvChangeSendDate.setVisibility(View.GONE);
                    mTvStatu.setText("配送中");
                    mGroupSending.setVisibility(View.GONE);
                    clOper.setVisibility(View.VISIBLE);
                    break;
                case "DELIVERYED":
                    mGroupPay.setVisibility(View.GONE);
                    mGroupSend.setVisibility(View.VISIBLE);
                    mIvFinish.setVisibility(View.GONE);
                    mTvStatu.setVisibility(View.VISIBLE);
                    mTvCancel.setVisibility(View.GONE);
                    tvSendAgain.setVisibility(View.GONE);
                    mTvStatu.setTextColor(ColorUtil.getInstance().getColor(R.color.color_00b05a));

                    mTvChangeSendDate.setVisibility(View.GONE);
                    mTvStatu.setText("已送达");
                    mGroupSending.setVisibility(View.GONE);
                    clOper.setVisibility(View.VISIBLE);
                    break;
                case "COMPLETE":
                    mIvFinish.setVisibility(View.VISIBLE);
                    mTvStatu.setVisibility(View.GONE);
                    mGroupPay.setVisibility(View.GONE);
                    mGroupSend.setVisibility(View.GONE);
                    mTvCancel.setVisibility(View.GONE);
                    mTvStatu.setTextColor(ColorUtil.getInstance().getColor(R.color.color_00b05a));
                    tvSendAgain.setVisibility(View.GONE);

                    mTvChangeSendDate.setVisibility(View.GONE);
                    mGroupSending.setVisibility(View.GONE);
                    clOper.setVisibility(View.GONE);
                    break;
                case "CANCLE":
                    mIvFinish.setVisibility(View.GONE);
                    mTvStatu.setVisibility(View.VISIBLE);
                    mGroupPay.setVisibility(View.GONE);
                    mGroupSend.setVisibility(View.GONE);
                    tvSendAgain.setVisibility(View.GONE);
                    mTvChangeSendDate.setVisibility(View.GONE);
                    mTvCancel.setVisibility(View.GONE);
                    mGroupSending.setVisibility(View.GONE);
                    mTvStatu.setText("已取消");
                    clOper.setVisibility(View.GONE);
                    mTvStatu.setTextColor(ColorUtil.getInstance().getColor(R.color.color_acacac));
                    break;
                case "NOREACH":
                    mIvFinish.setVisibility(View.GONE);
                    mTvStatu.setVisibility(View.VISIBLE);
                    mGroupPay.setVisibility(View.GONE);
                    mGroupSend.setVisibility(View.GONE);
                    mTvCancel.setVisibility(View.GONE);
                    mTvChangeSendDate.setVisibility(View.GONE);
                    tvSendAgain.setVisibility(View.VISIBLE);
                    mGroupSending.setVisibility(View.GONE);
                    clOper.setVisibility(View.VISIBLE);
                    mTvStatu.setText("未送达");
                    mTvStatu.setTextColor(ColorUtil.getInstance().getColor(R.color.color_df3436));
                    break;
            }
            // Total line; getPayMoney is both appended to the text and passed as the float
            // getTotalText styles, so their printed forms must match.
            mTvCount.setText(getTotalText("共 " + bean.getTotalNum() + " 件商品  合计₱" + bean.getPayMoney(), bean.getPayMoney()));
            // Clears goods rows left from the previous bind before adding this order's rows.
            mLlGoods.removeAllViews();
            // One inflated item_order_goods view per order item, added in list order.
            for (int i = 0; i < bean.getOrderItemVos().size(); i++) {
                final View vg = LayoutInflater.from(mContext).inflate(R.layout.item_order_goods, null, false);
                final SimpleDraweeView ivCover = vg.findViewById(R.id.ivCover);
                // Cover image is the base image URL plus the item's relative path, requested at
                // 512x512.
                ImagePipelineConfigUtils.setImgForWh(ivCover, HttpConstants.BASE_IMAGE + bean.getOrderItemVos().get(i).getImage(), 512, 512);
                TextView tvName = vg.findViewById(R.id.tvName);
                tvName.setText(bean.getOrderItemVos().get(i).getName());
                TextView tvSpices = vg.findViewById(R.id.tvSpices);
                StringBuilder spicesBuilder = new StringBuilder();
                // Joins spec labels with " | "; two specs A and B give "A | B". For the descs
                // values 宰杀 and 切块 the descs text is shown, otherwise the spec's content.
                if (bean.getOrderItemVos().get(i).getSpecs() != null && !bean.getOrderItemVos().get(i).getSpecs().isEmpty()) {
                    for (GoodsSpecBean spec : bean.getOrderItemVos().get(i).getSpecs()) {
                        if (spicesBuilder.length() > 0) {
                            spicesBuilder.append(" | ");
                        }
                        if (spec.getDescs().equals("宰杀") || spec.getDescs().equals("切块")) {
                            spicesBuilder.append(spec.getDescs());
                        } else {
                            spicesBuilder.append(spec.getContent());
                        }

                    }
                }

                tvSpices.setText(spicesBuilder.toString());
                TextView tvCount = vg.findViewById(R.id.tvCount);
                tvCount.setText("x" + bean.getOrderItemVos().get(i).getNum());
                TextView tvPrice = vg.findViewById(R.id.tvPrice);
                // Price text gets a 1.5x size span through SpannerableTextUtil.
                tvPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.5f, "₱" + bean.getOrderItemVos().get(i).getPrice(), 1));
                // Tapping a cover sends code 20 with the goods index inside this order, not the
                // adapter position.
                final int finalI = i;
                ivCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(finalI, 20, bean);
                    }
                });
                mLlGoods.addView(vg);
            }
            // Tapping anywhere else on the row sends code 6 with the bound position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position, 6, bean);
                }
            });
        }

        /**
         * Action views map to listener codes: tvPay 0, tvReceive 1, tvCancel 2, tvScanTrans 3,
         * tvChangeSendDate 4, tvSendAgain 5.
         */
        @OnClick({R.id.tvPay, R.id.tvChangeSendDate, R.id.tvCancel, R.id.tvReceive, R.id.tvScanTrans, R.id.tvSendAgain})
        public void onViewClicked(View view) {
            // Continues only when FastClickUtil.isFastClick() returns true, so rapid repeat taps
            // are dropped.
            if (!FastClickUtil.isFastClick()) {
                return;
            }
            // The holder may have no adapter position while the list is changing;
            // mList.get(NO_POSITION) would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The bean comes from mList at the current adapter position, not from the position
            // captured during setView.
            switch (view.getId()) {
                case R.id.tvPay:
                    listener.onItemClick(getAdapterPosition(), 0, mList.get(getAdapterPosition()));
                    break;
                case R.id.tvChangeSendDate:

                    listener.onItemClick(getAdapterPosition(), 4, mList.get(getAdapterPosition()));
                    break;
                case R.id.tvCancel:
                    listener.onItemClick(getAdapterPosition(), 2, mList.get(getAdapterPosition()));
                    break;
                case R.id.tvReceive:
                    listener.onItemClick(getAdapterPosition(), 1, mList.get(getAdapterPosition()));
                    break;
                case R.id.tvScanTrans:
                    listener.onItemClick(getAdapterPosition(), 3, mList.get(getAdapterPosition()));
                    break;
                case R.id.tvSendAgain:
                    listener.onItemClick(getAdapterPosition(), 5, mList.get(getAdapterPosition()));
                    break;
            }
        }
    }
}
