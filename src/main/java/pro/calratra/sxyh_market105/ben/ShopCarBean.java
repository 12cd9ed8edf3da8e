/*
 * Wraps the cart's line items as a list of CarGoodsListBean, read through getVos.
 */
package pro.calratra.sxyh_market105.ben;

import java.util.List;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * The cart: its lines.
 */
public class ShopCarBean extends BaseBen {
    private List<CarGoodsListBean> vos;

    public List<CarGoodsListBean> getVos() {
        return vos;
    }
}
