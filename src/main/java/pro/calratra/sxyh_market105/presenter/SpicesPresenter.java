/*
 * Serves SpicesView with the list of all spice categories and with paged goods for one category.
 * Both methods run a BaseModel call through ResponseTransformer.handleResult and
 * schedulerProvider.applySchedulers, and keep the Disposable in mDisposable. Each routes the value
 * to a view callback, or the error text to httpError.
 */
package pro.calratra.sxyh_market105.presenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.base.BasePresenter;
import pro.calratra.sxyh_market105.base.Optional;
import pro.calratra.sxyh_market105.ben.HomeSpicesBean;
import pro.calratra.sxyh_market105.http.MyErrorConsumer;
import pro.calratra.sxyh_market105.http.ResponseTransformer;
import pro.calratra.sxyh_market105.view.SpicesView;

public class SpicesPresenter extends BasePresenter<BaseModel, SpicesView> {

    /**
     * Shows a loading indicator, closes it on both outcomes, and passes the category list to
     * getSpicesSucc.
     */
    public void getAllSpices() {
        getView().showLoading(0, "加载中...");
        Disposable disposable = getModel().getAllSpices().compose(ResponseTransformer.handleResult()).compose(schedulerProvider.applySchedulers()).subscribe(new Consumer<Optional<List<HomeSpicesBean>>>() {
            @Override
            public void accept(Optional<List<HomeSpicesBean>> listOptional) throws Exception {
                getView().dismissLoading();
                getView().getSpicesSucc(listOptional.getIncludeNull());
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
     * Page number and size become strings for the model, so pageNumber 2 is sent as "2". The
     * response is a single HomeSpicesBean, and its getSpuVos list is what the view receives.
     */
    public void getSpicesGoods(String spiceTypeId, boolean isRefresh, int pageNumber, int pageSize, SmartRefreshLayout smartRefreshLayout) {
        Disposable disposable = getModel().getSpicesGoods(spiceTypeId, pageNumber + "", pageSize + "").compose(ResponseTransformer.handleResult()).compose(schedulerProvider.applySchedulers()).subscribe(new Consumer<Optional<HomeSpicesBean>>() {
            @Override
            public void accept(Optional<HomeSpicesBean> homeSpicesBeanOptional) throws Exception {
                getView().dismissLoading();
                if (isRefresh) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    // On load-more, an empty getSpuVos list ends paging with
                    // finishLoadMoreWithNoMoreData, while any non-empty list, even one shorter
                    // than pageSize, calls finishLoadMore.
                    if (homeSpicesBeanOptional.getIncludeNull().getSpuVos().size() == 0) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        smartRefreshLayout.finishLoadMore();
                    }
                }
                getView().getGoodsSucc(homeSpicesBeanOptional.getIncludeNull().getSpuVos());
            }
        }, new MyErrorConsumer() {
            @Override
            public void doWhileOurExcepction(String errorInfo) {
                getView().dismissLoading();
                // On error, the refresh or load-more chosen by isRefresh is ended with false,
                // after dismissLoading.
                if (isRefresh) {
                    smartRefreshLayout.finishRefresh(false);
                } else {
                    smartRefreshLayout.finishLoadMore(false);
                }
                getView().httpError(errorInfo);
            }
        });
        mDisposable.add(disposable);
    }
}
