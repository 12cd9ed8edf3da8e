/*
 * Loads a product's detail and its spec list for the GoodsDetailView and posts addCar requests.
 * Each method shows a loading message, runs the model request through
 * ResponseTransformer.handleResult and schedulerProvider.applySchedulers, then dismisses loading
 * on both success and failure before calling the view. Failures reach httpError through
 * MyErrorConsumer, and every subscription is kept in the inherited mDisposable. No method depends
 * on another's result, so they can be called in any order.
 */
package pro.calratra.sxyh_market105.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.base.BasePresenter;
import pro.calratra.sxyh_market105.base.Optional;
import pro.calratra.sxyh_market105.ben.GoodsDetailBean;
import pro.calratra.sxyh_market105.ben.GoodsSpecBean;
import pro.calratra.sxyh_market105.http.MyErrorConsumer;
import pro.calratra.sxyh_market105.http.ResponseTransformer;
import pro.calratra.sxyh_market105.view.GoodsDetailView;

public class GoodsDetailPresenter extends BasePresenter<BaseModel, GoodsDetailView> {

    /**
     * Passes goodsId to the model unchanged; the detail payload is delivered to getDetailSucc.
     */
    public void getGoodsDetail(String goodsId) {
        getView().showLoading(0, "加载中...");

        Disposable disposable = getModel().getGoodsDetail(goodsId)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<GoodsDetailBean>>() {
                    @Override
                    public void accept(Optional<GoodsDetailBean> goodsDetailBeanOptional) throws Exception {
                        getView().dismissLoading();
                        getView().getDetailSucc(goodsDetailBeanOptional.getIncludeNull());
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
     * Fetches the specs keyed by the spu string and hands the resulting list to getSpecListSucc.
     */
    public void getSpecesBySpu(String spu) {
        getView().showLoading(0, "加载中...");

        Disposable disposable = getModel().getSpecesBySpu(spu)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<List<GoodsSpecBean>>>() {
                    @Override
                    public void accept(Optional<List<GoodsSpecBean>> listOptional) throws Exception {
                        getView().dismissLoading();
                        getView().getSpecListSucc(listOptional.getIncludeNull());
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
     * Uses its own loading message. The String in the response is ignored, and success is
     * signalled only by the argument-less addCarSucc.
     */
    public void addCar(Map<String,String> map) {
        getView().showLoading(0, "添加中...");
        Disposable disposable = getModel().addCar(map)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<String>>() {
                    @Override
                    public void accept(Optional<String> stringOptional) throws Exception {
                        getView().dismissLoading();
                        getView().addCarSucc();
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
