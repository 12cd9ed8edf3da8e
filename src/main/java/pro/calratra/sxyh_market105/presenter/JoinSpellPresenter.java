/*
 * Fetches a spell order's details and an exchange value, and submits a join request, passing each
 * result to JoinSpellView. Each method builds a stream from the model, passes it through
 * ResponseTransformer.handleResult() and the schedulerProvider's schedulers, and then subscribes
 * with a success Consumer and a MyErrorConsumer. Every call adds its Disposable to the shared
 * mDisposable. No call depends on another having run first.
 */
package pro.calratra.sxyh_market105.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.base.BasePresenter;
import pro.calratra.sxyh_market105.base.Optional;
import pro.calratra.sxyh_market105.ben.SpellOrderDetailBean;
import pro.calratra.sxyh_market105.http.MyErrorConsumer;
import pro.calratra.sxyh_market105.http.ResponseTransformer;
import pro.calratra.sxyh_market105.view.JoinSpellView;

public class JoinSpellPresenter extends BasePresenter<BaseModel, JoinSpellView> {
    public void getSpellOrderDetail(String spellOrderId) {
        // The loading indicator is shown before subscribing, so both handlers must dismiss it.
        // Each handler does so before its own view callback.
        getView().showLoading(0, "加载中...");
        Disposable disposable = getModel().getSpellOrderDetail(spellOrderId).compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.<Optional<SpellOrderDetailBean>>applySchedulers())
                .subscribe(new Consumer<Optional<SpellOrderDetailBean>>() {
                    @Override
                    public void accept(Optional<SpellOrderDetailBean> beanOptional) throws Exception {
                        getView().dismissLoading();
                        getView().getSpellOrderDetailSucc(beanOptional.getIncludeNull());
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

    /**
     * Unlike the other two calls, no loading indicator is shown here, so neither handler dismisses
     * one. Failures still reach the view through httpError.
     */
    public void getExchange() {
        Disposable disposable = getModel().getExchange().compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.<Optional<Double>>applySchedulers())
                .subscribe(new Consumer<Optional<Double>>() {
                    @Override
                    public void accept(Optional<Double> beanOptional) throws Exception {
                        // The Double from getIncludeNull is passed on without any null check in
                        // this presenter.
                        getView().getExchangeSucc(beanOptional.getIncludeNull());
                    }
                }, new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String message) {
                        getView().httpError(message);
                    }
                });
        mDisposable.add(disposable);
    }

    public void joinSpell(Map<String, String> map) {
        getView().showLoading(0, "加载中...");
        Disposable disposable = getModel().joinSpell(map).compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.<Optional<String>>applySchedulers())
                .subscribe(new Consumer<Optional<String>>() {
                    @Override
                    public void accept(Optional<String> stringOptional) throws Exception {
                        getView().dismissLoading();
                        // The String payload of the response is ignored. The view is only told
                        // that joining succeeded.
                        getView().joinSpellSucc();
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
}
