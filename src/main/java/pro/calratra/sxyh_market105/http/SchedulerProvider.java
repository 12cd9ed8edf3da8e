/*
 * Supplies RxJava schedulers from one shared instance. applySchedulers bundles subscribeOn(io)
 * with observeOn(main thread), so one compose call switches a whole request chain.
 */
package pro.calratra.sxyh_market105.http;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Requests run on the io scheduler and report on the main thread.
 */
public class SchedulerProvider implements BaseSchedulerProvider {
    private static final SchedulerProvider INSTANCE = new SchedulerProvider();

    public static SchedulerProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public Scheduler computation() {
        return Schedulers.computation();
    }

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

    @Override
    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public <T> ObservableTransformer<T, T> applySchedulers() {
        // subscribeOn moves the upstream work to io wherever it stands in the chain. observeOn
        // moves only what comes after it, so compose this last for results to arrive on the main
        // thread.
        return observable -> observable.subscribeOn(io()).observeOn(ui());
    }
}
