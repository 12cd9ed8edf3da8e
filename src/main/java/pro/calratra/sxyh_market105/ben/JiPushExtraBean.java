/*
 * Holds two message ids, one for an order message and one for a system message, as plain strings;
 * either may be null, and nothing here marks which one applies.
 */
package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

public class JiPushExtraBean extends BaseBen {
    private String orderMessageId;
    private String sysMessageId;

    public String getOrderMessageId() {
        return orderMessageId;
    }

    public void setOrderMessageId(String orderMessageId) {
        this.orderMessageId = orderMessageId;
    }

    public String getSysMessageId() {
        return sysMessageId;
    }

    public void setSysMessageId(String sysMessageId) {
        this.sysMessageId = sysMessageId;
    }
}
