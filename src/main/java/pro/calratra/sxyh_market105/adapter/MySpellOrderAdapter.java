/*
 * Shows a user's group-buy orders in a RecyclerView, one row per SpellOrderListBean, and sends
 * button taps back through a single IOnItemClick callback with an action code. The ViewHolder's
 * setView first picks the status label and which action buttons show, from the bean's status and,
 * once an order exists, the order's status. It then fills the total line, the date and one
 * inflated goods row per cart item. Each tap passes a position or goods index, a numeric action
 * code and the bean, and the caller performs the action. getTotalText styles the trailing price of
 * the total line.
 */
package pro.calratra.sxyh_market105.adapter;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ben.GoodsSpecBean;
import pro.calratra.sxyh_market105.ben.SpellOrderListBean;
import pro.calratra.sxyh_market105.constants.HttpConstants;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.util.ColorUtil;
import pro.calratra.sxyh_market105.util.ImagePipelineConfigUtils;
import pro.calratra.sxyh_market105.util.SpannerableTextUtil;

public class MySpellOrderAdapter extends RecyclerView.Adapter<MySpellOrderAdapter.ViewHolder> {

    private AppCompatActivity mContext;
    /**
     * Backing list read directly by position; the adapter keeps the caller's list reference, so
     * changes to it show only after the caller notifies the adapter.
     */
    private List<SpellOrderListBean> mList;
    /**
     * Receives taps with codes 0 pay, 1 cancel, 2 tvSpellAgain, 3 whole row, 4 change send date, 5
     * receive and 6 scan trans. Code 20 is for a goods image, and there the index is the goods row
     * within the item rather than the adapter position.
     */
    private IOnItemClick listener;

