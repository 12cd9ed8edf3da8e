/*
 * Hosts the app's five bottom tabs as fragments in one container and switches between them by
 * hiding and showing, never replacing. initEveryOne builds or reuses the fragments by tag
 * "tab0".."tab4", adds any that are missing and shows only home; selectFragment then moves the
 * selection while keeping curIndex, the tab views and the visible fragment in step. For a
 * non-visitor it starts a presenter chain: user info, then exchange rate and shop hours, each
 * result stored on MyApplication. Broadcast actions from elsewhere switch tabs, forward ids to the
 * spices fragment, or update the cart badge.
 */
package pro.calratra.sxyh_market105.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.meiqia.core.MQManager;

import java.util.List;

import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.ben.OrdetCountBean;
import pro.calratra.sxyh_market105.ben.ShopOpenTimeBean;
import pro.calratra.sxyh_market105.ben.SignListBean;
import pro.calratra.sxyh_market105.ben.UserInfoBean;
import pro.calratra.sxyh_market105.presenter.MyCenterPresenter;
import pro.calratra.sxyh_market105.ui.account.LoginActivity;
import pro.calratra.sxyh_market105.ui.fragment.HomeFragment;
import pro.calratra.sxyh_market105.ui.fragment.MyCenterFragment;
import pro.calratra.sxyh_market105.ui.fragment.OrderFragment;
import pro.calratra.sxyh_market105.ui.fragment.ShopCarFragment;
import pro.calratra.sxyh_market105.ui.fragment.SpicesFragment;
import pro.calratra.sxyh_market105.view.MyCenterView;
import pro.calratra.sxyh_market105.widget.pop.ChooseSpellWindowWindow;

public class MainActivity extends BaseActivity<MyCenterPresenter, BaseModel> implements MyCenterView {


    /**
     * Indexed 0 home, 1 spices, 2 shop car, 3 order, 4 my center; tabs uses the same indices, and
     * both arrays are only filled in initEveryOne.
     */
    private Fragment[] fragments;
    /**
     * Index of the fragment currently shown; starts at 0, matching the home tab that initEveryOne
     * shows.
     */
    private int curIndex = 0;

    private TextView[] tabs;
    /**
     * Kept as a typed reference so onReceive can call SpicesFragment methods without a cast.
     */
    private SpicesFragment spicesFragment;
    @BindView(R.id.flContent)
    FrameLayout flContent;
    @BindView(R.id.tvHome)
    TextView tvHome;
    @BindView(R.id.tvCarNum)
    TextView tvCarNum;
    @BindView(R.id.tvSpices)
    TextView tvSpices;
    @BindView(R.id.tvShopCar)
    TextView tvShopCar;
    @BindView(R.id.tvOrder)
    TextView tvOrder;
    @BindView(R.id.tvMy)
    TextView tvMy;
    @BindView(R.id.clBottom)
    ConstraintLayout clBottom;

    @OnClick({R.id.tvHome, R.id.tvMy, R.id.tvOrder, R.id.tvShopCar, R.id.tvSpices})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvHome:
                selectFragment(0);
                break;
            case R.id.tvMy:
                // Visitors are sent to LoginActivity instead of the my center, order and shop car
                // tabs; home and spices need no login.
                if (MyApplication.getInstances().isVisitor()) {
                    starActivity(LoginActivity.class);
                } else {
                    selectFragment(4);
                }

                break;
            case R.id.tvOrder:

