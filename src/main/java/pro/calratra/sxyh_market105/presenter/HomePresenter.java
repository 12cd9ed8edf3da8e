/*
 * Feeds the home screen: banners, a spices list, home modules, the goods of a module, and the
 * user's addresses. Module goods come either as one large page of recent goods or as paged results
 * for pull-to-refresh and load-more. Every request passes through ResponseTransformer.handleResult
 * and schedulerProvider.applySchedulers and keeps its Disposable in mDisposable. Loading handling
 * varies: getBanner and getNewGoodsList show and dismiss it, getSpices and getHomeModel dismiss it
 * only on failure, and getModelGoodsList shows it only for a refresh. getMyAddress reports failure
 * through getAddressFail instead of httpError, so an address error reaches the view apart from the
 * generic error.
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
import pro.calratra.sxyh_market105.ben.AddressBean;
import pro.calratra.sxyh_market105.ben.BannerListBean;
import pro.calratra.sxyh_market105.ben.HomeModelBean;
import pro.calratra.sxyh_market105.ben.HomeSpicesBean;
import pro.calratra.sxyh_market105.ben.ModelDetailBean;
import pro.calratra.sxyh_market105.http.BasePageResponse;
import pro.calratra.sxyh_market105.http.MyErrorConsumer;
import pro.calratra.sxyh_market105.http.ResponseTransformer;
import pro.calratra.sxyh_market105.view.HomeView;

public class HomePresenter extends BasePresenter<BaseModel, HomeView> {


    /**
     * The map is forwarded unchanged to the model as the banner request parameters.
     */
    public void getBanner(Map<String, String> map) {
        getView().showLoading(0, "加载中...");

        Disposable disposable = getModel().getBanner(map)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<BasePageResponse<BannerListBean>>>() {
                    @Override
                    public void accept(Optional<BasePageResponse<BannerListBean>> bannerListBeanOptional) throws Exception {
                        // Unlike the other handlers, this reads the page with get() rather than
                        // getIncludeNull, then passes on only its list. Success calls
                        // dismissLoading here.
                        getView().dismissLoading();
                        getView().getBannerSucc(bannerListBeanOptional.get().getList());
                    }
                }, new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String msg) {
                        getView().dismissLoading();
                        getView().httpError(msg);
                    }
                });

        // Joins the home screen's other subscriptions in mDisposable.
        mDisposable.add(disposable);


    }

    /**
     * Shows no loading indicator, yet the failure path calls dismissLoading; success leaves the
     * indicator state as it was.
     */
    public void getSpices() {

        Disposable disposable = getModel().getSpices()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<List<HomeSpicesBean>>>() {
                    @Override
                    public void accept(Optional<List<HomeSpicesBean>> homeSpicesBeanOptional) throws Exception {
                        getView().getSpicesSucc(homeSpicesBeanOptional.getIncludeNull());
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
     * Follows the same loading pattern as getSpices: only the failure path calls dismissLoading.
     */
    public void getHomeModel() {

        Disposable disposable = getModel().getHomeModel()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<List<HomeModelBean>>>() {
                    @Override
                    public void accept(Optional<List<HomeModelBean>> homeModelBeans) throws Exception {
                        getView().getHomeModelSucc(homeModelBeans.getIncludeNull());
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
     * Requests page 1 with a page size of 1000, so a module's recent goods arrive in one request
     * instead of through paging.
     */
    public void getNewGoodsList(String modelId) {
        getView().showLoading(0, "获取最近上新商品...");

        Disposable disposable = getModel().getModelGoodsList(modelId, 1, 1000)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<ModelDetailBean>>() {
                    @Override
                    public void accept(Optional<ModelDetailBean> modelDetailBeanOptional) throws Exception {
                        // Only the vos list of the module detail reaches the view. Success
                        // calls dismissLoading here.
                        getView().dismissLoading();
                        getView().getNewGoodsSucc(modelDetailBeanOptional.getIncludeNull().getVos());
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
     * The caller supplies currentPage, and the page size is fixed at 10. isClear marks a
     * pull-to-refresh, which also shows loading, while false means a load-more of the given page.
     */
    public void getModelGoodsList(String modelId, boolean isClear, int currentPage, SmartRefreshLayout refreshLayout) {
        if (isClear) {
            getView().showLoading(0, "获取优质精选商品...");
        }
        Disposable disposable = getModel().getModelGoodsList(modelId, currentPage, 10)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<ModelDetailBean>>() {
                    @Override
                    public void accept(Optional<ModelDetailBean> modelDetailBeanOptional) throws Exception {
                        if (isClear) {
                            refreshLayout.finishRefresh();
                        } else {
                            // A load-more page whose vos is null or empty ends paging; for
                            // example, page 4 returning no items calls
                            // finishLoadMoreWithNoMoreData. The refresh branch only calls
                            // finishRefresh and does not check for emptiness.
                            if (modelDetailBeanOptional.getIncludeNull().getVos() == null || modelDetailBeanOptional.getIncludeNull().getVos().size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                        // dismissLoading runs for a load-more too, although loading was shown only
                        // when isClear is true. The view still receives vos, which may be null or
                        // empty.
                        getView().dismissLoading();
                        getView().getGoodsListSucc(modelDetailBeanOptional.getIncludeNull().getVos());
                    }
                }, new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String msg) {
                        // A failed refresh is marked with finishRefresh(false), while a failed
                        // load-more calls finishLoadMore() with no argument.
                        if (isClear) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        getView().dismissLoading();
                        getView().httpError(msg);
                    }
                });

        mDisposable.add(disposable);
    }

    /**
     * Shows no loading indicator. Success passes the address list to getAddressSucc, and failure
     * passes the message to getAddressFail.
     */
    public void getMyAddress() {

        Disposable disposable = getModel().getMyAddress()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<List<AddressBean>>>() {
                    @Override
                    public void accept(Optional<List<AddressBean>> addressBeans) throws Exception {
                        getView().getAddressSucc(addressBeans.getIncludeNull());
                    }
                }, new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String msg) {
                        getView().getAddressFail(msg);
                    }
                });

        mDisposable.add(disposable);

    }
}
