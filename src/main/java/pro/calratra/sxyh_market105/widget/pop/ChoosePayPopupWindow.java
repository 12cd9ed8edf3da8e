/*
 * Shows a full-screen popup anchored to the bottom of the screen for choosing a payment method and
 * reports the choice as an integer code. The constructor binds the option views, preselects tvAli
 * to match the default code 0 and fills in the balance label. show and show2 first decide which
 * options are visible, then enable the balance option only when the user's balance covers the
 * price, format the price and display the window. Each option click makes that view the single
 * selected one and records its code. Confirming dismisses the window and passes the stored code to
 * the listener.
 */
package pro.calratra.sxyh_market105.widget.pop;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.DecimalFormat;

import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ben.OrderFreightBean;
import pro.calratra.sxyh_market105.ben.SendHourBean;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.util.AndroidWorkaround;
import pro.calratra.sxyh_market105.util.SpannerableTextUtil;

public class ChoosePayPopupWindow extends PopupWindow implements IOnItemClick<SendHourBean> {

    private AppCompatActivity mActivity;
    private View contentView;

    /**
     * Codes: 0 tvAli, 1 tvWX, 2 tvGCash, 3 tvWXOhter, 4 tvAliOther, 5 tvCornPay, 6 tvPayAfter. The
     * value persists between show calls on the same instance.
     */
    private int payType = 0;

    @BindView(R.id.tvRealPrice)
    TextView tvRealPrice;
    @BindView(R.id.tvAli)
    TextView tvAli;
    @BindView(R.id.tvWX)
    TextView tvWX;
    @BindView(R.id.tvGCash)
    TextView tvGCash;
    @BindView(R.id.tvWXOhter)
    TextView tvWXOhter;
    @BindView(R.id.tvAliOther)
    TextView tvAliOther;
    @BindView(R.id.tvCornPay)
    TextView tvCornPay;
    @BindView(R.id.tvPayAfter)
    TextView tvPayAfter;
    private OnPayTypeSelectSureListener listener;
    private OrderFreightBean mOrderFreightBean;