                if (MyApplication.getInstances().isVisitor()) {
                    starActivity(LoginActivity.class);
                } else {
                    selectFragment(3);
                }
                break;
            case R.id.tvShopCar:
                if (MyApplication.getInstances().isVisitor()) {
                    starActivity(LoginActivity.class);
                } else {
                    selectFragment(2);
                }
                break;
            case R.id.tvSpices:
                selectFragment(1);
                break;
            default:
        }
    }

    @Override
    protected void bindViewAndModel() {
        mPresenter.bindModeAndView(mModel, this);
    }

    @Override
    protected void initEveryOne() {

        // Visitors skip the user-info request, so the exchange rate and shop hours are never
        // fetched for them either.
        if (!MyApplication.getInstances().isVisitor()) {
            mPresenter.getUserInfo();
        }
        fragments = new Fragment[5];
        fragments[0] = new HomeFragment();
        spicesFragment = new SpicesFragment();
        fragments[1] = spicesFragment;
        fragments[2] = new ShopCarFragment();
        fragments[3] = new OrderFragment();
        fragments[4] = new MyCenterFragment();
        // After recreation the fragment manager has already restored the tab fragments; reuse them.
        for (int i = 0; i < fragments.length; i++) {
            // A restored fragment replaces the fresh one at the same index, so the array never
            // holds two instances for one tag.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
            }
        }
        // Re-read after the restore loop because spicesFragment may still point at the discarded
        // new instance, which onReceive would otherwise update.
        spicesFragment = (SpicesFragment) fragments[1];

        tabs = new TextView[5];
        tabs[0] = tvHome;
        tabs[1] = tvSpices;
        tabs[2] = tvShopCar;
        tabs[3] = tvOrder;
        tabs[4] = tvMy;
        tabs[0].setSelected(true);
        // All five fragments are added up front (unless restored) with only home shown. Later
        // switches just hide and show. commitAllowingStateLoss avoids an exception if state was already saved.
        FragmentTransaction initTransaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (!fragments[i].isAdded()) {
                initTransaction.add(R.id.flContent, fragments[i], "tab" + i);
            }
        }
        // Home is shown even after recreation, which agrees with curIndex having reset to 0.
        initTransaction.show(fragments[0]).hide(fragments[1]).hide(fragments[2]).hide(fragments[3]).hide(fragments[4]).commitAllowingStateLoss();
        // Created before the delayed check below so the runnable always finds a window to show.
        mChooseSpellWindowWindow = new ChooseSpellWindowWindow(this);

        // After 1000 ms the window opens only if MyApplication holds a non-empty spellId.
        tvMy.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(MyApplication.getInstances().getSpellId())) {
                    mChooseSpellWindowWindow.show();
                }
            }
        }, 1000);

    }

    @Override
    protected void addListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Does nothing when index is already current; otherwise it deselects the old tab, hides its
     * fragment, adds the new one under its tag if missing, shows it, and then updates curIndex so
     * the next call hides the right fragment.
     */
    public void selectFragment(int index) {
        if (curIndex != index) {
            tabs[curIndex].setSelected(false);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(fragments[curIndex]);
            if (!fragments[index].isAdded()) {
                transaction.add(R.id.flContent, fragments[index], "tab" + index);
            }
            transaction.show(fragments[index]).commitAllowingStateLoss();
            curIndex = index;
            tabs[index].setSelected(true);
        }
    }

    /**
     * True during the 2000 ms after a first back press; a second press inside that window exits.
     */
    private boolean mBackClick = false;
    private ChooseSpellWindowWindow mChooseSpellWindowWindow;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mBackClick) {
                // Calls exit on MyApplication before finishing this activity.
                MyApplication.getInstances().exit();
                finish();
            } else {
                mBackClick = true;
                shortToast("再点一次退出应用");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBackClick = false;
                    }
                }, 2000);
            }
            // Back is consumed in both branches, so the default back handling never runs here.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public String[] filterActions() {
        // The actions this activity listens for; onReceive is reached only for these, through the
        // base class.
        return new String[]{"ACTION_SPICES_CLICK", "ACTION_GET_CAR_NUM", "ACTION_SCAN_SPEC"};
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if ("ACTION_SPICES_CLICK".equals(intent.getAction())) {
            selectFragment(1);
            // The child id is forwarded together with spicesId only when the intent carries it;
            // otherwise spicesId alone is passed, and it may be null.
            if (intent.hasExtra("spicesChildId")) {
                spicesFragment.setClickSpicesId(intent.getStringExtra("spicesId"), intent.getStringExtra("spicesChildId"));
            } else {
                spicesFragment.setClickSpicesId(intent.getStringExtra("spicesId"));
            }
        } else if ("ACTION_GET_CAR_NUM".equals(intent.getAction())) {
            // A missing or zero num hides the badge; num 3 shows it with the text "3".
            tvCarNum.setVisibility(intent.getIntExtra("num", 0) == 0 ? View.GONE : View.VISIBLE);
            tvCarNum.setText(intent.getIntExtra("num", 0) + "");
        } else if ("ACTION_SCAN_SPEC".equals(intent.getAction())) {
            // This action only switches to the spices tab and passes nothing to the fragment.
            selectFragment(1);
        }

    }

    @Override
    public void getUserInfoSucc(UserInfoBean userInfoBean) {
        dismissload();
        MyApplication.getInstances().setUserInfoBean(userInfoBean);
        // Exchange rate and shop hours are requested only after user info has been stored, so
        // their results arrive later.
        mPresenter.getExchange();
        mPresenter.getShopOpenTime();
    }

    @Override
    public void getExchangeSucc(Double bean) {
        MyApplication.getInstances().setExchange(bean);
    }

    @Override
    public void getShopTimeSucc(ShopOpenTimeBean bean) {
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getStartTime())) {
                // Keeps only the hour part: "09:30" splits into "09" and "30", and 9 is stored; a
                // non-numeric hour part makes Integer.valueOf throw.
                String[] s = bean.getStartTime().split(":");
                MyApplication.getInstances().setStartHour(Integer.valueOf(s[0]));
            }
            if (!TextUtils.isEmpty(bean.getEndTime())) {
                String[] s = bean.getEndTime().split(":");
                MyApplication.getInstances().setEndHour(Integer.valueOf(s[0]));
            }
        }

    }

    @Override
    public void getOrderCountSucc(OrdetCountBean orderCount) {

    }

    @Override
    public void signSucc(int integral) {

    }

    @Override
    public void getSignListSucc(List<SignListBean> signListBeans) {

    }

    @Override
    public void showLoading(int code, String currInfo) {
        changeLoad(currInfo);
    }

    @Override
    public void dismissLoading() {
        dismissload();
    }

    @Override
    public void httpError(String error) {
        shortToast(error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the MQManager service for this context when the activity goes away.
        MQManager.getInstance(this).closeMeiqiaService();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the fragment of the current tab receives the result, so a result for a hidden tab's
        // request goes to whichever tab is showing.
        fragments[curIndex].onActivityResult(requestCode, resultCode, data);
    }
}
