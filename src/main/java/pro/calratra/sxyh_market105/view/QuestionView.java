/*
 * Extends BaseView with one callback that receives a list of QuestionBean entries.
 */
package pro.calratra.sxyh_market105.view;

import java.util.List;

import pro.calratra.sxyh_market105.base.BaseView;
import pro.calratra.sxyh_market105.ben.QuestionBean;

public interface QuestionView extends BaseView {
    void getQuestionListSucc(List<QuestionBean> questionBeanList);
}
