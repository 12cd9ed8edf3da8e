/*
 * Runs the address screen's requests and the phone-code requests on the same screen, and reports
 * each outcome to MyAddressView. Each public method gets an observable from the BaseModel,
 * composes ResponseTransformer.handleResult() and the scheduler transformer onto it, and
 * subscribes with a success consumer and a MyErrorConsumer. Every method except the refresh-layout
 * overload shows a loading indicator before the request starts. It then dismisses that indicator
 * in both the success and the error handler, so the indicator closes whichever way the request
 * ends. Every error handler passes its message string to httpError, and every subscription is
 * stored in the inherited mDisposable.
 */
package pro.calratra.sxyh_market105.presenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.base.BasePresenter;
import pro.calratra.sxyh_market105.base.Optional;
import pro.calratra.sxyh_market105.ben.AddressBean;
import pro.calratra.sxyh_market105.ben.LoginRequestBean;
import pro.calratra.sxyh_market105.ben.VerifyCodeBean;
import pro.calratra.sxyh_market105.ben.VertifyCodeBean;
import pro.calratra.sxyh_market105.http.MyErrorConsumer;
import pro.calratra.sxyh_market105.http.ResponseTransformer;
import pro.calratra.sxyh_market105.view.MyAddressView;

public class MyAddressPresenter extends BasePresenter<BaseModel,MyAddressView>{

