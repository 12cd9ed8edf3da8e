/*
 * Message record as received; date and select are the only fields that callers can change.
 */
package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * System message. date is the day header of the list; select is client-only.
 */
public class MessageListBean extends BaseBen {
    private String id;
    private String title;
    private String content;
    /**
     * date has a setter while pushTime does not, so a caller can rewrite or clear date without
     * touching pushTime.
     */
    private String date;
    private String pushTime;
    /**
     * read has no setter, so this object keeps the read state it was received with.
     */
    private boolean read;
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPushTime() {
        return pushTime;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
