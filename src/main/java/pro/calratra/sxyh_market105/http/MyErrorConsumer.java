package pro.calratra.sxyh_market105.http;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Error handler of the presenters' requests: turns any error into the text to show and hands it
 * to doWhileOurExcepction once.
 */
public abstract class MyErrorConsumer implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) {
        // Request errors arrive as ApiExcepction; anything else (e.g. thrown by a success
        // callback) gets the generic text.
        if (!(throwable instanceof ApiExcepction)) {
            Log.e("MyErrorConsumer", "request failed", throwable);
            throwable = CustomException.handleException(throwable);
        }
        doWhileOurExcepction(throwable.getMessage());
    }

    public abstract void doWhileOurExcepction(String message);
}
