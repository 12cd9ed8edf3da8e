/*
 * Shows a full-screen popup anchored to the bottom of the screen where the user picks one of two
 * freight options, platform or third party, and reports the choice as 0 or 1. The constructor
 * inflates the layout and binds the four text views through ButterKnife. show stores the freight
 * data, preselects the platform option when it has entries and displays the window. onViewClicked
 * then reads that stored data to swap the selection and refresh the label and price. The selected
 * state of the platform view is the only record of which option is chosen.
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

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ben.OrderFreightBean;
import pro.calratra.sxyh_market105.ben.SendHourBean;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.util.AndroidWorkaround;
import pro.calratra.sxyh_market105.util.SpannerableTextUtil;

public class ChooseFreightPopupWindow extends PopupWindow implements IOnItemClick<SendHourBean> {

    private AppCompatActivity mActivity;
    private View contentView;
    @BindView(R.id.tvPlatform)
    TextView mTvPlatform;
    @BindView(R.id.tvThird)
    TextView mTvThird;
    @BindView(R.id.tvContent)
    TextView mTvContent;
    @BindView(R.id.tvPrice)
    TextView mTvPrice;
    private OnFreightSelectListener listener;
    /**
     * Set by show and read by the option clicks; only the first entry of each freight list is ever
     * used.
     */
    private OrderFreightBean mOrderFreightBean;

    public ChooseFreightPopupWindow(AppCompatActivity mActivity,
                                    OnFreightSelectListener listener) {
        this.mActivity = mActivity;
        this.listener = listener;
        // Inflated without a parent, so the root's layout params are not applied; the window's own
        // MATCH_PARENT width and height below size it instead.
        this.contentView = LayoutInflater.from(mActivity).inflate(R.layout.pop_send_freight_choose, null, false);
        // Must run before show, because show and onViewClicked dereference the bound views.
        ButterKnife.bind(this, contentView);

        setTouchable(true);
        setFocusable(true);
        setClippingEnabled(true);
        setAnimationStyle(R.style.pop_bottom_anim);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }


    /**
     * Example: a platform list whose first freight is 0.0 selects the platform view, shows the
     * free-shipping label and sets the price text to ₱0.0.
     */
    public void show(OrderFreightBean orderFreightBean) {
        this.mOrderFreightBean = orderFreightBean;
        if (orderFreightBean.getPlatform() != null && orderFreightBean.getPlatform().size() > 0) {
            mTvPlatform.setVisibility(View.VISIBLE);
            mTvPlatform.setSelected(true);
            mTvThird.setSelected(false);
            // Exact float comparison, so only a freight of exactly zero gets the free-shipping
            // label.
            mTvContent.setText(orderFreightBean.getPlatform().get(0).getFreight() == 0.00F ? "运费 (包邮) " : "运费");
            // The float is appended as-is, so 12.5 becomes ₱12.5 with no padding to two decimals.
            mTvPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" + orderFreightBean.getPlatform().get(0).getFreight(), 1));
            mTvPrice.setGravity(Gravity.TOP);
        } else {
            // With no platform entries, the content and price views keep whatever text they had,
            // and no selection state is changed.
            mTvPlatform.setVisibility(View.GONE);
        }

        // Only visibility is set here; the third option is not selected automatically even when it
        // is the only one shown.
        mTvThird.setVisibility(orderFreightBean.getThird() != null && orderFreightBean.getThird().size() > 0 ? View.VISIBLE : View.GONE);
        // The vertical offset lifts the window by the navigation bar height when the device has
        // one, and by 0 otherwise.
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, AndroidWorkaround.checkDeviceHasNavigationBar(mActivity) ? AndroidWorkaround.getNavigationBarSize(mActivity).y : 0);
    }

    @Override
    public void onItemClick(int parent, int position, SendHourBean s) {

    }

    @OnClick({R.id.ivClose, R.id.tvSure, R.id.tvThird, R.id.tvPlatform})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvThird:
                // The isSelected check makes a repeat tap on the option already chosen do nothing.
                if (mOrderFreightBean.getThird().size() > 0 && !mTvThird.isSelected()) {
                    mTvPlatform.setSelected(false);
                    mTvThird.setSelected(true);
                    mTvContent.setText(mOrderFreightBean.getThird().get(0).getFreight() == 0.00F ? "运费 (包邮) " : "运费");
                    mTvPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" + mOrderFreightBean.getThird().get(0).getFreight(), 1));
                }
                break;
            case R.id.tvPlatform:
                if (mOrderFreightBean.getPlatform().size() > 0 && !mTvPlatform.isSelected()) {
                    mTvPlatform.setSelected(true);
                    mTvThird.setSelected(false);
                    mTvContent.setText(mOrderFreightBean.getPlatform().get(0).getFreight() == 0.00F ? "运费 (包邮) " : "运费");
                    mTvPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" + mOrderFreightBean.getPlatform().get(0).getFreight(), 1));

                }
                break;
            case R.id.ivClose:
                dismiss();
                break;

            case R.id.tvSure:
                dismiss();
                // The popup is dismissed first, then the listener gets 0 if the platform view is
                // selected and 1 otherwise, including when neither view is selected.
                listener.onFreightSelect(mTvPlatform.isSelected() ? 0 : 1);
                break;
        }
    }

    /**
     * Receives 0 for the platform freight or 1 for the third-party freight when the user confirms.
     */
    public interface OnFreightSelectListener {
        void onFreightSelect(int type);
    }
}
