/*
 * Pairs an hour string with a selection flag. Both are set in the constructor and can be changed
 * later through the setters.
 */
package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

public class SendHourBean extends BaseBen {
    public SendHourBean(boolean select, String selectHour) {
        this.select = select;
        this.selectHour = selectHour;
    }

    private boolean select;
    /**
     * Kept as text, so values are not parsed or range-checked.
     */
    private String selectHour;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getSelectHour() {
        return selectHour;
    }

    public void setSelectHour(String selectHour) {
        this.selectHour = selectHour;
    }
}
