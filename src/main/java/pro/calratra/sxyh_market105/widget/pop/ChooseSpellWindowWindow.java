/*
 * Shows a centered full-screen prompt announcing a spell request, using the name held in
 * MyApplication, with cancel and go buttons. The constructor inflates and binds the layout and
 * fills tvContent from that shared name. show() displays the window as it is, while show(String)
 * first replaces the text. Cancel clears the spell id and name stored in MyApplication and
 * broadcasts ACTION_CANCEL_SPELL; the go button only dismisses.
 */
package pro.calratra.sxyh_market105.widget.pop;

import android.content.Intent;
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

import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;

/**
 * desc   : 有人加入 选择参团弹窗
 */
public class ChooseSpellWindowWindow extends PopupWindow {

    private View contentView;
    private AppCompatActivity mActivity;
    @BindView(R.id.tvContent)
    TextView tvContent;

    public ChooseSpellWindowWindow(AppCompatActivity activity) {
        mActivity = activity;

        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_choose_spell, null, false);


        ButterKnife.bind(this, contentView);
        // The name is read once, at construction, so a name changed later in MyApplication appears
        // only if show(String) supplies new text.
        tvContent.setText("来自"+MyApplication.getInstances().getSpellName()+"的拼单请求");


        setTouchable(true);
        // With clipping off, the window may extend beyond the screen bounds.
        setClippingEnabled(false);
        // Together with focusable, this makes a touch outside the window dismiss it.
        setOutsideTouchable(true);
        setFocusable(true);

        setAnimationStyle(R.style.fadeInPopWin);

        setContentView(contentView);

        // 设置弹窗的宽高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

    }


    public void show() {
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER,0,0);

    }


    /**
     *  使用指定的文字内容显示
     */
    public void show(String id) {
        // The argument is shown verbatim as the message. It also overwrites the constructor's text
        // for later calls to show().
        tvContent.setText(id);
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER,0,0);

    }

    @SuppressWarnings("unused")
    @OnClick({R.id.tvCancel, R.id.tvGoSpell})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                // The stored id and name are emptied before the broadcast, so any receiver of
                // ACTION_CANCEL_SPELL already sees the cleared values.
                MyApplication.getInstances().setSpellId("");
                MyApplication.getInstances().setSpellName("");
                mActivity.sendBroadcast(new Intent("ACTION_CANCEL_SPELL"));
                break;
            case R.id.tvGoSpell:
                dismiss();
                break;
        }
    }

}
