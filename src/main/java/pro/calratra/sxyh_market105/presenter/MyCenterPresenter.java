/*
 * Fetches the personal-center data and forwards each result to MyCenterView: user info, sign list,
 * weekly sign, getExchange value, order count and shop open time. Each method uses the same chain:
 * a BaseModel observable, then ResponseTransformer.handleResult(), then the scheduler transformer.
 * Errors from MyErrorConsumer go to httpError. getExchange and getOrderCount run without a loading
 * indicator, while the other four show one first and close it in both handlers. Every subscription
 * is added to the inherited mDisposable.
 */
package pro.calratra.sxyh_market105.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.base.BasePresenter;
import pro.calratra.sxyh_market105.base.Optional;
import pro.calratra.sxyh_market105.ben.OrdetCountBean;
import pro.calratra.sxyh_market105.ben.ShopOpenTimeBean;
import pro.calratra.sxyh_market105.ben.SignListBean;
import pro.calratra.sxyh_market105.ben.UserInfoBean;
import pro.calratra.sxyh_market105.http.MyErrorConsumer;
import pro.calratra.sxyh_market105.http.ResponseTransformer;
import pro.calratra.sxyh_market105.view.MyCenterView;

public class MyCenterPresenter extends BasePresenter<BaseModel,MyCenterView>{

    /**
     * The UserInfoBean is passed through getIncludeNull() to getUserInfoSucc after the indicator
     * is dismissed. The error path dismisses the indicator in the same way.
     */
    public void getUserInfo(){
        getView().showLoading(0,"加载中...");


        Disposable disposable = getModel().getUserInfo()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<UserInfoBean>>() {
                    @Override
                    public void accept(Optional<UserInfoBean> result) throws Exception {
                        getView().dismissLoading();
                        getView().getUserInfoSucc(result.getIncludeNull());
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
     * The list of SignListBean goes to getSignListSucc. Loading text and handlers follow the same
     * pattern as getUserInfo.
     */
    public void getSignList(){
        getView().showLoading(0,"获取签到信息中...");


        Disposable disposable = getModel().getSignList()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<List<SignListBean>>>() {
                    @Override
                    public void accept(Optional<List<SignListBean>> result) throws Exception {
                        getView().dismissLoading();
                        getView().getSignListSucc(result.getIncludeNull());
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
     * The Integer from the sign response is handed unchanged to signSucc. The presenter does no
     * counting or checking of its own.
     */
    public void weekSign(){
        getView().showLoading(0,"签到中...");


        Disposable disposable = getModel().weekSign()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<Integer>>() {
                    @Override
                    public void accept(Optional<Integer> result) throws Exception {
                        getView().dismissLoading();
                        getView().signSucc(result.getIncludeNull());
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
     * This request shows no loading indicator, so neither handler calls dismissLoading. Adding
     * showLoading here would also need a dismissLoading call in both handlers, as the other
     * methods have.
     */
    public void getExchange(){


        Disposable disposable = getModel().getExchange()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<Double>>() {
                    @Override
                    public void accept(Optional<Double> result) throws Exception {
                        // The Double from the response is passed unchanged to getExchangeSucc.
                        getView().getExchangeSucc(result.getIncludeNull());
                    }
                }, new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String msg) {
                        getView().httpError(msg);
                    }

                });

        mDisposable.add(disposable);
    }





    /**
     * This request is also silent, like getExchange. The OrdetCountBean goes straight to
     * getOrderCountSucc, and errors still reach httpError.
     */
    public void getOrderCount(){


        Disposable disposable = getModel().getOrderCount()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<OrdetCountBean>>() {
                    @Override
                    public void accept(Optional<OrdetCountBean> result) throws Exception {
                        getView().getOrderCountSucc(result.getIncludeNull());
                    }
                }, new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String msg) {
                        getView().httpError(msg);
                    }

                });

        mDisposable.add(disposable);
    }



    /**
     * The ShopOpenTimeBean result goes to getShopTimeSucc. The indicator opened here is closed on
     * both paths.
     */
    public void getShopOpenTime(){
        getView().showLoading(0,"获取营业时间中...");


        Disposable disposable = getModel().getShopOpenTime()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<ShopOpenTimeBean>>() {
                    @Override
                    public void accept(Optional<ShopOpenTimeBean> result) throws Exception {
                        getView().dismissLoading();
                        getView().getShopTimeSucc(result.getIncludeNull());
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
}
