package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * Menu entry of the service grid: a title and an icon resource.
 */
public class InfoValueBean extends BaseBen {
    private String title;
    private int resId;

    public InfoValueBean(String title, int resId) {
        this.title = title;
        this.resId = resId;
    }

    public String getTitle() {
        return title;
    }

    public int getResId() {
        return resId;
    }
}
