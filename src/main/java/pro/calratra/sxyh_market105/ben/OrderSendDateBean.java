package pro.calratra.sxyh_market105.ben;

import java.util.List;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * One delivery day: date is "yyyy-MM-dd", each time slot "HH:mm-HH:mm".
 */
public class OrderSendDateBean extends BaseBen {
    private String date;
    private List<String> time;

    public String getDate() {
        return date;
    }

    public List<String> getTime() {
        return time;
    }
}
