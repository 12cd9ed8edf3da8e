package pro.calratra.sxyh_market105.ben;

import java.util.List;

/**
 * Goods with its specs, quotes and parameters. specMin holds the specs shown on the detail page.
 */
public class GoodsDetailBean extends GoodsBean {
    private List<GoodsSpecBean> specs;
    private List<GoodsSpecBean> specMin;
    private List<GoodsQuoteBean> quotes;
    private List<GoodsParaBean> paras;

    public List<GoodsSpecBean> getSpecs() {
        return specs;
    }

    public List<GoodsSpecBean> getSpecMin() {
        return specMin;
    }

    public List<GoodsQuoteBean> getQuotes() {
        return quotes;
    }

    public List<GoodsParaBean> getParas() {
        return paras;
    }
}
