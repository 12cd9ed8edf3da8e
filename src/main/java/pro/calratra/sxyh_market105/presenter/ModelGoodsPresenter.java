/*
 * Loads one page of goods for the given id, requesting 10 items per page, and hands that page's
 * vos to ModelGoodsView. The clean flag decides whether the call counts as a pull-to-refresh or a
 * load-more. That choice sets how the SmartRefreshLayout is finished, on success and on failure
 * alike.
 */
package pro.calratra.sxyh_market105.presenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.base.BasePresenter;
import pro.calratra.sxyh_market105.base.Optional;
import pro.calratra.sxyh_market105.ben.ModelDetailBean;
import pro.calratra.sxyh_market105.http.MyErrorConsumer;
import pro.calratra.sxyh_market105.http.ResponseTransformer;
import pro.calratra.sxyh_market105.view.ModelGoodsView;

public class ModelGoodsPresenter extends BasePresenter<BaseModel, ModelGoodsView> {
    public void getModelGoodsList(String id, final boolean clean, int page, final SmartRefreshLayout refreshLayout) {
        // The page size 10 here must match the 10 in the load-more check below. Otherwise a full
        // page could be taken for the last one.
        Disposable disposable = getModel().getModelGoodsList(id, page, 10).compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.<Optional<ModelDetailBean>>applySchedulers())
                .subscribe(new Consumer<Optional<ModelDetailBean>>() {
                    @Override
                    public void accept(Optional<ModelDetailBean> listOptional) throws Exception {
                        if (clean) {
                            refreshLayout.finishRefresh();
                        } else {
                            // A page of 10 or more vos means more may follow, so load-more stays
                            // enabled. A page of 7 vos, or null vos, counts as the last page, and
                            // finishLoadMoreWithNoMoreData stops further loading.
                            if (listOptional.getIncludeNull().getVos() != null && listOptional.getIncludeNull().getVos().size() >= 10) {
                                refreshLayout.finishLoadMore();
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                        getView().getGoodsListSucc(listOptional.get().getVos());
                    }
                }, new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String message) {
                        if (clean) {
                            // On failure, whichever animation was started is ended and marked as
                            // failed, so the user can try again.
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                        getView().httpError(message);
                    }
                });
        mDisposable.add(disposable);
    }
}
