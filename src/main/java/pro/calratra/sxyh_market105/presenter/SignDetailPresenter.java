/*
 * Loads sign detail data for SignDetailView through one BaseModel call, with a loading indicator
 * shown before the request and closed on both success and error.
 */
package pro.calratra.sxyh_market105.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.base.BasePresenter;
import pro.calratra.sxyh_market105.base.Optional;
import pro.calratra.sxyh_market105.ben.SingDetailBean;
import pro.calratra.sxyh_market105.http.MyErrorConsumer;
import pro.calratra.sxyh_market105.http.ResponseTransformer;
import pro.calratra.sxyh_market105.view.SignDetailView;

public class SignDetailPresenter extends BasePresenter<BaseModel, SignDetailView> {

    /**
     * The request takes no arguments. The chain passes through ResponseTransformer.handleResult
     * and the scheduler setup, and the SingDetailBean goes to getSignDetailSucc. The Disposable is
     * kept in mDisposable with the presenter's other subscriptions.
     */
    public void getSignDetail() {
        getView().showLoading(0,"加载中...");
        Disposable disposable = getModel().getSignDetail().compose(ResponseTransformer.handleResult()).compose(schedulerProvider.applySchedulers()).subscribe(new Consumer<Optional<SingDetailBean>>() {
            @Override
            public void accept(Optional<SingDetailBean> singDetailBeanOptional) throws Exception {
                getView().dismissLoading();
                getView().getSignDetailSucc(singDetailBeanOptional.getIncludeNull());
            }
        }, new MyErrorConsumer() {
            @Override
            public void doWhileOurExcepction(String errorInfo) {
                getView().dismissLoading();
                getView().httpError(errorInfo);
            }
        });
        mDisposable.add(disposable);
    }
}
