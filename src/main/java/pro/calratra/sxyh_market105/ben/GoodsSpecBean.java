package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * One spec value; descs is the name of its group. select and canSelect are client-only; a spec is
 * open to choose until GoodsSpicesPopupWindow narrows it against the quotes.
 */
public class GoodsSpecBean extends BaseBen {
    private String id;
    private String content;
    private String descs;
    private boolean select;
    private boolean canSelect = true;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getDescs() {
        return descs;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isCanSelect() {
        return canSelect;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }
}
