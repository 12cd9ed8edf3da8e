/*
 * Implements MagicIndicator's IPagerTitleView callbacks on a centred single-line TextView. onEnter
 * and onLeave blend the text colour by the scroll fraction. onSelected and onDeselected set the
 * final colour and switch the typeface. Both colours should be set before the navigator starts
 * calling back, because the fields start at 0.
 */
package pro.calratra.sxyh_market105.widget;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Tab title for MagicIndicator: its colour moves between mNormalColor and mSelectedColor while
 * the pager scrolls, and it is bold while selected.
 */
public class BoldTransitionPagerTitleView extends TextView implements IPagerTitleView {

    private static final ArgbEvaluator ARGB_EVALUATOR = new ArgbEvaluator();

    /**
     * Both fields hold colour ints, not resource ids, and are passed straight to setTextColor and
     * the evaluator.
     */
    private int mNormalColor;
    private int mSelectedColor;

    public BoldTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
    }

    public void setmNormalColor(int mNormalColor) {
        this.mNormalColor = mNormalColor;
        // Shown as unselected until the navigator says otherwise.
        setTextColor(mNormalColor);
    }

    public void setmSelectedColor(int mSelectedColor) {
        this.mSelectedColor = mSelectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        // The weight changes only here and in onDeselected, so a title turns bold at selection
        // rather than gradually during a swipe.
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Blends from the selected to the normal colour as the page is left: leavePercent 0 keeps
        // mSelectedColor, 1 gives mNormalColor, and 0.5 gives the channel-by-channel midpoint.
        setTextColor((Integer) ARGB_EVALUATOR.evaluate(leavePercent, mSelectedColor, mNormalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor((Integer) ARGB_EVALUATOR.evaluate(enterPercent, mNormalColor, mSelectedColor));
    }
}
