/*
 * Holds SKU identifiers, a quote with its quote id, and a list of specs; only quote can be read,
 * through its getter, and there is no setter.
 */
package pro.calratra.sxyh_market105.ben;

import java.util.List;

import pro.calratra.sxyh_market105.base.BaseBen;

public class SkuListBean extends BaseBen {

    private String id;
    private String specIds;
    private String spuId;
    private GoodsQuoteBean quote;
    private String quoteId;
    private List<GoodsSpecBean> specs;

    public GoodsQuoteBean getQuote() {
        return quote;
    }
}
