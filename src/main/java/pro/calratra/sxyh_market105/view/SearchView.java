/*
 * Extends BaseView with callbacks for a HotSearchBean, lists of HomeSpicesBean, HistorySearchBean
 * and GoodsBean, and an operateHistorySucc signal.
 */
package pro.calratra.sxyh_market105.view;

import java.util.List;

import pro.calratra.sxyh_market105.base.BaseView;
import pro.calratra.sxyh_market105.ben.GoodsBean;
import pro.calratra.sxyh_market105.ben.HistorySearchBean;
import pro.calratra.sxyh_market105.ben.HomeSpicesBean;
import pro.calratra.sxyh_market105.ben.HotSearchBean;

public interface SearchView extends BaseView {
    void getHotSearchSucc(HotSearchBean hotSearchBean);
    void getSpicesSucc(List<HomeSpicesBean> homeSpicesBeanList);
    void getHistoryListSucc(List<HistorySearchBean> historySearchBeanList);
    /**
     * operateHistorySucc takes no arguments, so no updated history list reaches the implementer
     * through it.
     */
    void operateHistorySucc();
    void getGoodsListSucc(List<GoodsBean> goodsBeanList);
}
