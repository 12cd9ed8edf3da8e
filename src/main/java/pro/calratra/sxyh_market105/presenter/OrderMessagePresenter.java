/*
 * Loads, deletes and opens order messages for OrderMessageView. Each method sends one model
 * request through handleResult() and the scheduler transformer, and registers the subscription in
 * mDisposable. The list request is tied to a SmartRefreshLayout supplied by the caller, and its
 * refresh state is closed before the view is called. The other requests either use the view's
 * loading message or show nothing.
 */
package pro.calratra.sxyh_market105.presenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.base.BasePresenter;
import pro.calratra.sxyh_market105.base.Optional;
import pro.calratra.sxyh_market105.ben.OrderMessageDetailBean;
import pro.calratra.sxyh_market105.ben.OrderMessageListBean;
import pro.calratra.sxyh_market105.ben.SpellOrderDetailBean;
import pro.calratra.sxyh_market105.http.MyErrorConsumer;
import pro.calratra.sxyh_market105.http.ResponseTransformer;
import pro.calratra.sxyh_market105.view.OrderMessageView;

public class OrderMessagePresenter extends BasePresenter<BaseModel, OrderMessageView> {

    /**
     * The layout is captured by both callbacks, so the instance passed in is the one whose refresh
     * gets finished. No showLoading is called here.
     */
    public void getOrderMessageList(SmartRefreshLayout smartRefreshLayout) {
        Disposable disposable = getModel()
                .getOrderMessageList()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<List<OrderMessageListBean>>>() {
                    @Override
                    public void accept(Optional<List<OrderMessageListBean>> listOptional) throws Exception {
                        // finishRefresh() ends the refresh as successful before the list is
                        // delivered. On error, finishRefresh(false) marks it failed. The refresh
                        // is closed on both paths.
                        smartRefreshLayout.finishRefresh();
                        getView().getMessageListSucc(listOptional.getIncludeNull());
                    }
                }, new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String err) {
                        smartRefreshLayout.finishRefresh(false);
                        getView().httpError(err);
                    }
                });
        mDisposable.add(disposable);
    }

    /**
     * ids is forwarded together with a fixed second argument "1"; the presenter does not interpret
     * either. deleteSucc receives no data, so which messages were removed must be tracked by the
     * caller.
     */
    public void deleteOrderMessage(String ids) {
        getView().showLoading(0, "加载中...");
        Disposable disposable = getModel()
                .deleteOrderMessage(ids, "1")
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<String>>() {
                    @Override
                    public void accept(Optional<String> s) throws Exception {
                        getView().dismissLoading();
                        getView().deleteSucc();
                    }
                }, new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String err) {
                        getView().dismissLoading();
                        getView().httpError(err);
                    }
                });
        mDisposable.add(disposable);
    }

    /**
     * Fetches one message's detail without a loading message and passes it to readMessage. Errors
     * still go to httpError.
     */
    public void getMessageDetail(String messageId) {
        Disposable disposable = getModel()
                .getOrderMessageDetail(messageId)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<OrderMessageDetailBean>>() {
                    @Override
                    public void accept(Optional<OrderMessageDetailBean> detailBeanOptional) throws Exception {
                        getView().readMessage(detailBeanOptional.getIncludeNull());
                    }
                }, new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String err) {
                        getView().httpError(err);
                    }
                });
        mDisposable.add(disposable);
    }

    /**
     * Loads spell order detail by spellOrderId with the standard loading bracket and delivers the
     * SpellOrderDetailBean to getOrderDetailSucc.
     */
    public void getSpellOrderDetail(String spellOrderId) {
        getView().showLoading(0, "加载中...");
        Disposable disposable = getModel()
                .getSpellOrderDetail(spellOrderId)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<SpellOrderDetailBean>>() {
                    @Override
                    public void accept(Optional<SpellOrderDetailBean> spellOrderDetailBeanOptional) throws Exception {
                        getView().dismissLoading();
                        getView().getOrderDetailSucc(spellOrderDetailBeanOptional.getIncludeNull());
                    }
                }, new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String err) {
                        getView().dismissLoading();
                        getView().httpError(err);
                    }
                });
        mDisposable.add(disposable);
    }
}
