/*
 * Extends BaseView with callbacks for a ShopOpenTimeBean, an OrdetCountBean, a UserInfoBean, a
 * SignListBean list and a boxed Double.
 */
package pro.calratra.sxyh_market105.view;

import java.util.List;

import pro.calratra.sxyh_market105.base.BaseView;
import pro.calratra.sxyh_market105.ben.OrdetCountBean;
import pro.calratra.sxyh_market105.ben.ShopOpenTimeBean;
import pro.calratra.sxyh_market105.ben.SignListBean;
import pro.calratra.sxyh_market105.ben.UserInfoBean;

public interface MyCenterView extends BaseView {
    void getShopTimeSucc(ShopOpenTimeBean shopOpenTimeBean);
    void getOrderCountSucc(OrdetCountBean ordetCountBean);
    void getUserInfoSucc(UserInfoBean userInfoBean);
    void getSignListSucc(List<SignListBean> signListBeanList);
    void getExchangeSucc(Double exchange);
    /**
     * signSucc takes a primitive int, so unlike the Double passed to getExchangeSucc it can never
     * be null.
     */
    void signSucc(int days);
}
