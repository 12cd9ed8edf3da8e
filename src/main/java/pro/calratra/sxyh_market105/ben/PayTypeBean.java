/*
 * Pairs a pay method's label with its icon resource, both fixed when the row is built, and keeps a
 * selection flag that the screen can flip.
 */
package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * Pay method row of the wallet. select is client-only.
 */
public class PayTypeBean extends BaseBen {
    private String title;
    private int iconRes;
    private boolean select;

    /**
     * select is not a constructor argument, so each new row starts unselected.
     */
    public PayTypeBean(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
