/*
 * Extends BaseView with callbacks that receive lists of BannerListBean, HomeSpicesBean, GoodsBean,
 * AddressBean and HomeModelBean entries.
 */
package pro.calratra.sxyh_market105.view;

import java.util.List;

import pro.calratra.sxyh_market105.base.BaseView;
import pro.calratra.sxyh_market105.ben.AddressBean;
import pro.calratra.sxyh_market105.ben.BannerListBean;
import pro.calratra.sxyh_market105.ben.GoodsBean;
import pro.calratra.sxyh_market105.ben.HomeModelBean;
import pro.calratra.sxyh_market105.ben.HomeSpicesBean;

public interface HomeView extends BaseView
{
    void getBannerSucc(List<BannerListBean> bannerListBeanList);

    void getSpicesSucc(List<HomeSpicesBean> homeSpicesBeanList);

    /**
     * getGoodsListSucc and getNewGoodsSucc share the GoodsBean element type, so the implementer
     * tells them apart only by which one is called.
     */
    void getGoodsListSucc(List<GoodsBean> goodsBeanList);

    void getNewGoodsSucc(List<GoodsBean> goodsBeanList);

    void getAddressSucc(List<AddressBean> addressBeanList);

    /**
     * getAddressFail is the only failure callback here, and it receives a String message rather
     * than a bean.
     */
    void getAddressFail(String message);

    void getHomeModelSucc(List<HomeModelBean> homeModelBeanList);
}
