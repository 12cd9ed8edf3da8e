/*
 * Drives the charge and payment screens. Each method asks the model for one resource: the charge
 * list, an exchange value, a new charge, order pay info, user info, the corn history list, the
 * unpaid order list or the email data. It routes the result to a matching ChargeView callback.
 * Every chain runs the response through ResponseTransformer.handleResult and
 * schedulerProvider.applySchedulers, reports failures to httpError through MyErrorConsumer, and
 * keeps its Disposable in the inherited mDisposable. The methods differ in how they treat the
 * loading indicator, so when requests are chained, check which success paths leave it showing.
 */
package pro.calratra.sxyh_market105.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.base.BasePresenter;
import pro.calratra.sxyh_market105.base.Optional;
import pro.calratra.sxyh_market105.ben.ChargeListBean;
import pro.calratra.sxyh_market105.ben.CornHistoryBean;
import pro.calratra.sxyh_market105.ben.EmailBean;
import pro.calratra.sxyh_market105.ben.PayInfoBean;
import pro.calratra.sxyh_market105.ben.UserInfoBean;
import pro.calratra.sxyh_market105.http.MyErrorConsumer;
import pro.calratra.sxyh_market105.http.ResponseTransformer;
import pro.calratra.sxyh_market105.view.ChargeView;

public class ChargePresenter extends BasePresenter<BaseModel, ChargeView> {

    /**
     * Shows the loading indicator and dismisses it on either outcome before handing the list to
     * getChargeListSucc.
     */
    public void getChargeList() {
        getView().showLoading(0, "加载中...");

        Disposable disposable = getModel().getChargeList()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<List<ChargeListBean>>>() {
                    @Override
                    public void accept(Optional<List<ChargeListBean>> chargeListBeans) throws Exception {
                        getView().dismissLoading();
                        getView().getChargeListSucc(chargeListBeans.getIncludeNull());
                    }
                }, new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String msg) {
                        getView().dismissLoading();
                        getView().httpError(msg);
                    }
                });
        // Storing the Disposable in mDisposable groups this request with the presenter's other
        // subscriptions, so they can be disposed together.
        mDisposable.add(disposable);


    }

    /**
     * Runs without a loading indicator: the Double from the response goes straight to
     * getExchangeSucc, and errors go only to httpError.
     */
    public void getExchange() {
        Disposable disposable = getModel().getExchange()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<Double>>() {
                    @Override
                    public void accept(Optional<Double> doubleOptional) throws Exception {
                        getView().getExchangeSucc(doubleOptional.getIncludeNull());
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
     * Sends the map as the charge request and passes the returned String to getChargeIdSucc. The
     * success path leaves the loading indicator showing and only the failure path dismisses it, so
     * the indicator stays up after getChargeIdSucc unless the view dismisses it.
     */
    public void makeCharge(Map<String, String> map) {
        getView().showLoading(0, "加载中...");

        Disposable disposable = getModel().makeCharge(map)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<String>>() {
                    @Override
                    public void accept(Optional<String> stringOptional) throws Exception {
                        getView().getChargeIdSucc(stringOptional.getIncludeNull());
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
     * Fetches pay info for the order described by option and delivers it to
     * getChargeOrderPayInfoSucc, dismissing loading on both outcomes.
     */
    public void getChargeOrderInfo(Map<String, String> option) {
        getView().showLoading(0, "加载中...");

        Disposable disposable = getModel().getChargeOrderInfo(option)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<PayInfoBean>>() {
                    @Override
                    public void accept(Optional<PayInfoBean> payInfoBeanOptional) throws Exception {
                        getView().dismissLoading();
                        getView().getChargeOrderPayInfoSucc(payInfoBeanOptional.getIncludeNull());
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
   * Calls the same model endpoint, getChargeOrderInfo, as the method above. Only the view callback
   * differs (getUnPayOrderInfoSucc), so the view can tell which flow the returned pay info belongs
   * to.
   */
  public void getUnPayChargeOrderInfo(Map<String, String> option) {
        getView().showLoading(0, "加载中...");

        Disposable disposable = getModel().getChargeOrderInfo(option)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<PayInfoBean>>() {
                    @Override
                    public void accept(Optional<PayInfoBean> payInfoBeanOptional) throws Exception {
                        getView().dismissLoading();
                        getView().getUnPayOrderInfoSucc(payInfoBeanOptional.getIncludeNull());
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
     * As with makeCharge, success does not dismiss the loading indicator shown here; only the
     * failure path calls dismissLoading.
     */
    public void getUserInfo() {
        getView().showLoading(0, "加载中...");

        Disposable disposable = getModel().getUserInfo()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<UserInfoBean>>() {
                    @Override
                    public void accept(Optional<UserInfoBean> userInfoBeanOptional) throws Exception {
                        getView().getUserInfoSucc(userInfoBeanOptional.getIncludeNull());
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
     * Shows no loading indicator but calls dismissLoading on both paths. That call also affects an
     * indicator opened by another request still in flight, such as getUserInfo.
     */
    public void getCornHistoryList() {

        Disposable disposable = getModel().getCornHistoryList()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<List<CornHistoryBean>>>() {
                    @Override
                    public void accept(Optional<List<CornHistoryBean>> cornHistoryBeans) throws Exception {
                        getView().dismissLoading();
                        getView().getCorHistorySucc(cornHistoryBeans.getIncludeNull());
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
     * Reads the unpaid orders as the same CornHistoryBean list type as the history call and
     * touches no loading indicator on either path.
     */
    public void getUnPayChargeOrderList() {
        Disposable disposable = getModel().getUnPayChargeOrderList()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<List<CornHistoryBean>>>() {
                    @Override
                    public void accept(Optional<List<CornHistoryBean>> cornHistoryBeans) throws Exception {
                        getView().getUnPayOrderListSucc(cornHistoryBeans.getIncludeNull());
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
     * Loads the email data, shows loading first and dismisses it on both outcomes before calling
     * getEmailSucc or httpError.
     */
    public void getEmialAndPhone() {
        getView().showLoading(0, "加载中...");

        Disposable disposable = getModel().getEmialAndPhone()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<EmailBean>>() {
                    @Override
                    public void accept(Optional<EmailBean> emailBeanOptional) throws Exception {
                        getView().dismissLoading();
                        getView().getEmailSucc(emailBeanOptional.getIncludeNull());
                    }
                }, new MyErrorConsumer() {
                    // On failure this dismisses the loading indicator and passes the error
                    // message to the view.
                    @Override
                    public void doWhileOurExcepction(String msg) {
                        getView().dismissLoading();
                        getView().httpError(msg);

                    }
                });
        mDisposable.add(disposable); }
}
