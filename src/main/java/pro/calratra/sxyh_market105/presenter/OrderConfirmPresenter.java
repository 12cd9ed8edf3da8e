/*
 * Drives the order confirmation screen through network requests. Each public method sends one
 * request through the model, composes ResponseTransformer.handleResult() and
 * schedulerProvider.applySchedulers(), and reports the unwrapped value or an error string to
 * OrderConfirmView. The class keeps no fields of its own; it uses only the inherited model, view,
 * schedulerProvider and mDisposable, and every subscription is added to mDisposable. No call order
 * is enforced here: each method can run on its own, and results come back asynchronously through
 * the view callbacks.
 */
package pro.calratra.sxyh_market105.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.base.BasePresenter;
import pro.calratra.sxyh_market105.base.Optional;
import pro.calratra.sxyh_market105.ben.AddressBean;
import pro.calratra.sxyh_market105.ben.CardListBean;
import pro.calratra.sxyh_market105.ben.GoodsTimeBean;
import pro.calratra.sxyh_market105.ben.OnceBuySepllRequestBean;
import pro.calratra.sxyh_market105.ben.OrderFreightBean;
import pro.calratra.sxyh_market105.ben.OrderResultBean;
import pro.calratra.sxyh_market105.ben.OrderSendDateResulBean;
import pro.calratra.sxyh_market105.ben.PayInfoBean;
import pro.calratra.sxyh_market105.ben.ShopOpenTimeBean;
import pro.calratra.sxyh_market105.ben.SpellOrderAllBean;
import pro.calratra.sxyh_market105.ben.SpellOrderBean;
import pro.calratra.sxyh_market105.http.MyErrorConsumer;
import pro.calratra.sxyh_market105.http.ResponseTransformer;
import pro.calratra.sxyh_market105.view.OrderConfirmView;

/**
 * Every method has the same shape. It optionally shows a loading message, builds the model
 * request, composes the two transformers, and subscribes with a success Consumer and a
 * MyErrorConsumer, which receives a message string in doWhileOurExcepction. It then adds the
 * Disposable to mDisposable. Both callbacks call getView() when they run, not when the request
 * starts. Each success handler unwraps the Optional with getIncludeNull() and passes the value on
 * as is.
 */
public class OrderConfirmPresenter extends BasePresenter<BaseModel, OrderConfirmView> {

