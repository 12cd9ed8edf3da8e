/*
 * Drives the shopping cart screen for ShopCarView: it loads the cart for a location, changes cart
 * goods or their spec, deletes goods, and fetches a goods detail and its specs. Every method runs
 * a BaseModel call through ResponseTransformer.handleResult and schedulerProvider.applySchedulers.
 * Each routes the value to one view callback and errors to httpError, and stores its Disposable in
 * the inherited mDisposable. All methods except getShopCar open a loading indicator first and
 * close it on both outcomes; getShopCar instead ends the caller's SmartRefreshLayout refresh.
 */
package pro.calratra.sxyh_market105.presenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.base.BasePresenter;
import pro.calratra.sxyh_market105.base.Optional;
import pro.calratra.sxyh_market105.ben.GoodsDetailBean;
import pro.calratra.sxyh_market105.ben.GoodsSpecBean;
import pro.calratra.sxyh_market105.ben.ShopCarBean;
import pro.calratra.sxyh_market105.http.MyErrorConsumer;
import pro.calratra.sxyh_market105.http.ResponseTransformer;
import pro.calratra.sxyh_market105.view.ShopCarView;

public class ShopCarPresenter extends BasePresenter<BaseModel, ShopCarView> {

    /**
     * Passes lat and lon to the model in that order; finishRefresh runs on success and on error so
     * the pull-to-refresh never stays spinning, and the cart bean goes to getCarSUcc.
     */
    public void getShopCar(SmartRefreshLayout smartRefreshLayout, double lat, double lon) {
        Disposable disposable = getModel().getShopCar(lat, lon).compose(ResponseTransformer.handleResult()).compose(schedulerProvider.applySchedulers()).subscribe(new Consumer<Optional<ShopCarBean>>() {
            @Override
            public void accept(Optional<ShopCarBean> shopCarBeanOptional) throws Exception {
                smartRefreshLayout.finishRefresh();
                getView().getCarSUcc(shopCarBeanOptional.getIncludeNull());
            }
        }, new MyErrorConsumer() {
            @Override
            public void doWhileOurExcepction(String errorInfo) {
                smartRefreshLayout.finishRefresh();
                getView().httpError(errorInfo);
            }
        });
        mDisposable.add(disposable);
    }

    /**
     * Submits a cart change described by the caller's key-value map; the map's keys are not
     * checked here and go to the model unchanged.
     */
    public void changeGoods(Map<String, String> map) {
        getView().showLoading(0, "修改中...");
        Disposable disposable = getModel().changeGoods(map).compose(ResponseTransformer.handleResult()).compose(schedulerProvider.applySchedulers()).subscribe(new Consumer<Optional<String>>() {
            @Override
            public void accept(Optional<String> objectOptional) throws Exception {
                getView().dismissLoading();
                getView().changeGoodSucc();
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

    /**
     * Uses the same model call, changeGoods, as the method above; the only difference is the
     * success callback, changeGoodSpecSucc, which lets the view react separately from
     * changeGoodSucc.
     */
    public void changeGoodSpec(Map<String, String> map) {
        getView().showLoading(0, "修改中...");
        Disposable disposable = getModel().changeGoods(map).compose(ResponseTransformer.handleResult()).compose(schedulerProvider.applySchedulers()).subscribe(new Consumer<Optional<String>>() {
            @Override
            public void accept(Optional<String> objectOptional) throws Exception {
                getView().dismissLoading();
                getView().changeGoodSpecSucc();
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

    /**
     * Takes ids as one string and hands it unchanged to the model, so any joining of several ids
     * is up to the caller; the indicator closes on both outcomes before deleteGoodsSucc or
     * httpError.
     */
    public void deleteCarGoods(String ids) {
        getView().showLoading(0, "删除中...");
        Disposable disposable = getModel().deleteCarGoods(ids).compose(ResponseTransformer.handleResult()).compose(schedulerProvider.applySchedulers()).subscribe(new Consumer<Optional<String>>() {
            @Override
            public void accept(Optional<String> objectOptional) throws Exception {
                getView().dismissLoading();
                getView().deleteGoodsSucc();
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

    /**
     * Loads a goods detail by id behind a loading indicator and hands the unwrapped
     * GoodsDetailBean to getDetailSucc.
     */
    public void getGoodsDetail(String id) {
        getView().showLoading(0, "加载中...");
        Disposable disposable = getModel().getGoodsDetail(id).compose(ResponseTransformer.handleResult()).compose(schedulerProvider.applySchedulers()).subscribe(new Consumer<Optional<GoodsDetailBean>>() {
            @Override
            public void accept(Optional<GoodsDetailBean> goodsDetailBeanOptional) throws Exception {
                getView().dismissLoading();
                getView().getDetailSucc(goodsDetailBeanOptional.getIncludeNull());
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

    /**
     * Fetches the spec list for the given id, closing the indicator before passing the list to
     * getSpecListSucc or the error text to httpError.
     */
    public void getSpecesBySpu(String id) {
        getView().showLoading(0, "加载中...");
        Disposable disposable = getModel().getSpecesBySpu(id).compose(ResponseTransformer.handleResult()).compose(schedulerProvider.applySchedulers()).subscribe(new Consumer<Optional<List<GoodsSpecBean>>>() {
            @Override
            public void accept(Optional<List<GoodsSpecBean>> listOptional) throws Exception {
                getView().dismissLoading();
                getView().getSpecListSucc(listOptional.getIncludeNull());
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
