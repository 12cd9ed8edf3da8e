/*
 * Recharge option as received. select is the only field that can change after the object exists.
 */
package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * Recharge option: pay recharge, get send on top. select is client-only.
 */
public class ChargeListBean extends BaseBen {
    private String id;
    /**
     * recharge and send are separate floats, and nothing here adds them into a total.
     */
    private float recharge;
    private float send;
    private boolean select;

    public String getId() {
        return id;
    }

    public float getRecharge() {
        return recharge;
    }

    public float getSend() {
        return send;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
