/*
 * Shows a full-screen popup anchored to the right of the activity's window. Tapping the backdrop
 * dismisses it. Tapping the phone view copies a fixed phone string to the clipboard and confirms
 * with a short toast. Binding happens in the constructor, so the popup can be shown as soon as it
 * is built.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import pro.calratra.sxyh_market105.R;

public class KefuPopupWindow extends PopupWindow {

    private AppCompatActivity mActivity;
    private View contentView;

    public KefuPopupWindow(AppCompatActivity activity) {
        mActivity = activity;
        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_kefu, null, false);
        ButterKnife.bind(this, contentView);
        // The content view fills the whole window, so any tap on it that no child consumes closes
        // the popup.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.fadeInPopWin);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void show() {
        // Anchors to the decor view so the popup can be shown from any screen of the activity. The
        // zero offsets keep it flush with the right edge.
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
    }

    @OnClick(R.id.tvPhone)
    public void onViewClicked() {
        // The "phone" label is only the clip's description; the copied text is the fixed literal.
        ClipboardManager myClipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData myClip = ClipData.newPlainText("phone", "12345678900");
        myClipboard.setPrimaryClip(myClip);
        Toast.makeText(mActivity, "已经成功复制到剪贴板!", Toast.LENGTH_SHORT).show();

    }
}
