/*
 * Handles re-sending an order: it fetches the freight for an address and submits the re-send, and
 * it also loads pay info, order details, payment status and send dates. Each method issues one
 * model request, unwraps it with ResponseTransformer.handleResult into an Optional, applies the
 * shared schedulerProvider threading and calls back into the ReSendView. Each subscription is
 * added to the inherited mDisposable. getOrderDetail, cornPay and getSendDate match the
 * OrderPresenter methods of the same names, and cornPay again reports failure through cornPayFail
 * rather than httpError.
 */
package pro.calratra.sxyh_market105.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.base.BasePresenter;
import pro.calratra.sxyh_market105.base.Optional;
import pro.calratra.sxyh_market105.ben.GoodsTimeBean;
import pro.calratra.sxyh_market105.ben.OrderDetailBean;
import pro.calratra.sxyh_market105.ben.OrderFreightBean;
import pro.calratra.sxyh_market105.ben.OrderResultBean;
import pro.calratra.sxyh_market105.ben.OrderSendDateResulBean;
import pro.calratra.sxyh_market105.ben.PayInfoBean;
import pro.calratra.sxyh_market105.http.MyErrorConsumer;
import pro.calratra.sxyh_market105.http.ResponseTransformer;
import pro.calratra.sxyh_market105.view.ReSendView;

/**
 * Pairs BaseModel with ReSendView; all the state it uses comes from BasePresenter.
 */
public class ReSendPresenter extends BasePresenter<BaseModel, ReSendView> {



    //获得邮费
    public void getFreightByAddress(String addressId){
        // The freight depends only on the address id. The unwrapped OrderFreightBean goes to
        // getFrieghtSucc.
        getView().showLoading(0,"加载中...");
        Disposable disposable = getModel()
                .getFreightByAddress(addressId)
                .compose(ResponseTransformer.<OrderFreightBean>handleResult())
                .compose(schedulerProvider.<Optional<OrderFreightBean>>applySchedulers())
                .subscribe(new Consumer<Optional<OrderFreightBean>>() {
                    @Override
                    public void accept(Optional<OrderFreightBean> bean) throws Exception {

                        getView().dismissLoading();

                        getView().getFrieghtSucc(bean.getIncludeNull());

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


    public void reSend(Map<String, String> map) {
        // The map is forwarded unchanged to the model as the request parameters.
        getView().showLoading(0,"提交中...");

        Disposable disposable = getModel()
                .reSend(map)
                .compose(ResponseTransformer.<OrderResultBean>handleResult())
                .compose(schedulerProvider.<Optional<OrderResultBean>>applySchedulers())
                .subscribe(new Consumer<Optional<OrderResultBean>>() {
                    @Override
                    public void accept(Optional<OrderResultBean> bean) throws Exception {

                        getView().dismissLoading();

                        // reSendSucc receives the OrderResultBean from the reply, unlike the
                        // data-less success callbacks used elsewhere.
                        getView().reSendSucc(bean.getIncludeNull());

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



    public void getOrderPayInfo(String id,int payType){
        // Takes the same id and payment type as OrderPresenter.getOrderPayInfo and calls the same
        // testPay model method.
        getView().showLoading(0,"获取支付订单中...");
        Disposable disposable = getModel()
                .testPay(id,payType )
                .compose(ResponseTransformer.<PayInfoBean>handleResult())
                .compose(schedulerProvider.<Optional<PayInfoBean>>applySchedulers())
                .subscribe(new Consumer<Optional<PayInfoBean>>() {
                    @Override
                    public void accept(Optional<PayInfoBean> bean) throws Exception {


                        // The unwrapped PayInfoBean goes straight to testPaySucc.
                        getView().testPaySucc(bean.getIncludeNull());
                    }
                }, new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String megStr) {
                        // On failure the indicator is closed before the message is passed to
                        // httpError.
                        getView().dismissLoading();

                        getView().httpError(megStr);
                    }
                });
        mDisposable.add(disposable);
    }



    //获取订单详情
    public void getOrderDetail(String orderId){
        // Matches OrderPresenter.getOrderDetail: show the indicator, request, dismiss on both
        // paths, then call getOrderDetailSucc with the OrderDetailBean.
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


    //检查支付状态
    public void cornPay(String orderId){
        // A failed status check goes to cornPayFail, not httpError, so payment-check errors reach
        // the view on their own path.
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



    //获取发货时间
    public void getSendDate(List<GoodsTimeBean> goodsTimeList, String addressId){
        // Needs both the goods' time list and the address id. The dates come back as an
        // OrderSendDateResulBean for getSendDateSucc.
        getView().showLoading(0,"加载中...");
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
        // Collected in mDisposable like this presenter's other subscriptions.
        mDisposable.add(disposable);


    }


}
