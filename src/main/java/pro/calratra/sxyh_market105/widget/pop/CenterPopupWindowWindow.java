/*
 * A popup that covers the whole activity window and shows either a plain dialog in the center or a
 * text value near the bottom, with or without the number panel. Each show variant first sets the
 * bound views and then attaches the popup to the activity's decor view. The views are bound in the
 * constructor, so they must exist before any show call or click. A tap on the sure view closes the
 * popup. A tap on the copy view puts a plain-text clip on the system clipboard and shows a short
 * toast.
 */
package pro.calratra.sxyh_market105.widget.pop;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.util.AndroidWorkaround;

public class CenterPopupWindowWindow extends PopupWindow {


    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.tvCopy)
    TextView tvCopy;
    @BindView(R.id.clNumber)
    ConstraintLayout clNumber;


    private View contentView;
    private AppCompatActivity mActivity;

    public CenterPopupWindowWindow(AppCompatActivity activity) {
        mActivity = activity;
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The layout is inflated with no parent, so its root layout params are not applied and the
        // popup's own width and height below decide the size.
        contentView = inflater.inflate(R.layout.pop_center, null, false);
        // Binding has to happen here, before any show or click, because those read tvContent and
        // clNumber, which stay null until this call.
        ButterKnife.bind(this, contentView);
        setTouchable(true);
        // With clipping off, the full-screen window may extend past the screen bounds instead of
        // being pushed inside them.
        setClippingEnabled(false);
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.fadeInPopWin);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void show() {
        clNumber.setVisibility(View.GONE);
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public void show(String phone) {
        tvContent.setText(phone);
        clNumber.setVisibility(View.VISIBLE);
        // The y offset lifts the bottom-anchored popup above the navigation bar when the device
        // has one, and is 0 otherwise.
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, AndroidWorkaround.checkDeviceHasNavigationBar(mActivity) ? AndroidWorkaround.getNavigationBarSize(mActivity).y : 0);
    }

    /**
     * This uses the same bottom placement as show(String), but the number panel stays hidden, so
     * only the text shows.
     */
    public void show2(String phone) {
        clNumber.setVisibility(View.GONE);
        tvContent.setText(phone);
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, AndroidWorkaround.checkDeviceHasNavigationBar(mActivity) ? AndroidWorkaround.getNavigationBarSize(mActivity).y : 0);
    }


    @OnClick({R.id.tvSure, R.id.tvCopy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSure:
                dismiss();
                break;
            case R.id.tvCopy:
                ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label","0123456789");
                clipboard.setPrimaryClip(clip);
                Toast.makeText(mActivity, "复制成功", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
