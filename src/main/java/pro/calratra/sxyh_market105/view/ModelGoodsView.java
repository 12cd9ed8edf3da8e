/*
 * Extends BaseView with one callback that receives a list of GoodsBean entries.
 */
package pro.calratra.sxyh_market105.view;

import java.util.List;

import pro.calratra.sxyh_market105.base.BaseView;
import pro.calratra.sxyh_market105.ben.GoodsBean;

public interface ModelGoodsView extends BaseView {
    void getGoodsListSucc(List<GoodsBean> goodsBeanList);
}