    public MySpellOrderAdapter(AppCompatActivity mContext, List<SpellOrderListBean> mList, IOnItemClick listener) {
        this.mContext = mContext;
        this.mList = mList;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row layout params from the
        // RecyclerView, while RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_spell_order, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setView(position, mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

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
        @BindView(R.id.tvSendAgain)
        TextView tvSendAgain;
        @BindView(R.id.tvSpellAgain)
        TextView tvSpellAgain;
        @BindView(R.id.clOper)
        ConstraintLayout clOper;

        /**
         * ButterKnife.bind fills the annotated fields through the generated binding class; they
         * are null until this call.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * DISABLE and DELETE are checked on the bean itself. A missing order is shown as grouped
         * but awaiting payment, and only after that is the order status consulted. In most
         * branches the clOper bar is visible only when the signed-in user's id equals
         * bean.getUserId1(), so other participants see the status but not the buttons.
         */
        public void setView(int position, SpellOrderListBean bean) {
            if ("DISABLE".equals(bean.getStatus())) {
                mTvStatu.setText("拼单中");
                mTvStatu.setTextColor(ColorUtil.getInstance().getColor(R.color.color_df3436));
                mTvCancel.setVisibility(View.VISIBLE);
                // Every button's visibility is set explicitly in this branch because holders are
                // recycled; a value left unset would carry over from the previously bound row.
                clOper.setVisibility(bean.getUserId1().equals(MyApplication.getInstances().getUserInfoBean().getId()) ? View.VISIBLE : View.GONE);
                tvSpellAgain.setVisibility(View.GONE);
                mTvPay.setVisibility(View.GONE);
                mTvChangeSendDate.setVisibility(View.GONE);
                mTvScanTrans.setVisibility(View.GONE);
                tvSendAgain.setVisibility(View.GONE);
                mIvFinish.setVisibility(View.GONE);
                mTvReceive.setVisibility(View.GONE);
                mTvChangeSendDate.setVisibility(View.GONE);
                mTvChangeSendDate.setVisibility(View.GONE);
            } else if ("DELETE".equals(bean.getStatus())) {
                mTvStatu.setText("拼单失败");
                mTvStatu.setTextColor(ColorUtil.getInstance().getColor(R.color.color_df3436));
                mTvCancel.setVisibility(View.GONE);
                tvSpellAgain.setVisibility(View.VISIBLE);
                mTvPay.setVisibility(View.GONE);
                clOper.setVisibility(bean.getUserId1().equals(MyApplication.getInstances().getUserInfoBean().getId()) ? View.VISIBLE : View.GONE);
                mTvChangeSendDate.setVisibility(View.GONE);
                mTvScanTrans.setVisibility(View.GONE);
                tvSendAgain.setVisibility(View.GONE);
                mTvReceive.setVisibility(View.GONE);
                mIvFinish.setVisibility(View.GONE);
            } else if (bean.getOrder() == null){
                mTvStatu.setText("拼单成功-待支付");
                mTvStatu.setTextColor(ColorUtil.getInstance().getColor(R.color.color_df3436));
                mTvCancel.setVisibility(View.VISIBLE);
                clOper.setVisibility(bean.getUserId1().equals(MyApplication.getInstances().getUserInfoBean().getId()) ? View.VISIBLE : View.GONE);
                tvSpellAgain.setVisibility(View.GONE);
                mTvPay.setVisibility(View.VISIBLE);
                mTvChangeSendDate.setVisibility(View.GONE);
                mTvScanTrans.setVisibility(View.GONE);
                tvSendAgain.setVisibility(View.GONE);
                mTvReceive.setVisibility(View.GONE);
                mIvFinish.setVisibility(View.GONE);
            } else {
                // An order status not listed among the cases changes none of the views, so they
                // keep whatever the last bind left.
                switch (bean.getOrder().getOrderStatus()) {

                    case "NOPAY":
                        mTvStatu.setText("拼单成功-待支付");
                        mTvStatu.setTextColor(ColorUtil.getInstance().getColor(R.color.color_df3436));
                        mTvCancel.setVisibility(View.VISIBLE);
                        tvSpellAgain.setVisibility(View.GONE);
                        clOper.setVisibility(MyApplication.getInstances().getUserInfoBean().getId().equals(bean.getUserId1()) ? View.VISIBLE : View.GONE);
                        mTvPay.setVisibility(View.VISIBLE);
                        mTvChangeSendDate.setVisibility(View.GONE);
                        mTvScanTrans.setVisibility(View.GONE);
                        mIvFinish.setVisibility(View.GONE);
                        mTvReceive.setVisibility(View.GONE);
                        tvSendAgain.setVisibility(View.GONE);
                        break;
                    // Three order statuses share the awaiting-delivery presentation, which offers
                    // cancel and change send date.
                    case "NODELIVERY":
                    case "NOACCEPT":
                    case "NOSHIP":
                        mTvStatu.setText("拼单成功-待配送");
                        clOper.setVisibility(MyApplication.getInstances().getUserInfoBean().getId().equals(bean.getUserId1()) ? View.VISIBLE : View.GONE);
                        mTvStatu.setTextColor(ColorUtil.getInstance().getColor(R.color.color_df3436));
                        mTvCancel.setVisibility(View.VISIBLE);
                        tvSpellAgain.setVisibility(View.GONE);
                        mTvPay.setVisibility(View.GONE);
                        mTvChangeSendDate.setVisibility(View.VISIBLE);
                        mTvScanTrans.setVisibility(View.GONE);
                        tvSendAgain.setVisibility(View.GONE);
                        mTvReceive.setVisibility(View.GONE);
                        mIvFinish.setVisibility(View.GONE);
                        break;
                    // Only the label, its grey colour, the finish badge and clOper are set here;
                    // clOper is hidden whoever owns the order.
                    case "CANCLE":
                        mTvStatu.setText("已取消");
                        mIvFinish.setVisibility(View.GONE);
                        clOper.setVisibility(View.GONE);
                        mTvStatu.setTextColor(ColorUtil.getInstance().getColor(R.color.color_acacac));
                        break;
                    // A completed order shows the finish image instead of a status label; the
                    // label's text colour is left as it was.
                    case "COMPLETE":
                        mTvStatu.setText("");
                        mIvFinish.setVisibility(View.VISIBLE);
                        clOper.setVisibility(View.GONE);
                        break;
                    // Delivered and delivering orders both offer scan and receive, and they differ
                    // only in the label text.
                    case "DELIVERYED":
                        mTvStatu.setText("拼单成功-已送达");
                        mTvStatu.setTextColor(ColorUtil.getInstance().getColor(R.color.color_df3436));
                        clOper.setVisibility(MyApplication.getInstances().getUserInfoBean().getId().equals(bean.getUserId1()) ? View.VISIBLE : View.GONE);
                        mTvCancel.setVisibility(View.GONE);
                        tvSpellAgain.setVisibility(View.GONE);
                        mTvPay.setVisibility(View.GONE);
                        mTvChangeSendDate.setVisibility(View.GONE);
                        mTvScanTrans.setVisibility(View.VISIBLE);
                        mTvReceive.setVisibility(View.VISIBLE);
                        tvSendAgain.setVisibility(View.GONE);
                        mIvFinish.setVisibility(View.GONE);
                        mTvChangeSendDate.setVisibility(View.GONE);
                        break;
                    case "DELIVERYING":
                        mTvStatu.setText("拼单成功-配送中");
                        mTvStatu.setTextColor(ColorUtil.getInstance().getColor(R.color.color_df3436));
                        clOper.setVisibility(MyApplication.getInstances().getUserInfoBean().getId().equals(bean.getUserId1()) ? View.VISIBLE : View.GONE);
                        mTvCancel.setVisibility(View.GONE);
                        tvSpellAgain.setVisibility(View.GONE);
                        mTvPay.setVisibility(View.GONE);
                        mTvChangeSendDate.setVisibility(View.GONE);
                        mTvScanTrans.setVisibility(View.VISIBLE);
                        mTvReceive.setVisibility(View.VISIBLE);
                        tvSendAgain.setVisibility(View.GONE);
                        mIvFinish.setVisibility(View.GONE);
                        mTvChangeSendDate.setVisibility(View.GONE);
                        break;
                    // A not-reached order hides every other action and shows tvSendAgain.
                    case "NOREACH":
                        mTvStatu.setText("未送达");
                        clOper.setVisibility(MyApplication.getInstances().getUserInfoBean().getId().equals(bean.getUserId1()) ? View.VISIBLE : View.GONE);
                        mIvFinish.setVisibility(View.GONE);
                        mTvScanTrans.setVisibility(View.GONE);
                        mTvReceive.setVisibility(View.GONE);
                        mTvPay.setVisibility(View.GONE);
                        mTvCancel.setVisibility(View.GONE);
                        mTvChangeSendDate.setVisibility(View.GONE);
                        tvSpellAgain.setVisibility(View.GONE);
                        tvSendAgain.setVisibility(View.VISIBLE);
                        mTvStatu.setTextColor(ColorUtil.getInstance().getColor(R.color.color_df3436));
                        break;
                }
            }

            // The total text ends with the currency sign followed by the money value, and
            // getTotalText relies on this to find the part it enlarges and colours.
            mTvCount.setText(getTotalText("共 " + bean.getTotalNum() + " 件商品  合计₱" + bean.getTotalMoney(), bean.getTotalMoney()));
            // The T separator between date and time in the creation time is replaced with a space
            // for display.
            mTvDate.setText(bean.getCreateTime().replace("T", " ") );
            // Clearing first is needed because the holder is reused; without it, goods rows from
            // earlier binds would stay and pile up.
            mLlGoods.removeAllViews();
            for (int i = 0; i < bean.getCartVos().size(); i++) {
                // Inflated without a parent, so the goods row gets default layout params when
                // addView attaches it below.
                View childView = LayoutInflater.from(mContext).inflate(R.layout.item_order_goods, null, false);
                SimpleDraweeView sdv = childView.findViewById(R.id.ivCover);
                // The image URL is the spu image path appended to HttpConstants.BASE_IMAGE,
                // requested at 512 by 512.
                ImagePipelineConfigUtils.setImgForWh(sdv, HttpConstants.BASE_IMAGE + bean.getCartVos().get(i).getSpu().getImage(), 512, 512);
                ((TextView) childView.findViewById(R.id.tvName)).setText(bean.getCartVos().get(i).getSpu().getName());
                TextView tvSpices = childView.findViewById(R.id.tvSpices);
                // Joins one part per spec with " | ", so two specs giving A and B produce "A | B".
                // A null spec list leaves the line empty.
                StringBuilder stringBuilder = new StringBuilder();
                if (bean.getCartVos().get(i).getSpecs() != null) {
                    for (GoodsSpecBean specBean : bean.getCartVos().get(i).getSpecs()) {
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append(" | ");
                        }
                        // For these two fixed descs values the descs text itself is shown; every
                        // other spec shows its content.
                        if (specBean.getDescs().equals("宰杀") || specBean.getDescs().equals("切块")) {
                            stringBuilder.append(specBean.getDescs());
                        } else {
                            stringBuilder.append(specBean.getContent());
                        }
                    }
                }
                tvSpices.setText(stringBuilder.toString());
                ((TextView) childView.findViewById(R.id.tvCount)).setText("x" + bean.getCartVos().get(i).getQuantity());
                ((TextView) childView.findViewById(R.id.tvPrice)).setText(SpannerableTextUtil.getInstance().getSizeSpan(1.5f, "₱" + bean.getCartVos().get(i).getPrice(), 1));
                // Copied into a final local so the anonymous listener captures this iteration's
                // goods index.
                final int finalI = i;
                sdv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Code 20 passes the goods index within this order, not the adapter
                        // position.
                        listener.onItemClick(finalI, 20, bean);
                    }
                });
                mLlGoods.addView(childView);

            }

            // Listeners are reassigned on every bind so a recycled holder reports the current
            // bean; position is the value captured at bind time.
            mTvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position, 0, bean);
                }
            });
            mTvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position, 1, bean);
                }
            });
            tvSpellAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position, 2, bean);
                }
            });
            mTvChangeSendDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position, 4, bean);
                }
            });
            // The row itself reports code 3; taps on child views that have their own listeners go
            // to those listeners instead.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position, 3, bean);
                }
            });
            mTvReceive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position, 5, bean);
                }
            });
            mTvScanTrans.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position, 6, bean);
                }
            });
        }
    }

    /**
     * Styles the tail of str: the character just before the price shrinks to 0.85, the price grows
     * to 1.28 and turns bold, and both turn red. It requires str to end with that character
     * followed by exactly the text that "" + price produces. Otherwise the spans land on the wrong
     * characters.
     */
    public SpannableStringBuilder getTotalText(String str, float price) {
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        RelativeSizeSpan sizeSpan_tip = new RelativeSizeSpan(0.85f);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.28f);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        ForegroundColorSpan colorSpan_red = new ForegroundColorSpan(ColorUtil.getInstance().getColor(R.color.color_df3436)); //设置字体颜色
        // Worked example: a builder of length 16 ending in ₱12.5 with price 12.5 gives "" + price
        // as "12.5", which is 4 chars. This span then covers [11, 12), the ₱ sign alone.
        builder.setSpan(sizeSpan_tip, builder.length() - ("" + price).length() - 1, builder.length() - ("" + price).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The price characters [L - n, L), which is [12, 16) in the example, get the larger size
        // here and bold on the next line.
        builder.setSpan(sizeSpan, builder.length() - ("" + price).length(), builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(boldSpan, builder.length() - ("" + price).length(), builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The red span starts one character earlier, so the ₱ sign and the price share the colour,
        // covering [11, 16) in the example.
        builder.setSpan(colorSpan_red, builder.length() - ("" + price).length() - 1, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }
}
