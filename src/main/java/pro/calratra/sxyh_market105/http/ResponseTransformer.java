/*
 * Turns a stream of BaseResponse envelopes into a stream of Optional payloads. Transport and parse
 * errors are first mapped by CustomException, and then each envelope is judged by its status
 * field. Status 200 emits the data, 401 also clears the stored token, and any other status fails
 * the stream with an ApiExcepction.
 */
package pro.calratra.sxyh_market105.http;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.base.Optional;

public class ResponseTransformer {
    public static <T> ObservableTransformer<BaseResponse<T>, Optional<T>> handleResult() {
        // onErrorResumeNext comes before flatMap, so the ApiExcepction raised for a bad status is
        // not remapped. In the reverse order, a 401 would pass through CustomException and come
        // out as code 1000.
        return observable -> observable.onErrorResumeNext(new ErrorResumeFunction<T>())
                .flatMap(new ResponseFunction<T>());
    }

    private static class ErrorResumeFunction<T> implements Function<Throwable, ObservableSource<? extends BaseResponse<T>>> {

        public ErrorResumeFunction() {

        }

        @Override
        public ObservableSource<? extends BaseResponse<T>> apply(Throwable throwable) throws Exception {
            return Observable.error(CustomException.handleException(throwable));
        }
    }

    private static class ResponseFunction<T> implements Function<BaseResponse<T>, ObservableSource<Optional<T>>> {
        @Override
        public ObservableSource<Optional<T>> apply(BaseResponse<T> tBaseResponse) throws Exception {
            // This is the status inside the response body, not the HTTP status code.
            int code = tBaseResponse.getStatus();
            String msg = tBaseResponse.getMessage();
            if (200 == code) {
                return createHttpData(new Optional<T>(tBaseResponse.getData()));
            } else if (401 == code) {
                // The token is emptied before the error is returned, so it is already cleared when
                // the subscriber's onError runs.
                MyApplication.getInstances().setToken("");
                return Observable.error(new ApiExcepction(code, msg));
            } else if (500 == code) {
                // For 500 the server message is replaced by the generic text, while other failing
                // statuses keep the server's message.
                return Observable.error(new ApiExcepction(code, "网络异常"));
            } else {
                return Observable.error(new ApiExcepction(code, msg));
            }
        }
    }

    private static <T> Observable<Optional<T>> createHttpData(Optional<T> data) {
        // Emits the single Optional and then completes; an exception thrown from onNext is routed
        // to onError.
        return Observable.create(emitter -> {
            try {
                emitter.onNext(data);
                emitter.onComplete();
            } catch (Exception ex) {
                emitter.onError(ex);
            }
        });
    }
}
