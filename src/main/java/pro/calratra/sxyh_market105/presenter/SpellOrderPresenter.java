/*
 * Serves SpellOrderView by listing the user's spell orders page by page and loading one order's
 * detail. It also sends cancel, re-spell, date change and confirm requests. Each method sends a
 * BaseModel call through ResponseTransformer.handleResult and schedulerProvider.applySchedulers,
 * and keeps the Disposable in mDisposable. The result goes to one view callback, or the error text
 * to httpError. The list call reports to the caller's SmartRefreshLayout instead of a loading
 * indicator; every other method shows one first and closes it on both outcomes.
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
import pro.calratra.sxyh_market105.ben.SpellOrderDetailBean;
import pro.calratra.sxyh_market105.ben.SpellOrderListBean;
import pro.calratra.sxyh_market105.http.MyErrorConsumer;
import pro.calratra.sxyh_market105.http.ResponseTransformer;
import pro.calratra.sxyh_market105.view.SpellOrderView;

public class SpellOrderPresenter extends BasePresenter<BaseModel, SpellOrderView> {

    /**
     * The isRefresh flag decides which SmartRefreshLayout state to end. A refresh is ended with
     * finishRefresh. A load-more checks the page size: a page of 0 orders calls
     * finishLoadMoreWithNoMoreData, and a page of, say, 10 orders calls finishLoadMore. The list
     * reaches getOrderListSucc in either case.
     */
    public void getMySpellOrderList(Map<String, String> map, boolean isRefresh, SmartRefreshLayout smartRefreshLayout) {
        Disposable disposable = getModel().getMySpellOrderList(map).compose(ResponseTransformer.handleResult()).compose(schedulerProvider.applySchedulers()).subscribe(new Consumer<Optional<List<SpellOrderListBean>>>() {
            @Override
            public void accept(Optional<List<SpellOrderListBean>> listOptional) throws Exception {
                if (isRefresh) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    // Only an empty page marks the end; a short but non-empty page still allows
                    // another load-more.
                    if (listOptional.get().size() == 0) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        smartRefreshLayout.finishLoadMore();
                    }
                }
                getView().getOrderListSucc(listOptional.get());
            }
        }, new MyErrorConsumer() {
            @Override
            public void doWhileOurExcepction(String code) {
                // Failure ends the same layout state that success would, but passes false so
                // SmartRefreshLayout treats it as failed; the no-more-data state is never set on
                // error.
                if (isRefresh) {
                    smartRefreshLayout.finishRefresh(false);
                } else {
                    smartRefreshLayout.finishLoadMore(false);
                }
                getView().httpError(code);
            }
        });
        mDisposable.add(disposable);
    }

    /**
     * Cancels the order with the given order number and reports only cancelOrderSucc; the returned
     * string is not read.
     */
    public void cancelSpellOrder(String ordernumer) {
        getView().showLoading(0, "加载中...");
        Disposable disposable = getModel().cancelSpellOrder(ordernumer).compose(ResponseTransformer.handleResult()).compose(schedulerProvider.applySchedulers()).subscribe(new Consumer<Optional<String>>() {
            @Override
            public void accept(Optional<String> objectOptional) throws Exception {
                getView().dismissLoading();
                getView().cancelOrderSucc();
            }
        }, new MyErrorConsumer() {
            @Override
            public void doWhileOurExcepction(String s) {
                getView().dismissLoading();
                getView().httpError(s);
            }
        });
        mDisposable.add(disposable);
    }

    /**
     * Sends a re-spell request keyed by group id rather than order number, closing the indicator
     * before reSpellSucc or httpError.
     */
    public void reSpell(String groupid) {
        getView().showLoading(0, "加载中...");
        Disposable disposable = getModel().reSpell(groupid).compose(ResponseTransformer.handleResult()).compose(schedulerProvider.applySchedulers()).subscribe(new Consumer<Optional<String>>() {
            @Override
            public void accept(Optional<String> objectOptional) throws Exception {
                getView().dismissLoading();
                getView().reSpellSucc();
            }
        }, new MyErrorConsumer() {
            @Override
            public void doWhileOurExcepction(String s) {
                getView().dismissLoading();
                getView().httpError(s);
            }
        });
        mDisposable.add(disposable);
    }

    /**
     * Loads a single order's detail and hands the unwrapped SpellOrderDetailBean to
     * getOrderDetailSucc.
     */
    public void getSpellOrderDetail(String order) {
        getView().showLoading(0, "加载中...");
        Disposable disposable = getModel().getSpellOrderDetail(order).compose(ResponseTransformer.handleResult()).compose(schedulerProvider.applySchedulers()).subscribe(new Consumer<Optional<SpellOrderDetailBean>>() {
            @Override
            public void accept(Optional<SpellOrderDetailBean> spellOrderDetailBeanOptional) throws Exception {
                getView().dismissLoading();
                getView().getOrderDetailSucc(spellOrderDetailBeanOptional.getIncludeNull());
            }
        }, new MyErrorConsumer() {
            @Override
            public void doWhileOurExcepction(String s) {
                getView().dismissLoading();
                getView().httpError(s);
            }
        });
        mDisposable.add(disposable);
    }

    /**
     * This method takes requiredTime first, but the model call receives ordernumber first and
     * requiredTime second, so each side keeps its own parameter order.
     */
    public void changeOrderDate(String requiredTime, String ordernumber) {
        getView().showLoading(0, "加载中...");
        Disposable disposable = getModel().changeOrderDate(ordernumber, requiredTime).compose(ResponseTransformer.handleResult()).compose(schedulerProvider.applySchedulers()).subscribe(new Consumer<Optional<String>>() {
            @Override
            public void accept(Optional<String> objectOptional) throws Exception {
                getView().dismissLoading();
                getView().changeDaeSucc();
            }
        }, new MyErrorConsumer() {
            @Override
            public void doWhileOurExcepction(String s) {
                getView().dismissLoading();
                getView().httpError(s);
            }
        });
        mDisposable.add(disposable);
    }

    /**
     * Confirms by group id, like reSpell, and reports confirmSucc on success.
     */
    public void confirmOrder(String groupid) {
        getView().showLoading(0, "加载中...");
        Disposable disposable = getModel().confirmOrder(groupid).compose(ResponseTransformer.handleResult()).compose(schedulerProvider.applySchedulers()).subscribe(new Consumer<Optional<String>>() {
            @Override
            public void accept(Optional<String> objectOptional) throws Exception {
                getView().dismissLoading();
                getView().confirmSucc();
            }
        }, new MyErrorConsumer() {
            @Override
            public void doWhileOurExcepction(String s) {
                getView().dismissLoading();
                getView().httpError(s);
            }
        });
        mDisposable.add(disposable);
    }
}
