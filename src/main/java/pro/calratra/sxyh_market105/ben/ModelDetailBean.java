/*
 * Read-only wrapper around one list of goods. The list is null if the reply has none.
 */
package pro.calratra.sxyh_market105.ben;

import java.util.List;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * Goods of one home module.
 */
public class ModelDetailBean extends BaseBen {
    private List<GoodsBean> vos;

    public List<GoodsBean> getVos() {
        return vos;
    }
}
