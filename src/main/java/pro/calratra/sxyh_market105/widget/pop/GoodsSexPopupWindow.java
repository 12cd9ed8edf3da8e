/*
 * Shows a full-screen sex chooser from the bottom with two options and a cancel button, marking
 * the current choice on open and reporting a new one through OnSexSelectListener. Before display,
 * show(String) maps the strings "ENABLE" and "DELETE" to a marked option; any other value keeps
 * the previous state. Clicking an option updates the selected text and check icon, calls the
 * listener with 1 for tvWomen or 0 for tvMan, and then dismisses. Cancel only dismisses.
 */
package pro.calratra.sxyh_market105.widget.pop;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.util.AndroidWorkaround;

/**
 * desc   : 选择性别
 */
public class GoodsSexPopupWindow extends PopupWindow {

    private View contentView;
    private AppCompatActivity mActivity;
    @BindView(R.id.tvWomen)
    TextView tvWomen;
    @BindView(R.id.tvMan)
    TextView tvMan;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.ivMan)
    ImageView ivMan;
    @BindView(R.id.ivWomen)
    ImageView ivWomen;
    private OnSexSelectListener listener;

    public GoodsSexPopupWindow(AppCompatActivity activity, OnSexSelectListener listener) {
        mActivity = activity;
        this.listener = listener;

        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_choose_sex, null, false);


        ButterKnife.bind(this, contentView);

        setTouchable(true);
        setFocusable(true);
        // With clipping off, the window may extend beyond the screen bounds.
        setClippingEnabled(false);

        setAnimationStyle(R.style.pop_bottom_anim);

        setContentView(contentView);

        // 设置弹窗的宽高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

    }


    /**
     * A switch on a String throws NullPointerException when sex is null, so callers must pass a
     * non-null value.
     */
    public void show(String sex) {

        // "ENABLE" marks tvMan and shows ivMan, and "DELETE" marks tvWomen and shows ivWomen. Any
        // other string leaves the views as the last show or click set them.
        switch (sex) {
            case "ENABLE":
                tvMan.setSelected(true);
                tvWomen.setSelected(false);
                ivMan.setVisibility(View.VISIBLE);
                ivWomen.setVisibility(View.GONE);
                break;
            case "DELETE":
                tvMan.setSelected(false);
                tvWomen.setSelected(true);
                ivMan.setVisibility(View.GONE);
                ivWomen.setVisibility(View.VISIBLE);
                break;
        }


        // Placed at the bottom, offset by the navigation bar height when the device has one and by
        // 0 otherwise.
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0,
                AndroidWorkaround.checkDeviceHasNavigationBar(mActivity) ? AndroidWorkaround.getNavigationBarSize(mActivity).y : 0);

    }

    public interface OnSexSelectListener {//声明标准接口
        /**
         * Receives 1 after a tvWomen click and 0 after a tvMan click.
         */
        void onSexSelect(int sex);//声明接口函数，作为标准
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.tvWomen, R.id.tvMan, R.id.tvCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvWomen:
                tvMan.setSelected(true);
                tvWomen.setSelected(false);
                ivMan.setVisibility(View.VISIBLE);
                ivWomen.setVisibility(View.GONE);
                // The views are updated before the listener runs and the window dismisses, so this
                // state persists into the next show unless the argument is "ENABLE" or "DELETE".
                listener.onSexSelect(1);
                dismiss();
                break;
            case R.id.tvMan:
                tvMan.setSelected(false);
                tvWomen.setSelected(true);
                ivMan.setVisibility(View.GONE);
                ivWomen.setVisibility(View.VISIBLE);
                listener.onSexSelect(0);
                dismiss();
                break;
            // Cancel leaves both the selection views and the listener untouched.
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }
}
