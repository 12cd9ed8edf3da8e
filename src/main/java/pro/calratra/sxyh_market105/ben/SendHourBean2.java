/*
 * Stores a start hour as an int together with a selection flag.
 */
package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

public class SendHourBean2 extends BaseBen {
    private boolean select;
    private int startHour;

    /**
     * Only startHour is set here, so select stays false until setSelect(true); the hour is not
     * range-checked, so 25 or -1 is kept.
     */
    public SendHourBean2(int startHour) {
        this.startHour = startHour;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }
}
