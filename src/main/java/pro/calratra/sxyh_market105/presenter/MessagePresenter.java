/*
 * Loads the system message list for a pull-to-refresh screen, deletes one message, and fetches a
 * single message's detail, reporting each result to MessageView. All three calls run their model
 * request through ResponseTransformer.handleResult() and the schedulerProvider's schedulers. Each
 * call adds its Disposable to mDisposable. The list call ends the refresh on the
 * SmartRefreshLayout it is given, instead of using the loading indicator.
 */
package pro.calratra.sxyh_market105.presenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.base.BasePresenter;
import pro.calratra.sxyh_market105.base.Optional;
import pro.calratra.sxyh_market105.ben.MessageListBean;
import pro.calratra.sxyh_market105.http.MyErrorConsumer;
import pro.calratra.sxyh_market105.http.ResponseTransformer;
import pro.calratra.sxyh_market105.view.MessageView;

public class MessagePresenter extends BasePresenter<BaseModel, MessageView> {
    public void getSystemMessageList(SmartRefreshLayout refreshLayout) {
        Disposable disposable = getModel().getSystemMessageList().compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.<Optional<List<MessageListBean>>>applySchedulers())
                .subscribe(new Consumer<Optional<List<MessageListBean>>>() {
                    @Override
                    public void accept(Optional<List<MessageListBean>> listOptional) throws Exception {
                        // finishRefresh() ends the pull-down animation as successful. The layout
                        // passed in should be the one whose refresh started this request.
                        refreshLayout.finishRefresh();
                        getView().getMessageListSucc(listOptional.getIncludeNull());
                    }
                }, new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String message) {
                        // finishRefresh(false) ends the animation marked as failed, so the layout
                        // does not show a success state.
                        refreshLayout.finishRefresh(false);
                        getView().httpError(message);
                    }
                });
        mDisposable.add(disposable);
    }

    public void deleteMessage(String messageId) {
        // Unlike the list and detail calls, delete shows a loading message, so both of its
        // handlers dismiss it first.
        getView().showLoading(0, "加载中...");
        Disposable disposable = getModel().deleteMessage(messageId).compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.<Optional<String>>applySchedulers())
                .subscribe(new Consumer<Optional<String>>() {
                    @Override
                    public void accept(Optional<String> stringOptional) throws Exception {
                        getView().dismissLoading();
                        // The String payload is ignored, and the list is not reloaded here. The
                        // view only learns that deletion succeeded.
                        getView().deleteSucc();
                    }
                }, new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String message) {
                        getView().dismissLoading();
                        getView().httpError(message);
                    }
                });
        mDisposable.add(disposable);
    }
    public void getMessageDetail(String id){
        // No loading indicator is shown, so neither handler dismisses one. The fetched detail goes
        // to readMessage.
        Disposable disposable=getModel().getMessageDetail(id).compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.<Optional<MessageListBean>>applySchedulers())
                .subscribe(new Consumer<Optional<MessageListBean>>() {
                    @Override
                    public void accept(Optional<MessageListBean> bean) throws Exception {
                        getView().readMessage(bean.getIncludeNull());
                    }
                }, new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String message) {
                        getView().httpError(message);
                    }
                });
        mDisposable.add(disposable);
    }
}
