/*
 * Carries one cart line as received, plus client fields that the cart screen writes back. quantity
 * and sendType are the only server fields with setters. Changing quantity does not update price,
 * so the line total stays as received until something recomputes or reloads it.
 */
package pro.calratra.sxyh_market105.ben;

import java.util.List;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * One cart line with its spu and sku. price is the line total; unitPrice, select and
 * allGroupSelect are set by the client.
 */
public class CarGoodsListBean extends BaseBen {
    private String id;
    private String spuId;
    private String skuId;
    private String specIds;
    /**
     * price is a float, so sums of these can carry binary rounding; 0.1f, for example, is not
     * exact.
     */
    private float price;
    private int quantity;
    /**
     * repertory is not checked against quantity here, so a setQuantity value above stock is stored
     * as given.
     */
    private int repertory;
    /**
     * 0, 1 or 2: the delivery group the line is shown in.
     */
    private int sendType;
    /**
     * spu, sku and specs are null when the reply leaves them out, and the getters return them
     * without a null check.
     */
    private GoodsBean spu;
    private SkuListBean sku;
    private List<GoodsSpecBean> specs;
    private float unitPrice;
    private boolean select;
    private boolean allGroupSelect;

    public String getId() {
        return id;
    }

    public String getSpuId() {
        return spuId;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSpecIds() {
        return specIds;
    }

    public float getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getRepertory() {
        return repertory;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        // Accepts any int, not only the three groups named on the field.
        this.sendType = sendType;
    }

    public GoodsBean getSpu() {
        return spu;
    }

    public SkuListBean getSku() {
        return sku;
    }

    public List<GoodsSpecBean> getSpecs() {
        return specs;
    }

    public float getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(float unitPrice) {
        this.unitPrice = unitPrice;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isAllGroupSelect() {
        return allGroupSelect;
    }

    public void setAllGroupSelect(boolean allGroupSelect) {
        this.allGroupSelect = allGroupSelect;
    }
}
