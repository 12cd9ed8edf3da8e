/*
 * Extends BaseView with callbacks for a MessageListBean list, a single MessageListBean passed to
 * readMessage, and a deleteSucc signal that carries no data.
 */
package pro.calratra.sxyh_market105.view;

import java.util.List;

import pro.calratra.sxyh_market105.base.BaseView;
import pro.calratra.sxyh_market105.ben.MessageListBean;

public interface MessageView extends BaseView {
    void getMessageListSucc(List<MessageListBean> messageListBeanList);
    void readMessage(MessageListBean messageListBean);
    void deleteSucc();
}
