/*
 * Connects the search screen's SearchView to BaseModel calls for hot keywords, search history,
 * goods search and spice categories. Each public method builds the same chain. The model call's
 * result passes through ResponseTransformer.handleResult and then
 * schedulerProvider.applySchedulers. A Consumer hands the unwrapped value to a matching SearchView
 * callback, while a MyErrorConsumer forwards its error text to httpError. Every resulting
 * Disposable goes into the inherited mDisposable, so all requests share the presenter's
 * subscription container, and no method here depends on another having been called first.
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
import pro.calratra.sxyh_market105.ben.GoodsBean;
import pro.calratra.sxyh_market105.ben.HistorySearchBean;
import pro.calratra.sxyh_market105.ben.HomeSpicesBean;
import pro.calratra.sxyh_market105.ben.HotSearchBean;
import pro.calratra.sxyh_market105.http.MyErrorConsumer;
import pro.calratra.sxyh_market105.http.ResponseTransformer;
import pro.calratra.sxyh_market105.view.SearchView;

public class SearchPresenter extends BasePresenter<BaseModel, SearchView> {


    /**
     * Fetches hot search data with no loading indicator; the view gets the HotSearchBean through
     * getHotSearchSucc, or the error text through httpError.
     */
    public void getHotSearch() {
        Disposable disposable = getModel().getHotSearch().compose(ResponseTransformer.handleResult()).compose(schedulerProvider.applySchedulers()).subscribe(new Consumer<Optional<HotSearchBean>>() {
            @Override
            public void accept(Optional<HotSearchBean> hotSearchBeanOptional) throws Exception {
                getView().getHotSearchSucc(hotSearchBeanOptional.getIncludeNull());
            }
        }, new MyErrorConsumer() {
            @Override
            public void doWhileOurExcepction(String errorInfo) {
                getView().httpError(errorInfo);
            }
        });
        // Keeping the Disposable in mDisposable ties this request to the presenter's subscription
        // container instead of leaving it untracked.
        mDisposable.add(disposable);
    }

    /**
     * Loads the history list the same way; the list returned by getIncludeNull goes to
     * getHistoryListSucc with no empty or null check in this method.
     */
    public void getHistorySearch() {
        Disposable disposable = getModel().getHistorySearch().compose(ResponseTransformer.handleResult()).compose(schedulerProvider.applySchedulers()).subscribe(new Consumer<Optional<List<HistorySearchBean>>>() {
            @Override
            public void accept(Optional<List<HistorySearchBean>> historySearchBeanOptional) throws Exception {
                getView().getHistoryListSucc(historySearchBeanOptional.getIncludeNull());
            }
        }, new MyErrorConsumer() {
            @Override
            public void doWhileOurExcepction(String errorInfo) {
                getView().httpError(errorInfo);
            }
        });
        mDisposable.add(disposable);
    }

    /**
     * Deletes one history keyword behind a loading indicator; both the success and the error
     * branch call dismissLoading, so the indicator closes however the request ends. Success is
     * reported only through operateHistorySucc, and the returned string is never read.
     */
    public void deleteHistorySeach(String keyWord) {
        getView().showLoading(0, "加载中...");
        Disposable disposable = getModel().deleteHistorySeach(keyWord).compose(ResponseTransformer.handleResult()).compose(schedulerProvider.applySchedulers()).subscribe(new Consumer<Optional<String>>() {
            @Override
            public void accept(Optional<String> historySearchBeanOptional) throws Exception {
                getView().dismissLoading();
                getView().operateHistorySucc();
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
     * Adds a keyword to history without a loading indicator and reports through the same
     * operateHistorySucc callback as deletion, so the callback alone does not tell the view which
     * operation finished.
     */
    public void addHistorySearch(String keyWord) {
        Disposable disposable = getModel().addHistorySearch(keyWord).compose(ResponseTransformer.handleResult()).compose(schedulerProvider.applySchedulers()).subscribe(new Consumer<Optional<String>>() {
            @Override
            public void accept(Optional<String> historySearchBeanOptional) throws Exception {
                getView().operateHistorySucc();
            }
        }, new MyErrorConsumer() {
            @Override
            public void doWhileOurExcepction(String errorInfo) {
                getView().httpError(errorInfo);
            }
        });
        mDisposable.add(disposable);
    }


    /**
     * Runs a goods search with the caller's query map and ends the caller's SmartRefreshLayout
     * refresh on both paths, so the pull-to-refresh animation stops whether the search succeeds or
     * fails; finishRefresh runs before the view receives the list.
     */
    public void searchGoods(Map<String, String> map, SmartRefreshLayout smartRefreshLayout) {
        Disposable disposable = getModel().searchGoods(map).compose(ResponseTransformer.handleResult()).compose(schedulerProvider.applySchedulers()).subscribe(new Consumer<Optional<List<GoodsBean>>>() {
            @Override
            public void accept(Optional<List<GoodsBean>> goodsBeanOptional) throws Exception {
                smartRefreshLayout.finishRefresh();
                getView().getGoodsListSucc(goodsBeanOptional.getIncludeNull());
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
     * Loads spice categories without showing a loading indicator; its error branch calls
     * dismissLoading before passing the text to httpError.
     */
    public void getSpices() {
        Disposable disposable = getModel().getSpices().compose(ResponseTransformer.handleResult()).compose(schedulerProvider.applySchedulers()).subscribe(new Consumer<Optional<List<HomeSpicesBean>>>() {
            @Override
            public void accept(Optional<List<HomeSpicesBean>> homeSpicesBeanOptional) throws Exception {
                getView().getSpicesSucc(homeSpicesBeanOptional.getIncludeNull());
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
