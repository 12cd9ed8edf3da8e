/*
 * Drives the login screen. It requests verification codes, logs in with a request bean or a map of
 * fields, verifies or binds a phone, loads user info and checks for a new version, reporting each
 * result to LoginView. Apart from getWXInfo, each method shows a loading message and runs the
 * model's request through the shared handling and schedulers. It then dismisses the loading on
 * either outcome and calls one view method.
 */
package pro.calratra.sxyh_market105.presenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.base.BasePresenter;
import pro.calratra.sxyh_market105.base.Optional;
import pro.calratra.sxyh_market105.ben.LoginRequestBean;
import pro.calratra.sxyh_market105.ben.NewVersionBean;
import pro.calratra.sxyh_market105.ben.UserInfoBean;
import pro.calratra.sxyh_market105.ben.VertifyCodeBean;
import pro.calratra.sxyh_market105.ben.WXInfoBean;
import pro.calratra.sxyh_market105.http.MyErrorConsumer;
import pro.calratra.sxyh_market105.http.ResponseTransformer;
import pro.calratra.sxyh_market105.view.LoginView;

/**
 * Presenter for login, verification, phone binding and version checks. All but getWXInfo unwrap
 * the response with ResponseTransformer, and all store their Disposable in mDisposable.
 */
public class LoginPresenter extends BasePresenter<BaseModel, LoginView> {
    public void getCode(String phone, String codeType, String token) {
        getView().showLoading(0, "加载中...");
        // codeType and token are forwarded to the model unchanged. This presenter does not check
        // them.
        Disposable disposable = getModel().getCode(phone, codeType, token).compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.<Optional<VertifyCodeBean>>applySchedulers())
                .subscribe(new Consumer<Optional<VertifyCodeBean>>() {
                    @Override
                    public void accept(Optional<VertifyCodeBean> vertifyCodeBean) throws Exception {
                        getView().dismissLoading();
                        getView().getCodeSucc(vertifyCodeBean.getIncludeNull());
                    }
                }, new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String message) {
                        getView().dismissLoading();
                        // On failure the view receives only the message string that
                        // MyErrorConsumer supplies, never the exception itself.
                        getView().httpError(message);
                    }
                });
        mDisposable.add(disposable);
    }

    public void login(LoginRequestBean bean) {
        getView().showLoading(0, "登录中...");
        Disposable disposable = getModel().login(bean).compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.<Optional<String>>applySchedulers())
                .subscribe(new Consumer<Optional<String>>() {
                    @Override
                    public void accept(Optional<String> s) throws Exception {
                        getView().dismissLoading();
                        // The String result is handed to loginSucc exactly as getIncludeNull
                        // returns it. No check or conversion happens here.
                        getView().loginSucc(s.getIncludeNull());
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

    public void vertifyCode(LoginRequestBean bean) {
        getView().showLoading(0, "验证中...");
        Disposable disposable = getModel().vertifyCode(bean).compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.<Optional<String>>applySchedulers())
                .subscribe(new Consumer<Optional<String>>() {
                    @Override
                    public void accept(Optional<String> s) throws Exception {
                        getView().dismissLoading();
                        // This reports through vetifySucc, the same callback bindPhone uses. From
                        // the callback alone, the view cannot tell which of the two requests
                        // finished.
                        getView().vetifySucc(s.getIncludeNull());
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

    public void bindPhone(LoginRequestBean bean) {
        // bindPhone takes the same LoginRequestBean as login and vertifyCode. Only the model
        // method and the loading text differ.
        getView().showLoading(0, "绑定中...");
        Disposable disposable = getModel().bindPhone(bean).compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.<Optional<String>>applySchedulers())
                .subscribe(new Consumer<Optional<String>>() {
                    @Override
                    public void accept(Optional<String> s) throws Exception {
                        getView().dismissLoading();
                        getView().vetifySucc(s.getIncludeNull());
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

    public void loginByWx(Map<String, String> map) {
        getView().showLoading(0, "登录中...");
        // The map goes to the model as given. This call differs from login only in its request
        // type and in reporting through wxLoginSucc.
        Disposable disposable = getModel().loginByWx(map).compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.<Optional<String>>applySchedulers())
                .subscribe(new Consumer<Optional<String>>() {
                    @Override
                    public void accept(Optional<String> s) throws Exception {
                        getView().dismissLoading();
                        getView().wxLoginSucc(s.getIncludeNull());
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

    public void getUserInfo() {
        getView().showLoading(0, "加载中...");
        // No arguments are passed, so which user's info comes back depends on state held outside
        // this presenter.
        Disposable disposable = getModel().getUserInfo().compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.<Optional<UserInfoBean>>applySchedulers())
                .subscribe(new Consumer<Optional<UserInfoBean>>() {
                    @Override
                    public void accept(Optional<UserInfoBean> userInfoBeanOptional) throws Exception {
                        getView().dismissLoading();
                        getView().getUserInfoSucc(userInfoBeanOptional.getIncludeNull());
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
     * Unlike the other calls, this stream skips ResponseTransformer and schedulerProvider. Its
     * Disposable is stored in mDisposable from onSubscribe. The view receives the
     * plain WXInfoBean.
     */
    public void getWXInfo(Map<String, String> map) {
        getView().showLoading(0, "获取用户信息中...");
        // The request runs on an io thread and callbacks arrive on the Android main thread.
        // Swapping these two calls would not change that, because subscribeOn affects the source
        // wherever it appears.
        getModel().getWXInfo(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<WXInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Adding d here, before any item arrives, lets a pending request be disposed
                // together with the presenter's other calls.
                mDisposable.add(d);
            }

            @Override
            public void onNext(WXInfoBean wxInfoBean) {
                // Only onError dismisses the loading indicator. onNext forwards the bean without
                // dismissing it.
                getView().getWXInfoSucc(wxInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                getView().dismissLoading();
                // The Throwable's own message is dropped, so the view sees the same fixed text for
                // any failure.
                getView().httpError("获取失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getVersion() {
        getView().showLoading(0, "加载中...");
        Disposable disposable = getModel().getVersion().compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.<Optional<List<NewVersionBean>>>applySchedulers())
                .subscribe(new Consumer<Optional<List<NewVersionBean>>>() {
                    @Override
                    public void accept(Optional<List<NewVersionBean>> listOptional) throws Exception {
                        getView().dismissLoading();
                        // The guard skips the view call when the list is null or empty. The
                        // loading indicator was already dismissed, so nothing further is shown.
                        if (listOptional.getIncludeNull() != null && listOptional.getIncludeNull().size() > 0) {
                            // The last entry is the one offered. For a list of three entries,
                            // size() - 1 = 2 selects the third, so this relies on the server
                            // placing the entry to offer at the end.
                            getView().getNewVersionSucc(listOptional.getIncludeNull().get(listOptional.getIncludeNull().size() - 1));
                        }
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
