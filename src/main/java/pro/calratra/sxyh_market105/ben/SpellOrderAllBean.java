/*
 * Pairs a SpellOrderBean with a float total, priceAll; the total is stored as set and is not
 * worked out from the order's contents here.
 */
package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

public class SpellOrderAllBean extends BaseBen {
    private SpellOrderBean spellOrder;
    private float priceAll;

    public SpellOrderBean getSpellOrder() {
        return spellOrder;
    }

    public void setSpellOrder(SpellOrderBean spellOrder) {
        this.spellOrder = spellOrder;
    }

    public float getPriceAll() {
        return priceAll;
    }

    public void setPriceAll(float priceAll) {
        this.priceAll = priceAll;
    }
}
