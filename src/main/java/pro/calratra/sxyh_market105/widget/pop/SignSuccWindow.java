/*
 * A centered, full-screen popup that reports points gained. show(score) writes a label with the
 * plus-signed score into tvScore, then displays the popup over the activity's decor view. The view
 * is bound in the constructor, so show can be called right after construction.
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

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.util.SpannerableTextUtil;

public class SignSuccWindow extends PopupWindow {
    private AppCompatActivity mActivity;
    private View contentView;
    @BindView(R.id.tvScore)
    TextView tvScore;

    public SignSuccWindow(AppCompatActivity mActivity) {
        this.mActivity = mActivity;
        contentView = LayoutInflater.from(mActivity).inflate(R.layout.pop_sign_succ,
                null, false);

        ButterKnife.bind(this, contentView);
        setTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.fadeInPopWin);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void show(int score) {
        // The text is a fixed prefix, a plus sign and the number: a score of 5 yields the prefix
        // followed by "+5".
        tvScore.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.5f, "积分 +" + score,
                3));
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

}
