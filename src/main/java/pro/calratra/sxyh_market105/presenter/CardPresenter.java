/*
 * Fetches a card list from the model, either unfiltered or for a given month, and hands it to the
 * CardView. Both methods build the same chain: ResponseTransformer.handleResult turns the response
 * into an Optional payload, schedulerProvider.applySchedulers sets the threads, and subscribe
 * attaches a success handler and a MyErrorConsumer. Each handler first ends the refresh animation
 * on the SmartRefreshLayout the caller passed in, then notifies the view through getCardSucc or
 * httpError. Each subscription is stored in the inherited mDisposable container.
 */
package pro.calratra.sxyh_market105.presenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.base.BasePresenter;
import pro.calratra.sxyh_market105.base.Optional;
import pro.calratra.sxyh_market105.ben.CardListBean;
import pro.calratra.sxyh_market105.http.MyErrorConsumer;
import pro.calratra.sxyh_market105.http.ResponseTransformer;
import pro.calratra.sxyh_market105.view.CardView;

public class CardPresenter extends BasePresenter<BaseModel, CardView> {

    /**
     * Requests the full card list; both callbacks capture the caller's refresh layout, so it is
     * used again when the response or the error arrives.
     */
    public void getCardList(SmartRefreshLayout refreshLayout) {
        Disposable disposable = getModel().getCardList()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<List<CardListBean>>>() {
                    @Override
                    public void accept(Optional<List<CardListBean>> cardListBeanOptional) throws Exception {
                        // Stopping the refresh before calling the view, on both paths, ends the
                        // pull-to-refresh indicator once a response or an error arrives.
                        refreshLayout.finishRefresh();
                        getView().getCardSucc(cardListBeanOptional.getIncludeNull());
                    }
                }, new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String msg) {
                        refreshLayout.finishRefresh();
                        getView().httpError(msg);
                    }
                });

        mDisposable.add(disposable);

    }

    /**
     * Builds the same pipeline as the overload above, except that the month value is forwarded to
     * the model call.
     */
    public void getCardList(int month, SmartRefreshLayout refreshLayout) {
        Disposable disposable = getModel().getCardList(month)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new Consumer<Optional<List<CardListBean>>>() {
                    @Override
                    public void accept(Optional<List<CardListBean>> cardListBeanOptional) throws Exception {
                        refreshLayout.finishRefresh();
                        getView().getCardSucc(cardListBeanOptional.getIncludeNull());
                    }
                }, new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String msg) {
                        refreshLayout.finishRefresh();
                        getView().httpError(msg);
                    }
                });

        mDisposable.add(disposable);
    }
}
