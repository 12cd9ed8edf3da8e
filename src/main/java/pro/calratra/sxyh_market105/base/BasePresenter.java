package pro.calratra.sxyh_market105.base;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

import pro.calratra.sxyh_market105.http.BaseSchedulerProvider;
import pro.calratra.sxyh_market105.http.SchedulerProvider;

/**
 * Base class for presenters.
 */

public class BasePresenter<M extends BaseModel, V extends BaseView> {
    public static final int REQUEST_TYPE_LIST = 1;
    public static final int REQUEST_TYPE_MODEL = 2;
    public static final int REQUEST_TYPE_NORMAL = 3;

    protected BaseSchedulerProvider schedulerProvider;
    protected CompositeDisposable mDisposable;
    private M mModel;
    // weak reference so the view can be collected while a request is running
    private WeakReference<V> mViewRef;

    public BasePresenter() {
        schedulerProvider = SchedulerProvider.getInstance();
        mDisposable = new CompositeDisposable();
    }

    /**
     * Disposes all pending subscriptions.
     */
    public void despose() {
        // Once disposed, the CompositeDisposable stays disposed, and any later add disposes the
        // new subscription at once. After this, the presenter cannot run new requests, even if it
        // is bound again.
        mDisposable.dispose();
    }

    /**
     * Binds the model and the view.
     *
     * @param model model
     * @param view  view
     */
    public void bindModeAndView(M model, V view) {
        mModel = model;
        // Rebinding replaces the view reference but does not reset a disposed mDisposable.
        mViewRef = new WeakReference<>(view);
    }


    /**
     * Whether a view is attached.
     *
     * @return true if the view is still referenced
     */
    public boolean isAttach() {
        return mViewRef != null && mViewRef.get() != null;
    }


    /**
     * Returns the view, or null if none is attached.
     */
    public V getView() {
        // Returns null after detach or once the view has been collected, so callers must check
        // before use.
        if (isAttach())
            return mViewRef.get();
        else
            return null;
    }

    /**
     * Returns the model.
     */
    public M getModel() {
        return mModel;
    }

    /**
     * Disposes subscriptions and releases the view.
     */
    public void onDettach() {
        // Disposal only happens when a view was bound. If bindModeAndView was never called,
        // pending subscriptions keep running.
        if (mViewRef != null) {
            despose();
            mViewRef.clear();
            mViewRef = null;
        }
    }
}
