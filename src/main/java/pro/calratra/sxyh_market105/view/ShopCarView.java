/*
 * Extends BaseView with callbacks for a ShopCarBean, a GoodsSpecBean list and a GoodsDetailBean.
 */
package pro.calratra.sxyh_market105.view;

import java.util.List;

import pro.calratra.sxyh_market105.base.BaseView;
import pro.calratra.sxyh_market105.ben.GoodsDetailBean;
import pro.calratra.sxyh_market105.ben.GoodsSpecBean;
import pro.calratra.sxyh_market105.ben.ShopCarBean;

public interface ShopCarView extends BaseView {
    void getCarSUcc(ShopCarBean shopCarBean);
    void getSpecListSucc(List<GoodsSpecBean> specListBeanList);
    void getDetailSucc(GoodsDetailBean goodsDetailBean);
    /**
     * changeGoodSpecSucc, changeGoodSucc and deleteGoodsSucc take no arguments and only signal
     * completion.
     */
    void changeGoodSpecSucc();
    void changeGoodSucc();
    void deleteGoodsSucc();
}
