package pro.calratra.sxyh_market105.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments, in the same order as BaseActivity. pullData() runs each time the
 * fragment is shown (MainActivity switches its tabs with hide/show), and once after initEveryOne
 * when it starts visible.
 */
public abstract class BaseFragment<P extends BasePresenter, M extends BaseModel> extends Fragment {

    protected P mPresenter;
    protected M mModel;
    protected BaseActivity mActivity;
    protected int mPageNum = 1;

    private Unbinder unbinder;
    private BroadcastReceiver receiver;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        mPresenter = BaseActivity.newTypeArgument(this, 0);
        mModel = BaseActivity.newTypeArgument(this, 1);
        bindViewAndModel();
        initEveryOne();
        receiver = BaseActivity.registerActions(mActivity, filterActions(), this::onReceive);
        if (visibleOnCreate()) {
            pullData();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        if (receiver != null) {
            mActivity.unregisterReceiver(receiver);
            receiver = null;
        }
        mPresenter.onDettach();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            pullData();
        }
    }

    /**
     * Whether the new view is on screen, so pullData runs once after initEveryOne.
     */
    boolean visibleOnCreate() {
        return !isHidden();
    }

    protected abstract int getLayoutId();

    protected abstract void bindViewAndModel();

    protected void initEveryOne() {
    }

    /**
     * Called when the fragment becomes visible.
     */
    protected void pullData() {
    }

    /**
     * Broadcast actions delivered to onReceive while the view exists; none by default.
     */
    public String[] filterActions() {
        return null;
    }

    public void onReceive(Context context, Intent intent) {
    }

    /**
     * Starts a screen, as BaseActivity.starActivity; a request code starts it for a result of the
     * activity, which passes results on to its current tab.
     */
    public void starNexActivty(Class<?> cls, Object... extras) {
        Intent intent = BaseActivity.createIntent(mActivity, cls, extras);
        if (extras.length % 2 == 1) {
            mActivity.startActivityForResult(intent, (Integer) extras[extras.length - 1]);
        } else {
            startActivity(intent);
        }
    }

    public void setImmersiveStatusBar(boolean darkIcons, int color) {
        mActivity.setImmersiveStatusBar(darkIcons, color);
    }

    public void shortToast(String msg) {
        mActivity.shortToast(msg);
    }

    public void changeLoad(String msg) {
        mActivity.changeLoad(msg);
    }

    public void dismissload() {
        mActivity.dismissload();
    }
}
