package pro.calratra.sxyh_market105.base;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the app's screens. onCreate sets the layout, binds the views, creates the presenter and
 * model named by the type arguments, then calls bindViewAndModel, initEveryOne and addListener,
 * and registers a receiver for filterActions().
 */
public abstract class BaseActivity<P extends BasePresenter, M extends BaseModel> extends AppCompatActivity {

    protected P mPresenter;
    protected M mModel;
    protected BaseActivity mActivity;
    protected int mPageNum = 1;

    private Unbinder unbinder;
    private BroadcastReceiver receiver;
    private Dialog loadDialog;
    private TextView tvLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        mActivity = this;
        mPresenter = newTypeArgument(this, 0);
        mModel = newTypeArgument(this, 1);
        bindViewAndModel();
        initEveryOne();
        addListener();
        receiver = registerActions(this, filterActions(), this::onReceive);
    }

    @Override
    protected void onDestroy() {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        mPresenter.onDettach();
        dismissload();
        unbinder.unbind();
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void bindViewAndModel();

    protected abstract void initEveryOne();

    protected abstract void addListener();

    /**
     * Broadcast actions delivered to onReceive while the screen exists; none by default.
     */
    public String[] filterActions() {
        return null;
    }

    public void onReceive(Context context, Intent intent) {
    }

    /**
     * Starts a screen. extras are key/value pairs; an odd last value is a request code, and then
     * the screen is started for a result.
     */
    public void starActivity(Class<?> cls, Object... extras) {
        Intent intent = createIntent(this, cls, extras);
        if (extras.length % 2 == 1) {
            startActivityForResult(intent, (Integer) extras[extras.length - 1]);
        } else {
            startActivity(intent);
        }
    }

    public void shortToast(String msg) {
        // The application context, since callers may already have finished the screen.
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void changeLoad(String msg) {
        changeLoad(msg, false);
    }

    /**
     * Shows the loading dialog with msg, or only changes its text when it is already up. With
     * keep the user cannot cancel it (a download in progress).
     */
    public void changeLoad(String msg, boolean keep) {
        if (loadDialog == null) {
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            LinearLayout box = new LinearLayout(this);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setPadding(pad, pad, pad, pad);
            box.setBackgroundColor(0xCC000000);
            box.addView(new ProgressBar(this));
            tvLoad = new TextView(this);
            tvLoad.setTextColor(Color.WHITE);
            box.addView(tvLoad);
            loadDialog = new Dialog(this);
            loadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadDialog.setContentView(box);
            loadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadDialog.setCanceledOnTouchOutside(false);
        }
        tvLoad.setText(msg);
        tvLoad.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        loadDialog.setCancelable(!keep);
        if (!loadDialog.isShowing() && isRunning()) {
            loadDialog.show();
        }
    }

    public void dismissload() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    /**
     * Plain status bar for screens with a title bar: white with dark icons.
     */
    protected void setDefaultBar() {
        setImmersiveStatusBar(true, Color.WHITE);
    }

    /**
     * Colours the status bar; a see-through colour lets the content run under it. darkIcons is
     * for light colours.
     */
    public void setImmersiveStatusBar(boolean darkIcons, int color) {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Color.alpha(color) < 255) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (darkIcons && Build.VERSION.SDK_INT >= 23) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * Whether the screen can still show things (not finishing or destroyed).
     */
    public boolean isRunning() {
        return !isFinishing() && !isDestroyed();
    }

    /**
     * Hides the soft keyboard and clears the input focus.
     */
    public void saveEditTextAndCloseIMM() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            focus.clearFocus();
        }
    }

    /**
     * An intent for cls with the key/value extras, each put with its own type (int, boolean,
     * String, else Serializable); an odd last value is left out.
     */
    static Intent createIntent(Context context, Class<?> cls, Object[] extras) {
        Intent intent = new Intent(context, cls);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            String key = (String) extras[i];
            Object value = extras[i + 1];
            if (value instanceof Integer) {
                intent.putExtra(key, (int) (Integer) value);
            } else if (value instanceof Boolean) {
                intent.putExtra(key, (boolean) (Boolean) value);
            } else if (value instanceof String) {
                intent.putExtra(key, (String) value);
            } else {
                intent.putExtra(key, (Serializable) value);
            }
        }
        return intent;
    }

    /**
     * Registers one receiver for the actions that forwards to target; null when there are none.
     */
    static BroadcastReceiver registerActions(Context context, String[] actions, OnReceive target) {
        if (actions == null || actions.length == 0) {
            return null;
        }
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                target.onReceive(context, intent);
            }
        };
        context.registerReceiver(receiver, filter);
        return receiver;
    }

    interface OnReceive {
        void onReceive(Context context, Intent intent);
    }

    /**
     * Creates the presenter (index 0) or model (index 1) named by the type arguments of the
     * owner's class, or of the nearest superclass that gives them.
     */
    @SuppressWarnings("unchecked")
    static <T> T newTypeArgument(Object owner, int index) {
        Type superclass = owner.getClass().getGenericSuperclass();
        while (!(superclass instanceof ParameterizedType)) {
            superclass = ((Class<?>) superclass).getGenericSuperclass();
        }
        ParameterizedType type = (ParameterizedType) superclass;
        try {
            return (T) ((Class<?>) type.getActualTypeArguments()[index]).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
