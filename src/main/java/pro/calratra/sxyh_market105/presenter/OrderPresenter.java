/*
 * Runs the order screens' network work: each public method sends one request through the inherited
 * model and reports the result to the OrderView. Most requests pass through
 * ResponseTransformer.handleResult, which yields an Optional, and then through the shared
 * schedulerProvider for threading. Most methods show a loading indicator before the request and
 * dismiss it in both the success and the error callback before calling a matching view method.
 * Failures arrive as a message string through MyErrorConsumer and usually go to httpError, while
 * payment-status failures go to cornPayFail. Every subscription is added to the inherited
 * mDisposable, so it is collected with the presenter's other work.
 */
package pro.calratra.sxyh_market105.presenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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
import pro.calratra.sxyh_market105.ben.DeliveryLocationBean;
import pro.calratra.sxyh_market105.ben.GoodsTimeBean;
import pro.calratra.sxyh_market105.ben.LocationBean;
import pro.calratra.sxyh_market105.ben.MyOrderBean;
import pro.calratra.sxyh_market105.ben.OrderDetailBean;
import pro.calratra.sxyh_market105.ben.OrderSendDateResulBean;
import pro.calratra.sxyh_market105.ben.PayInfoBean;
import pro.calratra.sxyh_market105.ben.SearchRoutesBean;
import pro.calratra.sxyh_market105.http.MyErrorConsumer;
import pro.calratra.sxyh_market105.http.ResponseTransformer;
import pro.calratra.sxyh_market105.view.OrderView;

/**
 * Pairs BaseModel for requests with OrderView for results. getModel, getView, schedulerProvider
 * and mDisposable all come from BasePresenter.
 */
