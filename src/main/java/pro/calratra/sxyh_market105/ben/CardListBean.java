/*
 * Voucher record kept as received, with two client flags that the screen may toggle. The amounts,
 * dates and used have no setters.
 */
package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * Voucher. used is "未使用", "已使用" or "已失效"; select and mostValue are client-only flags.
 */
public class CardListBean extends BaseBen {
    private String id;
    /**
     * Both amounts are floats with no setters. Nothing here compares them or checks that
     * reduceAmount is below satisfyAmount.
     */
    private float reduceAmount;
    private float satisfyAmount;
    /**
     * issueTime and validTime stay the strings received; nothing here parses or compares them as
     * dates.
     */
    private String issueTime;
    private String validTime;
    private String used;
    private boolean select;
    private boolean mostValue;

    public String getId() {
        return id;
    }

    public float getReduceAmount() {
        return reduceAmount;
    }

    public float getSatisfyAmount() {
        return satisfyAmount;
    }

    public String getIssueTime() {
        return issueTime;
    }

    public String getValidTime() {
        return validTime;
    }

    public String getUsed() {
        return used;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isMostValue() {
        return mostValue;
    }

    public void setMostValue(boolean mostValue) {
        this.mostValue = mostValue;
    }
}
