/*
 * Holds the server's detail of one order message: its title, text and an image, plus the order and
 * group-order ids and statuses it refers to. The class has getters only, so its values are
 * read-only here.
 */
package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * Order message. spellStatus is empty unless the order is a group order.
 */
public class OrderMessageDetailBean extends BaseBen {
    private String title;
    private String content;
    private String aimsImg;
    private String orderId;
    private String orderStatus;
    private String spellId;
    private String spellStatus;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAimsImg() {
        return aimsImg;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getSpellId() {
        return spellId;
    }

    public String getSpellStatus() {
        return spellStatus;
    }
}