public class OrderPresenter extends BasePresenter<BaseModel, OrderView> {
    //获取商城订单列表
    public void getMyOrderList(Map<String, String> map,boolean clean, SmartRefreshLayout smartRefreshLayout){
        // Serves both pull-to-refresh and paged loading. clean selects which SmartRefreshLayout
        // state gets closed, and the map goes unchanged to the model as the request parameters.
        Disposable disposable = getModel()
                .getMyOrderList(map)
                .compose(ResponseTransformer.<MyOrderBean>handleResult())
                .compose(schedulerProvider.<Optional<MyOrderBean>>applySchedulers())
                .subscribe(new Consumer<Optional<MyOrderBean>>() {
                    @Override
                    public void accept(Optional<MyOrderBean> bean) throws Exception {

                        // On a refresh the page size is not checked, so an empty first page still
                        // ends as a normal finished refresh.
                        if (clean) {
                            smartRefreshLayout.finishRefresh();
                        } else {
                            // When loading more, an empty page marks the end of the list. A later
                            // page with 0 orders calls finishLoadMoreWithNoMoreData, which puts
                            // the layout into its no-more-data state, while a page with 10 orders
                            // just closes the load-more footer.
                            if (bean.getIncludeNull().getOrders().size() == 0) {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                smartRefreshLayout.finishLoadMore();
                            }
                        }

                        // The view receives only the order list; the clean flag is not passed on.
                        getView().getOrderListSucc(bean.getIncludeNull().getOrders());

                    }
                }, new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String megStr) {
                        // Errors close the same indicator that was opened, passing false so
                        // SmartRefreshLayout shows the refresh or the load-more as failed.
                        if (clean) {
                            smartRefreshLayout.finishRefresh(false);
                        } else {
                            smartRefreshLayout.finishLoadMore(false);
                        }
                        getView().httpError(megStr);
                    }
                });
        // Collected in the inherited mDisposable together with this presenter's other requests.
        mDisposable.add(disposable);
    }

    //获取支付信息
    public void getOrderPayInfo(String id,int payType){
        // The indicator is opened before subscribing and closed on both paths below, so a failed
        // request does not leave it on screen.
        getView().showLoading(0,"获取支付订单中...");
        Disposable disposable = getModel()
                .testPay(id,payType )
                .compose(ResponseTransformer.<PayInfoBean>handleResult())
                .compose(schedulerProvider.<Optional<PayInfoBean>>applySchedulers())
                .subscribe(new Consumer<Optional<PayInfoBean>>() {
                    @Override
                    public void accept(Optional<PayInfoBean> bean) throws Exception {

                        // Dismissed before the result is passed on, so the view handles the
                        // payment info with the indicator already closed.
                        getView().dismissLoading();



                        getView().testPaySucc(bean.getIncludeNull());
                    }
                }, new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String megStr) {
                        getView().dismissLoading();

                        getView().httpError(megStr);
                    }
                });
        mDisposable.add(disposable);
    }


    //获取订单详情
    public void getOrderDetail(String orderId){
        // Follows the same pattern as getOrderPayInfo: show the indicator, request, dismiss on
        // either path, then hand the unwrapped OrderDetailBean to getOrderDetailSucc.
        getView().showLoading(0,"加载中...");
        Disposable disposable = getModel()
                .getOrderDetail(orderId)
                .compose(ResponseTransformer.<OrderDetailBean>handleResult())
                .compose(schedulerProvider.<Optional<OrderDetailBean>>applySchedulers())
                .subscribe(new Consumer<Optional<OrderDetailBean>>() {
                    @Override
                    public void accept(Optional<OrderDetailBean> bean) throws Exception {

                        getView().dismissLoading();

                        getView().getOrderDetailSucc(bean.getIncludeNull());

                    }
                }, new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String megStr) {
                        getView().dismissLoading();

                        getView().httpError(megStr);
                    }
                } );
        mDisposable.add(disposable);
    }


    //取消订单
    public void cancelOrder(Map<String, String> map) {
        // The cancel parameters travel in the map unchanged. The String body of the reply is never
        // read; only the fact of success reaches the view through cancelSucc.
        getView().showLoading(0,"加载中...");
        Disposable disposable = getModel()
                .cancelOrder(map)
                .compose(ResponseTransformer.<String>handleResult())
                .compose(schedulerProvider.<Optional<String>>applySchedulers())
                .subscribe(new Consumer<Optional<String>>() {
                    @Override
                    public void accept(Optional<String> bean) throws Exception {

                        getView().dismissLoading();

                        getView().cancelSucc();

                    }
                }, new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String megStr) {
                        getView().dismissLoading();

                        getView().httpError(megStr);
                    }
                } );
        mDisposable.add(disposable);
    }


    //确认收货
    public void confirmOrder(String orderId) {
        // As with cancelOrder, only success or the error message is reported, and the returned
        // String is not read.
        getView().showLoading(0,"加载中...");
        Disposable disposable = getModel()
                .confirmOrder(orderId)
                .compose(ResponseTransformer.<String>handleResult())
                .compose(schedulerProvider.<Optional<String>>applySchedulers())
                .subscribe(new Consumer<Optional<String>>() {
                    @Override
                    public void accept(Optional<String> bean) throws Exception {

                        getView().dismissLoading();

                        getView().confirmSucc();

                    }
                }, new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String megStr) {
                        getView().dismissLoading();

                        getView().httpError(megStr);
                    }
                } );
        mDisposable.add(disposable);
    }


    //修改发货时间
    public void changeOrderDate(String orderId, String sendDate){
        getView().showLoading(0,"加载中...");
        // The model method takes the new date first and the order id second, the reverse of this
        // method's own parameter order.
        Disposable disposable = getModel()
                .changeOrderDate(sendDate,orderId)
                .compose(ResponseTransformer.<String>handleResult())
                .compose(schedulerProvider.<Optional<String>>applySchedulers())
                .subscribe(new Consumer<Optional<String>>() {
                    @Override
                    public void accept(Optional<String> bean) throws Exception {

                        getView().dismissLoading();

                        // Success carries no data to the view.
                        getView().changeDaeSucc();

                    }
                }, new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String megStr) {
                        getView().dismissLoading();

                        getView().httpError(megStr);
                    }
                } );
        mDisposable.add(disposable);


    }


    //获取配送人员地址信息
    public void getDeliveryLocation(String orderId){
        // This request shows no loading indicator, so neither callback dismisses one. The view
        // sees only the DeliveryLocationBean or the error message.
        Disposable disposable = getModel()
                .getDeliveryLocation(orderId)
                .compose(ResponseTransformer.<DeliveryLocationBean>handleResult())
                .compose(schedulerProvider.<Optional<DeliveryLocationBean>>applySchedulers())
                .subscribe(new Consumer<Optional<DeliveryLocationBean>>() {
                    @Override
                    public void accept(Optional<DeliveryLocationBean> bean) throws Exception {

                        getView().getLocationSucc(bean.getIncludeNull());

                    }
                }, new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String megStr) {

                        getView().httpError(megStr);
                    }
                } );
        mDisposable.add(disposable);
    }


    //取货
    public void receiveOrder(String orderId) {
        // Has the same shape as confirmOrder: an indicator around the call and a data-less
        // receiveSucc on success.
        getView().showLoading(0,"加载中...");
        Disposable disposable = getModel()
                .receiveOrder(orderId)
                .compose(ResponseTransformer.<String>handleResult())
                .compose(schedulerProvider.<Optional<String>>applySchedulers())
                .subscribe(new Consumer<Optional<String>>() {
                    @Override
                    public void accept(Optional<String> bean) throws Exception {

                        getView().dismissLoading();

                        getView().receiveSucc();

                    }
                }, new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String megStr) {
                        getView().dismissLoading();

                        getView().httpError(megStr);
                    }
                } );
        mDisposable.add(disposable);
    }


    //再次购买
    public void reBuyOrder(String orderId) {
        getView().showLoading(0,"加载中...");
        // The returned String is discarded; reBuySucc only signals that the request completed
        // without error.
        Disposable disposable = getModel()
                .reBuyOrder(orderId)
                .compose(ResponseTransformer.<String>handleResult())
                .compose(schedulerProvider.<Optional<String>>applySchedulers())
                .subscribe(new Consumer<Optional<String>>() {
                    @Override
                    public void accept(Optional<String> bean) throws Exception {

                        getView().dismissLoading();

                        getView().reBuySucc();

                    }
                }, new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String megStr) {
                        getView().dismissLoading();

                        getView().httpError(megStr);
                    }
                } );
        mDisposable.add(disposable);

    }


    //获取电商位置地址
    public void getShopLocation() {
        getView().showLoading(0,"加载中...");
        // Takes no argument. The unwrapped LocationBean from the reply is passed to
        // getShopLocationSucc.
        Disposable disposable = getModel()
                .getShopLocation()
                .compose(ResponseTransformer.<LocationBean>handleResult())
                .compose(schedulerProvider.<Optional<LocationBean>>applySchedulers())
                .subscribe(new Consumer<Optional<LocationBean>>() {
                    @Override
                    public void accept(Optional<LocationBean> bean) throws Exception {

                        getView().dismissLoading();

                        getView().getShopLocationSucc(bean.getIncludeNull());

                    }
                }, new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String megStr) {
                        getView().dismissLoading();

                        getView().httpError(megStr);
                    }
                } );
        mDisposable.add(disposable);

    }


    //查询路线
    public void searchRoute(Map<String, String> map) {
        // Bypasses ResponseTransformer and schedulerProvider, so the raw SearchRoutesBean is
        // delivered. The request runs on the io scheduler and its results are observed on the
        // Android main thread.
        getModel().searchRoute(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<SearchRoutesBean>() {
                    // Nothing happens on completion; all handling takes place in onNext and
                    // onError.
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // subscribe(Observer) returns nothing, so the Disposable is captured here
                        // and added to mDisposable as soon as the subscription starts.
                        mDisposable.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {

                        // This method does not call showLoading itself, yet both callbacks call
                        // dismissLoading.
                        getView().dismissLoading();

                        // The Throwable is dropped and a fixed message is passed instead, so the
                        // view never receives the cause of a failed search.
                        getView().httpError("Search failed");
                    }

                    @Override
                    public void onNext(SearchRoutesBean searchResultBean) {
                        getView().dismissLoading();

                        // Each emitted SearchRoutesBean goes to searchSucc as it arrives.
                        getView().searchSucc(searchResultBean);
                    }
                });
    }



    //检查支付状态
    public void cornPay(String orderId){
        // Checks the payment status of one order. A failure is routed to cornPayFail instead of
        // httpError, so the view can treat a failed check apart from other network errors.
        getView().showLoading(0,"检查支付状态中...");
        Disposable disposable = getModel()
                .cornPay(orderId)
                .compose(ResponseTransformer.<String>handleResult())
                .compose(schedulerProvider.<Optional<String>>applySchedulers())
                .subscribe(new Consumer<Optional<String>>() {
                    @Override
                    public void accept(Optional<String> bean) throws Exception {

                        getView().dismissLoading();

                        getView().cornPaySucc();

                    }
                }, new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String megStr) {
                        getView().dismissLoading();

                        getView().cornPayFail(megStr);
                    }
                } );
        mDisposable.add(disposable);
    }


    //后付款
    public void payAfter(String orderId){
        // Submits the order for later payment. Its failure also goes to cornPayFail, sharing the
        // payment-failure path with cornPay.
        getView().showLoading(0,"提交中...");
        Disposable disposable = getModel()
                .payAfter(orderId)
                .compose(ResponseTransformer.<String>handleResult())
                .compose(schedulerProvider.<Optional<String>>applySchedulers())
                .subscribe(new Consumer<Optional<String>>() {
                    @Override
                    public void accept(Optional<String> bean) throws Exception {

                        getView().dismissLoading();

                        getView().payAfterSucc();

                    }
                }, new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String megStr) {
                        getView().dismissLoading();

                        getView().cornPayFail(megStr);
                    }
                } );
        mDisposable.add(disposable);

    }


    //获取发货时间
    public void getSendDate(List<GoodsTimeBean> goodsTimeList, String addressId){
        getView().showLoading(0,"加载中...");
        // Sends the goods' time list together with the address id. The OrderSendDateResulBean
        // reply is passed to getSendDateSucc.
        Disposable disposable = getModel()
                .getSendDate(goodsTimeList,addressId)
                .compose(ResponseTransformer.<OrderSendDateResulBean>handleResult())
                .compose(schedulerProvider.<Optional<OrderSendDateResulBean>>applySchedulers())
                .subscribe(new Consumer<Optional<OrderSendDateResulBean>>() {
                    @Override
                    public void accept(Optional<OrderSendDateResulBean> bean) throws Exception {

                        getView().dismissLoading();

                        getView().getSendDateSucc(bean.getIncludeNull());

                    }
                }, new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String megStr) {
                        getView().dismissLoading();

                        getView().httpError(megStr);
                    }
                } );
        mDisposable.add(disposable);


    }






}
