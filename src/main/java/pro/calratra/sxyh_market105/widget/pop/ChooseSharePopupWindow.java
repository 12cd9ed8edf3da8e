/*
 * Shows a full-screen share chooser that slides in from the bottom and reports which of four share
 * targets the user picked. The constructor inflates the layout and binds the clicks with
 * ButterKnife. show(String) stores the id that each later callback carries, then places the window
 * above any navigation bar. onViewClicked dismisses first and then passes the listener a type code
 * from 0 to 3 with that stored id, while cancel only dismisses.
 */
package pro.calratra.sxyh_market105.widget.pop;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.util.AndroidWorkaround;

/**
 * desc   : 选择分享方式
 */
public class ChooseSharePopupWindow extends PopupWindow {

    private View contentView;
    private AppCompatActivity mActivity;
    /**
     * Id handed back with every share callback; show replaces it on each call, so a reopened
     * window reports the newest id.
     */
    private String spellId;
    private OnShareSelectListener listener;

    public ChooseSharePopupWindow(AppCompatActivity activity, OnShareSelectListener listener) {
        mActivity = activity;
        this.listener = listener;

        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_choose_share, null, false);


        // Binding has to come after inflation because the click targets live in contentView;
        // without it none of the buttons would respond.
        ButterKnife.bind(this, contentView);

        setTouchable(true);
        setFocusable(true);

        setAnimationStyle(R.style.pop_bottom_anim);

        setContentView(contentView);

        // 设置弹窗的宽高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

    }


    public void show(String s) {
        spellId = s;
        // The y offset lifts the bottom-anchored window by the navigation bar height when the
        // device has one. For example, a bar of 126 px gives y = 126; without a bar, y is 0.
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0,
                AndroidWorkaround.checkDeviceHasNavigationBar(mActivity) ? AndroidWorkaround.getNavigationBarSize(mActivity).y : 0);

    }

    /**
     * Receives type 0 for clQQ, 1 for clWX, 2 for clXX and 3 for clFACE, together with the id
     * given to show.
     */
    public interface OnShareSelectListener {//声明标准接口
        void onShareSelect(int type, String id);//声明接口函数，作为标准
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.clQQ, R.id.clWX, R.id.clXX, R.id.clFACE, R.id.tvCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clQQ:
                // The window is dismissed before the listener runs, so whatever the listener opens
                // appears with this window already gone.
                dismiss();
                listener.onShareSelect(0,spellId);
                break;
            case R.id.clWX:
                dismiss();
                listener.onShareSelect(1,spellId);
                break;
            case R.id.clXX:
                dismiss();
                listener.onShareSelect(2,spellId);
                break;
            case R.id.clFACE:
                dismiss();
                listener.onShareSelect(3,spellId);
                break;
            // Cancel dismisses without calling the listener, so no share type is reported.
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }
}
