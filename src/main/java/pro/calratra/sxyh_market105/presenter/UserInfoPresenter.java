/*
 * Runs the profile screen's two network actions, avatar upload and profile update, through the
 * model and reports the results to the attached UserInfoView. Each call first shows a loading
 * prompt. It then runs the model's request through the scheduler transformer and the
 * response-unwrapping transformer. On either outcome it dismisses the prompt before it reports
 * success or the error message. Both subscriptions go into mDisposable, so the view and the model
 * must be bound before either method is called.
 */
package pro.calratra.sxyh_market105.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;

import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.base.BasePresenter;
import pro.calratra.sxyh_market105.base.Optional;
import pro.calratra.sxyh_market105.ben.UpdateUserInfoRequestBean;
import pro.calratra.sxyh_market105.http.MyErrorConsumer;
import pro.calratra.sxyh_market105.http.ResponseTransformer;
import pro.calratra.sxyh_market105.view.UserInfoView;

public class UserInfoPresenter extends BasePresenter<BaseModel , UserInfoView> {
    public UserInfoPresenter() {
    }


    public void uploadImage(File file) {
        getView().showLoading(0,"上传头像中...");
        Disposable disposable = getModel().uploadImage(file).
                compose(schedulerProvider.applySchedulers()).
                compose(ResponseTransformer.handleResult()).
                subscribe(new Consumer<Optional<String>>() {
                    @Override
                    public void accept(Optional<String> bean) throws Exception {
                        getView().dismissLoading();
                        // The string unwrapped by handleResult goes to the view unchanged.
                        getView().uploadSucc(bean.get());

                    }
                }, new MyErrorConsumer(){

                    // Failures reach the view only as a message string, and the loading prompt is
                    // dismissed first so it never stays on screen.
                    @Override
                    public void doWhileOurExcepction(String message) {
                        getView().dismissLoading();
                        getView().httpError(message);
                    }
                });
        mDisposable.add(disposable);

    }

    /**
     * type is not sent with the request; it is only echoed back to updateSucc, so the view can
     * tell which update finished.
     */
    public void updateUseInfo(UpdateUserInfoRequestBean bean, final int type) {
        getView().showLoading(0,"更新中...");
        Disposable disposable = getModel().updateUseInfo(bean).
                compose(schedulerProvider.applySchedulers()).
                compose(ResponseTransformer.handleResult()).
                subscribe(new Consumer<Optional<String>>() {
                    @Override
                    public void accept(Optional<String> bean) throws Exception {
                        getView().dismissLoading();
                        getView().updateSucc(type);

                    }
                }, new MyErrorConsumer(){

                    @Override
                    public void doWhileOurExcepction(String message) {
                        getView().dismissLoading();
                        getView().httpError(message);
                    }
                });
        mDisposable.add(disposable);
    }
}
