/*
 * Extends BaseView with three callbacks: one takes a GoodsSpecBean list, one takes a
 * GoodsDetailBean, and addCarSucc takes no arguments and only signals completion.
 */
package pro.calratra.sxyh_market105.view;

import java.util.List;

import pro.calratra.sxyh_market105.base.BaseView;
import pro.calratra.sxyh_market105.ben.GoodsDetailBean;
import pro.calratra.sxyh_market105.ben.GoodsSpecBean;

public interface GoodsDetailView extends BaseView
{
    void getSpecListSucc(List<GoodsSpecBean> goodsSpecBeanList);
    void addCarSucc();
    void getDetailSucc(GoodsDetailBean goodsDetailBean);

}
