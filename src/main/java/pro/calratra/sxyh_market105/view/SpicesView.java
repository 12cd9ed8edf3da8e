/*
 * Extends BaseView with two callbacks: one takes a HomeSpicesBean list, and the other takes goods
 * as GoodsDetailBean entries rather than GoodsBean.
 */
package pro.calratra.sxyh_market105.view;

import java.util.List;

import pro.calratra.sxyh_market105.base.BaseView;
import pro.calratra.sxyh_market105.ben.GoodsDetailBean;
import pro.calratra.sxyh_market105.ben.HomeSpicesBean;

public interface SpicesView extends BaseView {
    void getSpicesSucc(List<HomeSpicesBean> homeSpicesBeanList);
    void getGoodsSucc(List<GoodsDetailBean> goodsDetailBeansList);
}
