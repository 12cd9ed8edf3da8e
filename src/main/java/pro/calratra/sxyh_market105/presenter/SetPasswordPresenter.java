/*
 * Sends an old and new password pair through BaseModel.setPassword for SetPasswordView, using the
 * shared chain of ResponseTransformer.handleResult, scheduler setup and MyErrorConsumer.
 */
package pro.calratra.sxyh_market105.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.base.BasePresenter;
import pro.calratra.sxyh_market105.base.Optional;
import pro.calratra.sxyh_market105.http.MyErrorConsumer;
import pro.calratra.sxyh_market105.http.ResponseTransformer;
import pro.calratra.sxyh_market105.view.SetPasswordView;

public class SetPasswordPresenter extends BasePresenter<BaseModel, SetPasswordView> {

    /**
     * Shows a loading indicator, then closes it on both the success and the error path before
     * calling setSucc or httpError; the returned string is ignored, since reaching the success
     * path is what triggers setSucc.
     */
    public void setPassword(String oldPwd, String newPwd) {
        getView().showLoading(0, "加载中...");
        Disposable disposable = getModel().setPassword(oldPwd, newPwd).compose(ResponseTransformer.handleResult()).compose(schedulerProvider.applySchedulers()).subscribe(new Consumer<Optional<String>>() {
            @Override
            public void accept(Optional<String> stringOptional) throws Exception {
                getView().dismissLoading();
                getView().setSucc();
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
