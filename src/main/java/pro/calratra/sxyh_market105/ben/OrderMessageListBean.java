/*
 * Holds one row of the order message list. The server's fields (id, title, content, createTime,
 * readIs) are read-only, while date and select have setters so the list screen can fill and toggle
 * them locally.
 */
package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * Order message row. readIs "DISABLE" means unread; date and select are set by the client.
 */
public class OrderMessageListBean extends BaseBen {
    private String id;
    private String title;
    private String content;
    private String createTime;
    private String readIs;
    private String date;
    /**
     * Starts false by Java's field default until setSelect changes it.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getReadIs() {
        return readIs;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
