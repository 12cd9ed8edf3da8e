package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * Price and stock of one spec combination. specIds joins the GoodsSpecBean ids with ',';
 * image may hold several paths joined with ','.
 */
public class GoodsQuoteBean extends BaseBen {
    private String image;
    private float price;
    private int repertory;
    private String specIds;

    public String getImage() {
        return image;
    }

    public float getPrice() {
        return price;
    }

    public int getRepertory() {
        return repertory;
    }

    public String getSpecIds() {
        return specIds;
    }
}
