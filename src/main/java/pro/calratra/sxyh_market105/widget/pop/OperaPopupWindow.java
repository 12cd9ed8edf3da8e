/*
 * A centered, full-screen confirmation popup with a message and two action labels. show(String,
 * String, String) fills the three texts before displaying. The no-argument show displays whatever
 * text the views already hold. The left action only dismisses; the right one calls the
 * OnSureLitener given at construction and then dismisses.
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

public class OperaPopupWindow extends PopupWindow {
    private AppCompatActivity mActivity;
    private OnSureLitener listener;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvOperLeft)
    TextView tvOperLeft;
    @BindView(R.id.tvOperRight)
    TextView tvOperRight;
    private View contentView;

    public OperaPopupWindow(AppCompatActivity activity, OnSureLitener onSure) {
        mActivity = activity;
        listener = onSure;
        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_opera, null, false);
        ButterKnife.bind(this, contentView);
        setTouchable(true);

        // With clipping off, the window may extend beyond the screen edges instead of being
        // clamped inside them.
        setClippingEnabled(false);
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.fadeInPopWin);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Reuses the text from the layout or from the last three-argument show call.
     */
    public void show() {
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public void show(String content, String content2, String content3) {
        tvContent.setText(content);
        tvOperLeft.setText(content2);
        tvOperRight.setText(content3);
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @OnClick({R.id.tvOperLeft, R.id.tvOperRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvOperLeft:
                dismiss();
                break;
            case R.id.tvOperRight:
                // The callback runs before dismiss, so it sees the popup still showing.
                listener.onSure();
                dismiss();
                break;
        }
    }

    public interface OnSureLitener {
        void onSure();
    }

}
