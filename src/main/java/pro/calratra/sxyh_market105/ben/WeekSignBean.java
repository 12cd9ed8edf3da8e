package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * Day cell of the weekly sign-in strip. date is "yyyy/MM/dd"; today is the index of the current day.
 */
public class WeekSignBean extends BaseBen {
    private String date;
    private int dayIndex;
    private int today;
    private boolean hasSign;

    public WeekSignBean(String date, int dayIndex, int today) {
        this.date = date;
        this.dayIndex = dayIndex;
        this.today = today;
    }

    public String getDate() {
        return date;
    }

    public int getDayIndex() {
        return dayIndex;
    }

    public int getToday() {
        return today;
    }

    public boolean isHasSign() {
        return hasSign;
    }

    public void setHasSign(boolean hasSign) {
        this.hasSign = hasSign;
    }
}
