/*
 * Describes one cart line by quantity, spec ids and spu id, all set in the constructor.
 */
package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

public class SpellCartsBean extends BaseBen {
    /**
     * Quantity stays a string and is never converted to a number here, so "2" and "02" are kept as
     * different values.
     */
    private String quantity;
    private String specIds;
    private String spuId;

    public SpellCartsBean(String quantity, String specIds, String spuId) {
        this.quantity = quantity;
        this.specIds = specIds;
        this.spuId = spuId;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getSpecIds() {
        return specIds;
    }

    public void setSpecIds(String specIds) {
        this.specIds = specIds;
    }

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }
}