    /**
     * This is the pull-to-refresh variant. It shows no loading dialog. Instead the given layout is
     * told to finish its refresh, with true on success and false on failure, so the refresh state
     * ends in both outcomes. The list reaches the same getAddressSucc callback as the no-argument
     * overload.
     */
    public void getMyAddress(SmartRefreshLayout refreshLayout){
        Disposable disposable = getModel().getMyAddress()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<List<AddressBean>>>() {
                    @Override
                    public void accept(Optional<List<AddressBean>> listOptional) throws Exception {
                        refreshLayout.finishRefresh(true);
                        getView().getAddressSucc(listOptional.getIncludeNull());
                    }
                }, new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String msg) {
                        refreshLayout.finishRefresh(false);
                        getView().httpError(msg);
                    }

                });

        // Keeps the subscription handle in mDisposable, which is shared with every other request
        // this presenter starts.
        mDisposable.add(disposable);
    }


    /**
     * This is the dialog variant of the address load. It shows the loading indicator before the
     * request is built, and both handlers must dismiss it. Any new branch added to either handler
     * needs the same dismissLoading call.
     */
    public void getMyAddress(){
        getView().showLoading(0,"加载中...");


        Disposable disposable = getModel().getMyAddress()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<List<AddressBean>>>() {
                    @Override
                    public void accept(Optional<List<AddressBean>> listOptional) throws Exception {
                        getView().dismissLoading();
                        getView().getAddressSucc(listOptional.getIncludeNull());
                    }
                }, new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String msg) {
                        getView().dismissLoading();
                        getView().httpError(msg);
                    }

                });

        mDisposable.add(disposable);
    }


    /**
     * The success handler ignores the returned Optional and only signals addAddressSucc.
     * updateAddress uses the same callback, so the view gets the same notice for a new address and
     * an edited one.
     */
    public void addAddress(AddressBean bean){
        getView().showLoading(0,"提交中...");


        Disposable disposable = getModel().addAddress(bean)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<String>>() {
                    @Override
                    public void accept(Optional<String> listOptional) throws Exception {
                        getView().dismissLoading();
                        getView().addAddressSucc();
                    }
                }, new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String msg) {
                        getView().dismissLoading();
                        getView().httpError(msg);
                    }

                });

        mDisposable.add(disposable);
    }

    public void updateAddress(AddressBean bean){
        getView().showLoading(0,"提交中...");


        // This chain differs from addAddress only in the model call, and its success callback is
        // the same.
        Disposable disposable = getModel().updateAddress(bean)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<String>>() {
                    @Override
                    public void accept(Optional<String> listOptional) throws Exception {
                        getView().dismissLoading();
                        getView().addAddressSucc();
                    }
                }, new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String msg) {
                        getView().dismissLoading();
                        getView().httpError(msg);
                    }

                });

        mDisposable.add(disposable);
    }


    /**
     * Shows an upload indicator and passes the file to the model. The returned string goes to
     * uploadSucc through get(), while most other handlers in this class use getIncludeNull().
     */
    public void uploadImage(File file){
        getView().showLoading(0,"上传图片中...");

        // Here applySchedulers is composed before handleResult. This is the reverse of the order
        // used by the address and code requests, and deleteAddress uses the same reversed order.
        Disposable disposable = getModel().uploadImage(file)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransformer.handleResult())
                .subscribe(new Consumer<Optional<String>>() {
                    @Override
                    public void accept(Optional<String> stringOptional) throws Exception {
                        getView().dismissLoading();
                        getView().uploadSucc(stringOptional.get());

                    }
                }, new MyErrorConsumer(){

                    @Override
                    public void doWhileOurExcepction(String errMsg) {
                        getView().dismissLoading();
                        getView().httpError(errMsg);
                    }
                    });
        mDisposable.add(disposable);
    }


    /**
     * Sends the given pkId to the model. The success handler discards the payload and only calls
     * deleteSucc, so the view must work out for itself what to refresh.
     */
    public void deleteAddress(String pkId){
        getView().showLoading(0,"刪除中...");

        Disposable disposable = getModel().deleteAddress(pkId)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransformer.handleResult())
                .subscribe(new Consumer<Optional<String>>() {
                    @Override
                    public void accept(Optional<String> stringOptional) throws Exception {
                        getView().dismissLoading();
                        getView().deleteSucc();

                    }
                }, new MyErrorConsumer(){

                    @Override
                    public void doWhileOurExcepction(String errMsg) {
                        getView().dismissLoading();
                        getView().httpError(errMsg);
                    }
                });
        mDisposable.add(disposable);
    }


    /**
     * vertifyCode and vertifyCode2 differ only in their request type (LoginRequestBean versus
     * VerifyCodeBean) and in the model method they call. Both show the same loading text and
     * deliver the response string to vetifySucc, so the view cannot tell which one finished.
     */
    public void vertifyCode(LoginRequestBean requestBean){
        getView().showLoading(0,"登录中...");

        Disposable disposable = getModel().vertifyCode(requestBean)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<String>>() {
                    @Override
                    public void accept(Optional<String> stringOptional) throws Exception {
                        getView().dismissLoading();
                        getView().vetifySucc(stringOptional.getIncludeNull());

                    }
                }, new MyErrorConsumer(){

                    @Override
                    public void doWhileOurExcepction(String errMsg) {
                        getView().dismissLoading();
                        getView().httpError(errMsg);
                    }
                });
        mDisposable.add(disposable);
    }



    /**
     * Passes clientId, phoneNumber and deviceId to the model unchanged, in that order. The
     * VertifyCodeBean from the response goes to getCodeSucc.
     */
    public void getCode(String clientId,String phoneNumber,String deviceId){
        getView().showLoading(0,"加载中...");


        Disposable disposable = getModel().getCode(clientId,phoneNumber,deviceId)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<VertifyCodeBean>>() {
                    @Override
                    public void accept(Optional<VertifyCodeBean> stringOptional) throws Exception {
                        getView().dismissLoading();
                        getView().getCodeSucc(stringOptional.getIncludeNull());

                    }
                }, new MyErrorConsumer(){

                    @Override
                    public void doWhileOurExcepction(String errMsg) {
                        getView().dismissLoading();
                        getView().httpError(errMsg);
                    }
                });
        mDisposable.add(disposable);
    }


    /**
     * This is the VerifyCodeBean counterpart of vertifyCode. Its result uses the same vetifySucc
     * and httpError callbacks.
     */
    public void vertifyCode2(VerifyCodeBean requestBean){
        getView().showLoading(0,"登录中...");

        Disposable disposable = getModel().vertifyCode2(requestBean)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<String>>() {
                    @Override
                    public void accept(Optional<String> stringOptional) throws Exception {
                        getView().dismissLoading();
                        getView().vetifySucc(stringOptional.getIncludeNull());

                    }
                }, new MyErrorConsumer(){

                    @Override
                    public void doWhileOurExcepction(String errMsg) {
                        getView().dismissLoading();
                        getView().httpError(errMsg);
                    }
                });
        mDisposable.add(disposable);
    }


}
