/*
 * Has the same shape as SendDateDayBean, but its slots are SendHourBean2, which hold an int start
 * hour instead of an hour string.
 */
package pro.calratra.sxyh_market105.ben;

import java.util.ArrayList;
import java.util.List;

import pro.calratra.sxyh_market105.base.BaseBen;

public class SendDateDayBean2 extends BaseBen {
    private String today;
    private String date;
    /**
     * Starts as an empty list, so a fresh instance can take add calls; the setter swaps the whole
     * reference.
     */
    private List<SendHourBean2> hourList = new ArrayList<>();

    public SendDateDayBean2(String today, String date) {
        this.today = today;
        this.date = date;
    }

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<SendHourBean2> getHourList() {
        return hourList;
    }

    public void setHourList(List<SendHourBean2> hourList) {
        this.hourList = hourList;
    }

    @Override
    public String toString() {
        // The label still reads SendDateDayBean, so log lines do not tell the two types apart.
        return "SendDateDayBean{" +
                "today='" + today + '\'' +
                ", date='" + date + '\'' +
                ", hourList=" + hourList +
                '}';
    }
}
