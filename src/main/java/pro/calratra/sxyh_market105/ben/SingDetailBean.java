/*
 * Groups three points totals (lastScore, score and usedScore) with the list of SignDetailItemBean
 * records behind them. The class has getters only, so all of its values are read-only here.
 */
package pro.calratra.sxyh_market105.ben;

import java.util.List;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * Points summary with its records.
 */
public class SingDetailBean extends BaseBen {
    private int lastScore;
    private int score;
    private int usedScore;
    private List<SignDetailItemBean> pointItemPos;

    public int getLastScore() {
        return lastScore;
    }

    public int getScore() {
        return score;
    }

    public int getUsedScore() {
        return usedScore;
    }

    public List<SignDetailItemBean> getPointItemPos() {
        return pointItemPos;
    }
}
