/*
 * Carries a shop's opening and closing times as plain strings; nothing here parses or compares
 * them.
 */
package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * Shop opening hours, each as "HH:mm".
 */
public class ShopOpenTimeBean extends BaseBen {
    private String startTime;
    private String endTime;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
