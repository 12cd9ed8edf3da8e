/*
 * Bundles a receipt address, one chosen freight and a list of SpellCartsBean lines into one
 * holder.
 */
package pro.calratra.sxyh_market105.ben;

import java.util.List;

import pro.calratra.sxyh_market105.base.BaseBen;

public class OnceBuySepllRequestBean extends BaseBen {
    private AddressBean receipt;
    private FreightBean freight;
    /**
     * Each SpellCartsBean here carries its own quantity, spec ids and spu id as strings; the list
     * is stored as given.
     */
    private List<SpellCartsBean> carts;

    public List<SpellCartsBean> getCarts() {
        return carts;
    }

    public void setCarts(List<SpellCartsBean> carts) {
        this.carts = carts;
    }

    public FreightBean getFreight() {
        return freight;
    }

    public void setFreight(FreightBean freight) {
        this.freight = freight;
    }

    public AddressBean getReceipt() {
        return receipt;
    }

    public void setReceipt(AddressBean receipt) {
        this.receipt = receipt;
    }
}