    public ChoosePayPopupWindow(AppCompatActivity mActivity,
                                OnPayTypeSelectSureListener listener) {
        this.mActivity = mActivity;
        this.listener = listener;
        this.contentView = LayoutInflater.from(mActivity).inflate(R.layout.pop_pay_type, null, false);
        ButterKnife.bind(this, contentView);
        // Keeps the initial selection consistent with payType starting at 0.
        tvAli.setSelected(true);
        // The balance is read once here; show and show2 rewrite this label with the current
        // balance each time.
        tvCornPay.setText("余额支付 (" + MyApplication.getInstances().getUserInfoBean().getOverage() + ")");
        setTouchable(true);
        setFocusable(true);
        setClippingEnabled(true);
        setAnimationStyle(R.style.pop_bottom_anim);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Differs from show2 only in leaving tvAliOther and tvPayAfter visible.
     */
    public void show(float realPrice) {
        // Example: 12.5 is formatted as 12.50, giving the price text ₱12.50.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        tvWXOhter.setVisibility(View.GONE);
        tvAliOther.setVisibility(View.VISIBLE);
        tvPayAfter.setVisibility(View.VISIBLE);

        // Example: with a balance of 100 and a price of 120.5 the balance option is disabled, so
        // taps on it produce no click.
        tvCornPay.setEnabled(MyApplication.getInstances().getUserInfoBean().getOverage() >= realPrice);
        // If the remembered choice is the balance but it no longer covers the price, the popup
        // falls back to tvAli through the same click path, resetting payType to 0.
        if (!tvCornPay.isEnabled() && payType == 5) {
            onViewClicked(tvAli);
        }
        // The test here is the exact complement of the enabled check above, so the
        // insufficient-balance label appears exactly when the option is disabled.
        tvCornPay.setText(MyApplication.getInstances().getUserInfoBean().getOverage() < realPrice ? "余额不足 (" + MyApplication.getInstances().getUserInfoBean().getOverage() + ")" : "余额支付 (" + MyApplication.getInstances().getUserInfoBean().getOverage() + ")");
        tvRealPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.52f, "₱" + decimalFormat.format(realPrice), 1));
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, AndroidWorkaround.checkDeviceHasNavigationBar(mActivity) ? AndroidWorkaround.getNavigationBarSize(mActivity).y : 0);
    }

    @Override
    public void onItemClick(int parent, int position, SendHourBean s) {

    }

    /**
     * Same flow as show, but hides tvAliOther and tvPayAfter along with tvWXOhter.
     */
    public void show2(float realPrice) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        tvWXOhter.setVisibility(View.GONE);
        tvAliOther.setVisibility(View.GONE);
        tvPayAfter.setVisibility(View.GONE);

        tvCornPay.setEnabled(MyApplication.getInstances().getUserInfoBean().getOverage() >= realPrice);
        if (!tvCornPay.isEnabled() && payType == 5) {
            onViewClicked(tvAli);
        }
        tvCornPay.setText(MyApplication.getInstances().getUserInfoBean().getOverage() < realPrice ? "余额不足 (" + MyApplication.getInstances().getUserInfoBean().getOverage() + ")" : "余额支付 (" + MyApplication.getInstances().getUserInfoBean().getOverage() + ")");
        tvRealPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.52f, "₱" + decimalFormat.format(realPrice), 1));
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, AndroidWorkaround.checkDeviceHasNavigationBar(mActivity) ? AndroidWorkaround.getNavigationBarSize(mActivity).y : 0);
    }

    /**
     * Each option case selects only its own view, clears the other six and records its code, so
     * exactly one option is marked as chosen after any option click.
     */
    @OnClick({R.id.ivClose, R.id.tvSure, R.id.tvAli, R.id.tvWX, R.id.tvGCash, R.id.tvWXOhter, R.id.tvAliOther, R.id.tvCornPay, R.id.tvPayAfter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAli:
                tvAli.setSelected(true);
                tvWX.setSelected(false);
                tvGCash.setSelected(false);
                tvWXOhter.setSelected(false);
                tvCornPay.setSelected(false);
                tvAliOther.setSelected(false);
                tvPayAfter.setSelected(false);
                payType = 0;
                break;

            case R.id.tvWX:
                tvAli.setSelected(false);
                tvWX.setSelected(true);
                tvGCash.setSelected(false);
                tvWXOhter.setSelected(false);
                tvAliOther.setSelected(false);
                tvCornPay.setSelected(false);
                tvPayAfter.setSelected(false);
                payType = 1;
                break;
            case R.id.tvWXOhter:
                tvAli.setSelected(false);
                tvWX.setSelected(false);
                tvGCash.setSelected(false);
                tvWXOhter.setSelected(true);
                tvAliOther.setSelected(false);
                tvCornPay.setSelected(false);
                tvPayAfter.setSelected(false);
                payType = 3;
                break;

            case R.id.tvGCash:
                tvAli.setSelected(false);
                tvWX.setSelected(false);
                tvGCash.setSelected(true);
                tvWXOhter.setSelected(false);
                tvAliOther.setSelected(false);
                tvCornPay.setSelected(false);
                tvPayAfter.setSelected(false);
                payType = 2;
                break;
            case R.id.tvAliOther:
                tvAli.setSelected(false);
                tvWX.setSelected(false);
                tvGCash.setSelected(false);
                tvWXOhter.setSelected(false);
                tvAliOther.setSelected(true);
                tvCornPay.setSelected(false);
                tvPayAfter.setSelected(false);
                payType = 4;
                break;
            case R.id.tvCornPay:
                tvAli.setSelected(false);
                tvWX.setSelected(false);
                tvGCash.setSelected(false);
                tvWXOhter.setSelected(false);
                tvAliOther.setSelected(false);
                tvCornPay.setSelected(true);
                tvPayAfter.setSelected(false);
                payType = 5;
                break;

            case R.id.tvPayAfter:
                tvAli.setSelected(false);
                tvWX.setSelected(false);
                tvGCash.setSelected(false);
                tvWXOhter.setSelected(false);
                tvAliOther.setSelected(false);
                tvCornPay.setSelected(false);
                tvPayAfter.setSelected(true);
                payType = 6;
                break;
            case R.id.ivClose:
                dismiss();
                break;

            // The popup is dismissed before the listener runs, and the listener receives the code
            // of the last option chosen, or 0 if none was tapped.
            case R.id.tvSure:
                dismiss();
                listener.onPaySelect(payType);
                break;
        }
    }

    /**
     * Receives the payment code described on payType when the user confirms.
     */
    public interface OnPayTypeSelectSureListener {
        void onPaySelect(int payType);
    }
}
