/*
 * Extends BaseView with one callback that hands its implementer a list of CardListBean entries.
 */
package pro.calratra.sxyh_market105.view;

import java.util.List;

import pro.calratra.sxyh_market105.base.BaseView;
import pro.calratra.sxyh_market105.ben.CardListBean;

public interface CardView extends BaseView {
    void getCardSucc(List<CardListBean> cardList);
}
