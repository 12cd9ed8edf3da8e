/*
 * Represents one day as today and date strings plus a list of SendHourBean slots.
 */
package pro.calratra.sxyh_market105.ben;

import java.util.ArrayList;
import java.util.List;

import pro.calratra.sxyh_market105.base.BaseBen;

public class SendDateDayBean extends BaseBen {
    /**
     * Field initializers run before this body even though they are declared below it, so hourList
     * is already an empty ArrayList here.
     */
    public SendDateDayBean(String today, String date) {
        this.today = today;
        this.date = date;
    }

    private String today;
    private String date;
    /**
     * Starting empty lets a new instance take add calls at once; setHourList can still replace it,
     * even with null.
     */
    private List<SendHourBean> hourList = new ArrayList<>();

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

    public List<SendHourBean> getHourList() {
        return hourList;
    }

    public void setHourList(List<SendHourBean> hourList) {
        this.hourList = hourList;
    }

    @Override
    public String toString() {
        return "SendDateDayBean{" +
                "today='" + today + '\'' +
                ", date='" + date + '\'' +
                ", hourList=" + hourList +
                '}';
    }
}
