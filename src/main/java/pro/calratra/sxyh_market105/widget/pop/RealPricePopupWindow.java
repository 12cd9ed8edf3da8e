/*
 * A bottom sheet that summarizes an order's price. It shows two headline amounts and a detail list
 * that is rebuilt on each show from the goods total, optional freight, an optional voucher and a
 * points deduction. show fills the views and the list, then places the popup at the bottom, raised
 * by the navigation bar height on devices that have one. The confirm view dismisses the popup and
 * then notifies the OnPriceSureListener given at construction; the close view only dismisses.
 */
package pro.calratra.sxyh_market105.widget.pop;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.DecimalFormat;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ben.CardListBean;
import pro.calratra.sxyh_market105.ben.FreightBean;
import pro.calratra.sxyh_market105.ben.OrderFreightBean;
import pro.calratra.sxyh_market105.ben.SendHourBean;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.util.AndroidWorkaround;
import pro.calratra.sxyh_market105.util.ColorUtil;
import pro.calratra.sxyh_market105.util.SpannerableTextUtil;

public class RealPricePopupWindow extends PopupWindow implements IOnItemClick<SendHourBean> {

    @BindView(R.id.llDetail)
    LinearLayout mLlDetail;
    private OrderFreightBean mOrderFreightBean;
    @BindView(R.id.tvReduceGuide)
    TextView mTvReduceGuide;
    @BindView(R.id.tvReducePrice)
    TextView mTvReducePrice;
    @BindView(R.id.tvTotalGuide)
    TextView mTvTotalGuide;
    @BindView(R.id.tvTotalPrice)
    TextView mTvTotalPrice;
    private AppCompatActivity mActivity;
    private OnPriceSureListener listener;
    private View contentView;

    public RealPricePopupWindow(AppCompatActivity activity, OnPriceSureListener priceListener) {
        mActivity = activity;
        listener = priceListener;
        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_real_price, null, false);
        ButterKnife.bind(this, contentView);
        setTouchable(true);
        setFocusable(true);
        setClippingEnabled(true);
        setAnimationStyle(R.style.pop_bottom_anim);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void show(final float totalPrice, final float realPrice, final int sendType, final FreightBean model,
                     boolean isUse, CardListBean cardListBean, int cardTotalNo) {
        // format is set by its field initializer before the constructor body runs, so it is ready
        // here even though it is declared further down.
        mTvTotalPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.5f, "₱" + format.format(realPrice), 1));
        // The reduction is the gap between the total and the real price, floored at zero. A total
        // of 120.5 and a real price of 100 give "20.50"; a real price of 130 on a total of 120
        // gives "0.00".
        mTvReducePrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.5f, "₱" + format.format(Math.max(totalPrice - realPrice, 0)), 1));
        // Clearing first stops rows from earlier show calls from piling up.
        mLlDetail.removeAllViews();
        // Rows go in a fixed order: the goods total always, then freight, voucher and points only
        // when their conditions hold.
        generTotalView(totalPrice);
        // The freight row needs both a freight model and isUse to be true.
        if (model != null && isUse) {
            generTransView(model.getFreight(), sendType);
        }
        if (cardListBean != null) {
            generCardView(cardListBean.getReduceAmount());
        }
        if (cardTotalNo != 0) {
            // Integer division truncates before the value becomes a float. 250 gives 2, and 99
            // gives 0, which still adds a row reading 0.00.
            generScoreView(cardTotalNo / 100);
        }
        // The y offset lifts the popup above the navigation bar. It uses the bar's height when
        // checkDeviceHasNavigationBar reports one, and 0 otherwise.
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, AndroidWorkaround
                .checkDeviceHasNavigationBar(mActivity) ?
                AndroidWorkaround.getNavigationBarSize(mActivity).y : 0);
    }

    /**
     * Always two decimal places and at least one integer digit: 5 formats as "5.00" and 0.456 as
     * "0.46".
     */
    private DecimalFormat format = new DecimalFormat("0.00");

    /**
     * Each row inflates a fresh item_price_detail with no parent, so it is unattached until
     * addView places it in mLlDetail.
     */
    private void generTotalView(float price) {
        View itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_price_detail, null, false);
        ((TextView) itemView.findViewById(R.id.tvTitle)).setText("商品总价");
        TextView tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
        tvPrice.setTextColor(ColorUtil.getInstance().getColor(R.color.color_3f3f3f));
        tvPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.4f, "₱ " + format
                .format(price), 1));
        mLlDetail.addView(itemView);
    }

    private void generTransView(float price, int sendType) {
        View itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_price_detail, null, false);
        ((TextView) itemView.findViewById(R.id.tvTitle)).setText("运费");
        TextView tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
        tvPrice.setTextColor(ColorUtil.getInstance().getColor(R.color.color_3f3f3f));
        tvPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.4f, "₱ " + format
                .format(price), 1));
        mLlDetail.addView(itemView);
    }

    /**
     * Deduction rows use red text and a leading minus sign, unlike the total and freight rows.
     */
    private void generCardView(float price) {
        View itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_price_detail, null, false);
        ((TextView) itemView.findViewById(R.id.tvTitle)).setText("代金券");
        TextView tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
        tvPrice.setTextColor(ColorUtil.getInstance().getColor(R.color.color_df3436));
        tvPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.4f, "- ₱ " + format
                .format(price), 3));
        mLlDetail.addView(itemView);
    }

    private void generScoreView(float price) {
        View itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_price_detail, null, false);
        ((TextView) itemView.findViewById(R.id.tvTitle)).setText("积分 ");
        TextView tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
        tvPrice.setTextColor(ColorUtil.getInstance().getColor(R.color.color_df3436));
        tvPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.4f, "- ₱ " + format
                .format(price), 3));
        mLlDetail.addView(itemView);
    }

    @OnClick({R.id.ivClose, R.id.tvSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvSure:
                // Dismisses before the callback, the reverse of the order in OperaPopupWindow's
                // right action.
                dismiss();
                listener.onPriceSure();
                break;
        }
    }

    @Override
    public void onItemClick(int position, int subPosition, SendHourBean model) {

    }

    public interface OnPriceSureListener {
        void onPriceSure();
    }

}
