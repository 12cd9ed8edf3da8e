/*
 * A full-screen update prompt, centered over the activity, that fills in the version number and
 * change notes from a NewVersionBean. It reports the user's choice to the listener given at
 * construction. Views are bound in the constructor, so show must come after it. Each button
 * dismisses the popup first and then calls the listener.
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
import pro.calratra.sxyh_market105.ben.NewVersionBean;

public class CenterPopupWindowWindow2 extends PopupWindow {


    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvVersion)
    TextView tvVersion;


    private View contentView;
    private AppCompatActivity mActivity;
    private OnVersionSureListener listener;

    public CenterPopupWindowWindow2(AppCompatActivity activity, OnVersionSureListener listener) {
        mActivity = activity;
        this.listener = listener;
        LayoutInflater inflater = LayoutInflater.from(activity);
        contentView = inflater.inflate(R.layout.pop_center2, null, false);
        ButterKnife.bind(this, contentView);
        setTouchable(true);
        setClippingEnabled(false);
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.fadeInPopWin);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }


    public void show(NewVersionBean newVersionBean) {
        tvVersion.setText("全新版本 " + newVersionBean.getVersionNum());
        // The cancel view is hidden when getObliged() returns "ENABLE", which leaves only the sure
        // view. getObliged() must not return null here, or equals throws.
        tvCancel.setVisibility(newVersionBean.getObliged().equals("ENABLE") ? View.GONE : View.VISIBLE);
        tvContent.setText(newVersionBean.getModifyNote());
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


    @OnClick({R.id.tvSure, R.id.tvCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSure:
                // The popup is already closed when the listener runs. The listener must be
                // non-null, or this throws right after dismissing.
                dismiss();
                listener.onSure();
                break;
            case R.id.tvCancel:
                dismiss();
                listener.onCancel();
                break;
        }
    }

    /**
     * This is the callback pair for the two buttons. Exactly one of its methods runs per tap,
     * always after the popup has been dismissed.
     */
    public interface OnVersionSureListener {
        void onSure();

        void onCancel();
    }
}