    /**
     * Loads the saved addresses and hands the list to getAddressSucc, bracketed by showLoading and
     * dismissLoading.
     */
    public void getMyAddress() {
        getView().showLoading(0, "加载中...");
        Disposable disposable = getModel()
                .getMyAddress()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<List<AddressBean>>>() {
                    @Override
                    public void accept(Optional<List<AddressBean>> addressList) throws Exception {
                        // Dismissing before delivering means the indicator is already gone when
                        // getAddressSucc updates the screen.
                        getView().dismissLoading();
                        getView().getAddressSucc(addressList.getIncludeNull());
                    }
                }, new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String err) {
                        // The error path also dismisses first, so the loading state is cleared on
                        // failure as well as on success.
                        getView().dismissLoading();
                        getView().httpError(err);
                    }
                });
        // Registering the subscription in mDisposable is what lets the presenter cancel it later
        // together with its other requests.
        mDisposable.add(disposable);
    }

    /**
     * Submits an order confirmation built from the caller's map, which is passed through
     * unchanged. The OrderResultBean goes to orderConfirmSucc. The cart and spell paths below
     * report to getOrderInfoSucc instead.
     */
    public void onceOrderConfirm(Map<String, String> map) {
        getView().showLoading(0, "加载中...");
        Disposable disposable = getModel()
                .onceOrderConfirm(map)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<OrderResultBean>>() {
                    @Override
                    public void accept(Optional<OrderResultBean> orderResultBeanOptional) throws Exception {
                        getView().dismissLoading();
                        getView().orderConfirmSucc(orderResultBeanOptional.getIncludeNull());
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
     * Runs without a loading message, so neither callback touches the indicator. A failure still
     * goes to httpError like the others.
     */
    public void getShopOpenTime() {
        Disposable disposable = getModel()
                .getShopOpenTime()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<ShopOpenTimeBean>>() {
                    @Override
                    public void accept(Optional<ShopOpenTimeBean> shopOpenTimeBeanOptional) throws Exception {
                        getView().getShopTimeSucc(shopOpenTimeBeanOptional.getIncludeNull());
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
     * type is forwarded to the model untouched; the presenter does not check its value. Like
     * getShopOpenTime, it shows no indicator.
     */
    public void getCardList(int type) {
        Disposable disposable = getModel()
                .getCardList(type)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<List<CardListBean>>>() {
                    @Override
                    public void accept(Optional<List<CardListBean>> cardListBeanList) throws Exception {
                        getView().getCardSucc(cardListBeanList.getIncludeNull());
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
     * Passes addressId as is and delivers the OrderFreightBean to getFrieghtSucc, with the
     * standard loading bracket.
     */
    public void getFreightByAddress(String addressId) {
        getView().showLoading(0, "加载中...");
        Disposable disposable = getModel()
                .getFreightByAddress(addressId)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<OrderFreightBean>>() {
                    @Override
                    public void accept(Optional<OrderFreightBean> freightListBeanOptional) throws Exception {
                        getView().dismissLoading();
                        getView().getFrieghtSucc(freightListBeanOptional.getIncludeNull());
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
     * Builds an order from the cart using the caller's parameter map, showing an order-generating
     * message while the request runs.
     */
    public void getOrderFromCar(Map<String, String> map) {
        getView().showLoading(0, "生成订单中...");
        Disposable disposable = getModel()
                .getOrderFromCar(map)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<OrderResultBean>>() {
                    @Override
                    public void accept(Optional<OrderResultBean> orderInfoBeanOptional) throws Exception {
                        getView().dismissLoading();
                        getView().getOrderInfoSucc(orderInfoBeanOptional.getIncludeNull());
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
     * Same flow as getOrderFromCar, but through the model's spell endpoint. Both deliver to
     * getOrderInfoSucc, so the callback alone does not tell the view which path produced the
     * result.
     */
    public void getOrderFromSpell(Map<String, String> map) {
        getView().showLoading(0, "生成订单中...");
        Disposable disposable = getModel()
                .getOrderFromSpell(map)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<OrderResultBean>>() {
                    @Override
                    public void accept(Optional<OrderResultBean> orderInfoBeanOptional) throws Exception {
                        getView().dismissLoading();
                        getView().getOrderInfoSucc(orderInfoBeanOptional.getIncludeNull());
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
     * Fetches a value typed Optional<Double> with no loading message. getExchangeSucc receives the
     * boxed Double that getIncludeNull() returns.
     */
    public void getExchange() {
        Disposable disposable = getModel()
                .getExchange()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<Double>>() {
                    @Override
                    public void accept(Optional<Double> aDouble) throws Exception {
                        getView().getExchangeSucc(aDouble.getIncludeNull());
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
     * Loads spell order data for spellId. On success only the nested id is passed on, and the rest
     * of the SpellOrderAllBean is dropped. In this method dismissLoading is called only in the
     * error callback.
     */
    public void initSpellOrder(String spellId) {
        getView().showLoading(0, "获取拼单信息中...");
        Disposable disposable = getModel()
                .initSpellOrder(spellId)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<SpellOrderAllBean>>() {
                    @Override
                    public void accept(Optional<SpellOrderAllBean> spellOrderAllBeanOptional) throws Exception {
                        // Reads through three levels, SpellOrderAllBean to getSpellOrder() to
                        // getId(), so initSpellOrderSucc receives just the spell order id.
                        getView().initSpellOrderSucc(spellOrderAllBeanOptional.getIncludeNull().getSpellOrder().getId());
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
     * Creates the spell order from params and hands the SpellOrderBean to generateSpellOrderSucc,
     * dismissing the indicator on both paths.
     */
    public void getSpellOrder(Map<String, String> params) {
        getView().showLoading(0, "创建拼单...");
        Disposable disposable = getModel()
                .getSpellOrder(params)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<SpellOrderBean>>() {
                    @Override
                    public void accept(Optional<SpellOrderBean> spellOrderBeanOptional) throws Exception {
                        getView().dismissLoading();
                        getView().generateSpellOrderSucc(spellOrderBeanOptional.getIncludeNull());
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
     * Same as initSpellOrder, but the request starts from an OnceBuySepllRequestBean instead of an
     * id. It also ends in initSpellOrderSucc with only the spell order id, and dismisses the
     * loading message only on error.
     */
    public void initSpellOrderFromGoods(OnceBuySepllRequestBean requestBean) {
        getView().showLoading(0, "获取拼单信息中...");
        Disposable disposable = getModel()
                .initSpellOrderFromGoods(requestBean)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<SpellOrderAllBean>>() {
                    @Override
                    public void accept(Optional<SpellOrderAllBean> spellOrderAllBeanOptional) throws Exception {
                        getView().initSpellOrderSucc(spellOrderAllBeanOptional.getIncludeNull().getSpellOrder().getId());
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
     * The public name and the model call differ: this calls the model's testPay with orderIds, a
     * single String, and payType, and delivers the PayInfoBean to testPaySucc. As in the spell
     * init methods, only the error callback calls dismissLoading.
     */
    public void getOrderPayInfo(String orderIds, int payType) {
        getView().showLoading(0, "获取支付订单中...");
        Disposable disposable = getModel()
                .testPay(orderIds, payType)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<PayInfoBean>>() {
                    @Override
                    public void accept(Optional<PayInfoBean> payInfoBeanOptional) throws Exception {
                        getView().testPaySucc(payInfoBeanOptional.getIncludeNull());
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
     * The String payload is ignored and payCallbackSucc takes no argument. Success here only means
     * the stream emitted after handleResult(); the view learns nothing more about the payment.
     */
    public void payCallback(String orderNo) {
        getView().showLoading(0, "检查支付状态中...");
        Disposable disposable = getModel()
                .payCallback(orderNo)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<String>>() {
                    @Override
                    public void accept(Optional<String> s) throws Exception {
                        getView().dismissLoading();
                        getView().payCallbackSucc();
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
     * Unlike payCallback, a failure goes to cornPayFail instead of httpError. That gives the view
     * a dedicated failure callback for this payment check.
     */
    public void cornPay(String orderNo) {
        getView().showLoading(0, "检查支付状态中...");
        Disposable disposable = getModel()
                .cornPay(orderNo)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<String>>() {
                    @Override
                    public void accept(Optional<String> s) throws Exception {
                        getView().dismissLoading();
                        getView().cornPaySucc();
                    }
                }, new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String err) {
                        getView().dismissLoading();
                        getView().cornPayFail(err);
                    }
                });
        mDisposable.add(disposable);
    }

    /**
     * Shares cornPay's failure callback: an error here also calls cornPayFail, not httpError.
     * Success calls payAfterSucc with no data.
     */
    public void payAfter(String orderNo) {
        getView().showLoading(0, "提交中...");
        Disposable disposable = getModel()
                .payAfter(orderNo)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<String>>() {
                    @Override
                    public void accept(Optional<String> s) throws Exception {
                        getView().dismissLoading();
                        getView().payAfterSucc();
                    }
                }, new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String err) {
                        getView().dismissLoading();
                        getView().cornPayFail(err);
                    }
                });
        mDisposable.add(disposable);
    }

    /**
     * Overload taking a list of GoodsTimeBean. It calls the model's list-based getSendDate and
     * reports an OrderSendDateResulBean to getSendDateSucc2. The shopId overload below reports a
     * plain String to getSendDateSucc. A literal null argument would not compile, because both
     * overloads match it.
     */
    public void getSendDate(List<GoodsTimeBean> goodsTimeBeanList) {
        getView().showLoading(0, "加载中...");
        Disposable disposable = getModel()
                .getSendDate(goodsTimeBeanList)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<OrderSendDateResulBean>>() {
                    @Override
                    public void accept(Optional<OrderSendDateResulBean> sendDate) throws Exception {
                        getView().dismissLoading();
                        getView().getSendDateSucc2(sendDate.getIncludeNull());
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
     * Shop-level variant: the send date comes back as a String and is passed to getSendDateSucc
     * unchanged.
     */
    public void getSendDate(String shopId) {
        getView().showLoading(0, "加载中...");
        Disposable disposable = getModel()
                .getSendDate(shopId)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<String>>() {
                    @Override
                    public void accept(Optional<String> s) throws Exception {
                        getView().dismissLoading();
                        getView().getSendDateSucc(s.getIncludeNull());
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
     * Forwards goodsId and idsStr to the model as is. The resulting id arrives as a String in
     * getSkuIdSucc, with the standard loading bracket.
     */
    public void getSkuId(String goodsId, String idsStr) {
        getView().showLoading(0, "加载中...");
        Disposable disposable = getModel()
                .getSkuId(goodsId, idsStr)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<String>>() {
                    @Override
                    public void accept(Optional<String> s) throws Exception {
                        getView().dismissLoading();
                        getView().getSkuIdSucc(s.getIncludeNull());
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
