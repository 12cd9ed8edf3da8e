/*
 * Loads the question list for a QuestionView. getQuestionList shows a loading indicator, fetches
 * the list through the inherited model and unwraps it with ResponseTransformer into an Optional.
 * On either outcome it dismisses the indicator before passing the list to getQuestionListSucc or
 * the error message to httpError.
 */
package pro.calratra.sxyh_market105.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.base.BasePresenter;
import pro.calratra.sxyh_market105.base.Optional;
import pro.calratra.sxyh_market105.ben.QuestionBean;
import pro.calratra.sxyh_market105.http.MyErrorConsumer;
import pro.calratra.sxyh_market105.http.ResponseTransformer;
import pro.calratra.sxyh_market105.view.QuestionView;

public class QuestionPresenter extends BasePresenter<BaseModel,QuestionView> {
    public void getQuestionList(){
        getView().showLoading(0,"加载中...");
        Disposable disposable = getModel()
                .getQuestionList()
                .compose(ResponseTransformer.<List<QuestionBean>>handleResult())
                .compose(schedulerProvider.<Optional<List<QuestionBean>>>applySchedulers())
                .subscribe(new Consumer<Optional<List<QuestionBean>>>() {
                    @Override
                    public void accept(Optional<List<QuestionBean>> bean) throws Exception {

                        getView().dismissLoading();

                        getView().getQuestionListSucc(bean.getIncludeNull());

                    }
                }, new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String megStr) {
                        getView().dismissLoading();

                        getView().httpError(megStr);
                    }
                } );
        // The subscription is kept in the inherited mDisposable. The list is passed on as
        // returned, with no check for an empty list.
        mDisposable.add(disposable);
    }
}
