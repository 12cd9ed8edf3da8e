package pro.calratra.sxyh_market105.http;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

/**
 * Names the schedulers an implementation supplies, plus a transformer that applies them to a
 * stream.
 */
public interface BaseSchedulerProvider {

    Scheduler computation();

    Scheduler io();

    Scheduler ui();

    <T> ObservableTransformer<T, T> applySchedulers();
}
