/*
 * Holds exactly three OrderSendDateBean values keyed by day: today, tomorrow and dayAfterTomorrow.
 * Each is its own field with its own accessors, so a caller that covers all three days has to call
 * each getter in turn.
 */
package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

public class OrderSendDateResulBean extends BaseBen {
    private OrderSendDateBean today;
    private OrderSendDateBean tomorrow;
    private OrderSendDateBean dayAfterTomorrow;

    public OrderSendDateBean getToday() {
        return today;
    }

    public void setToday(OrderSendDateBean today) {
        this.today = today;
    }

    public OrderSendDateBean getTomorrow() {
        return tomorrow;
    }

    public void setTomorrow(OrderSendDateBean tomorrow) {
        this.tomorrow = tomorrow;
    }

    public OrderSendDateBean getDayAfterTomorrow() {
        return dayAfterTomorrow;
    }

    public void setDayAfterTomorrow(OrderSendDateBean dayAfterTomorrow) {
        this.dayAfterTomorrow = dayAfterTomorrow;
    }
}
