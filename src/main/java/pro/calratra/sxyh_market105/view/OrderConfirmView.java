/*
 * Extends BaseView with seventeen callbacks that receive OrderResultBean, OrderFreightBean,
 * ShopOpenTimeBean, OrderSendDateResulBean, PayInfoBean and SpellOrderBean values, AddressBean and
 * CardListBean lists, Strings and a Double.
 */
package pro.calratra.sxyh_market105.view;

import java.util.List;

import pro.calratra.sxyh_market105.base.BaseView;
import pro.calratra.sxyh_market105.ben.AddressBean;
import pro.calratra.sxyh_market105.ben.CardListBean;
import pro.calratra.sxyh_market105.ben.OrderFreightBean;
import pro.calratra.sxyh_market105.ben.OrderResultBean;
import pro.calratra.sxyh_market105.ben.OrderSendDateResulBean;
import pro.calratra.sxyh_market105.ben.PayInfoBean;
import pro.calratra.sxyh_market105.ben.ShopOpenTimeBean;
import pro.calratra.sxyh_market105.ben.SpellOrderBean;

public interface OrderConfirmView extends BaseView {
    void getSkuIdSucc(String skuId);
    void getOrderInfoSucc(OrderResultBean orderResultBeen);
    void getFrieghtSucc(OrderFreightBean orderFreightBean);
    void getAddressSucc(List<AddressBean> addressBeanList);
    void getShopTimeSucc(ShopOpenTimeBean shopOpenTimeBean);
    void getCardSucc(List<CardListBean> cardListBeans);
    /**
     * getSendDateSucc and getSendDateSucc2 deliver a send date in two forms, a plain String or an
     * OrderSendDateResulBean.
     */
    void getSendDateSucc(String date);
    void getSendDateSucc2(OrderSendDateResulBean date);
    void getExchangeSucc(Double exchange);
    void orderConfirmSucc(OrderResultBean orderResultBean);
    /**
     * cornPaySucc carries no data, while cornPayFail receives a String message, so only the
     * failure path carries detail.
     */
    void cornPaySucc();
    void cornPayFail(String message);
    void testPaySucc(PayInfoBean payInfoBeen);
    /**
     * payAfterSucc and payCallbackSucc take no arguments and only signal completion.
     */
    void payAfterSucc();
    void payCallbackSucc();
    void generateSpellOrderSucc(SpellOrderBean spellOrderBean);
    void initSpellOrderSucc(String idd);
}
