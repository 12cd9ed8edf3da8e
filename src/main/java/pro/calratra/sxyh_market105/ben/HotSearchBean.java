/*
 * Carries a recommend list of HistorySearchBean; the setter stores the given reference as is, and
 * it stays null until set.
 */
package pro.calratra.sxyh_market105.ben;

import java.util.List;

import pro.calratra.sxyh_market105.base.BaseBen;

public class HotSearchBean extends BaseBen {

    private List<HistorySearchBean> recommend;

    public List<HistorySearchBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<HistorySearchBean> recommend) {
        this.recommend = recommend;
    }
}
