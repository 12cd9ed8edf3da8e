/*
 * Runs nearby place searches through the model for the GoogleSearchView without
 * ResponseTransformer, so the GooglePlaceSearchBean reaches the view as the model emits it.
 * searchNearBy also drives a SmartRefreshLayout for refresh versus load-more paging, while
 * queryNearBy only reports results. Both register their Disposable in mDisposable from onSubscribe
 * and report errors with a fixed message instead of the exception's own text.
 */
package pro.calratra.sxyh_market105.presenter;

import android.text.TextUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.base.BasePresenter;
import pro.calratra.sxyh_market105.ben.GooglePlaceSearchBean;
import pro.calratra.sxyh_market105.view.GoogleSearchView;

public class GoogleSearchPresenter extends BasePresenter<BaseModel, GoogleSearchView> {

    public void searchNearBy(Map<String,String> map,boolean isClear,SmartRefreshLayout refreshLayout){
      // subscribeOn applies to the upstream subscription wherever it sits in the chain, so the
      // request runs on the io scheduler while onNext and onError run on the main thread.
      getModel().searchNearBy(map)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeOn(Schedulers.io())
              .subscribe(new Observer<GooglePlaceSearchBean>() {
                  @Override
                  public void onSubscribe(Disposable d) {
                      mDisposable.add(d);
                  }

                  @Override
                  public void onNext(GooglePlaceSearchBean searchBean) {
                      // isClear marks a refresh. Otherwise this is a load-more, which ends with
                      // no-more-data when next_page_token is null or empty; for example, a last
                      // page that has no next_page_token disables further loading.
                      if (isClear){
                          refreshLayout.finishRefresh();
                      }else if (TextUtils.isEmpty(searchBean.getNext_page_token())){
                          refreshLayout.finishLoadMoreWithNoMoreData();
                      }else {
                          refreshLayout.finishLoadMore();
                      }
                      getView().searchSucc(searchBean);
                  }

                  @Override
                  public void onError(Throwable e) {
                      if (isClear){
                          // Passing false marks the refresh or the load-more as failed rather than
                          // completed.
                          refreshLayout.finishRefresh(false);
                      }else {
                          refreshLayout.finishLoadMore(false);
                      }
                      getView().httpError("搜索失败");
                  }

                  @Override
                  public void onComplete() {

                  }
              });
    }

    /**
     * Sends the same search request with no refresh layout handling and delivers the results to
     * querySucc instead of searchSucc.
     */
    public void queryNearBy(Map<String,String> map){
        getModel().searchNearBy(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<GooglePlaceSearchBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(GooglePlaceSearchBean searchBean) {
                        getView().querySucc(searchBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().httpError("搜索失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
