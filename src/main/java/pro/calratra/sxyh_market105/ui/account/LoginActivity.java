/*
 * Shows the login screen as two swipeable pages, login by code and login by password, under a tab
 * strip. initEveryOne sets a transparent immersive status bar and then runs initLogin. That method
 * creates both fragments, gives the pager an adapter, forwards the pager's scroll events to the
 * MagicIndicator, and builds the tab strip. Tapping a tab title moves the pager to that page. A
 * tap on the root layout hides the keyboard. No presenter is bound, since bindViewAndModel is
 * empty.
 */
package pro.calratra.sxyh_market105.ui.account;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.base.BasePresenter;
import pro.calratra.sxyh_market105.ui.fragment.LoginByCodeFragment;
import pro.calratra.sxyh_market105.ui.fragment.LoginByPasswordFragment;
import pro.calratra.sxyh_market105.util.ColorUtil;
import pro.calratra.sxyh_market105.widget.BoldTransitionPagerTitleView;
import pro.calratra.sxyh_market105.widget.MyViewPager;

public class LoginActivity extends BaseActivity<BasePresenter, BaseModel> {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    MyViewPager viewPager;
    @BindView(R.id.ivBg)
    ImageView ivBg;

    /**
     * Tab titles by index. The order must match the fragments array: index 0 is code login and
     * index 1 is password login.
     */
    private String[] roomTitles = new String[]{"验证码登录", "密码登录"};
    /**
     * Updated only when a tab title is tapped, not when the user swipes between pages.
     */
    private int curentTab = 0;
    private Fragment[] fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }
    @Override
    protected void bindViewAndModel() {

    }

    @Override
    protected void initEveryOne() {
        setImmersiveStatusBar(false, ColorUtil.getInstance().getColor(R.color.transparent));
        initLogin();

    }

    @Override
    protected void addListener() {

    }

    @OnClick(R.id.clRootMain)
    public void onViewClicked() {
        // Tapping outside the inputs calls the base activity's helper to close the soft keyboard.
        saveEditTextAndCloseIMM();
    }

    public void initLogin() {
        // Two fragments, matching the two titles. getCount in both adapters depends on these
        // lengths staying equal.
        fragments = new Fragment[2];
        fragments[0] = new LoginByCodeFragment();
        fragments[1] = new LoginByPasswordFragment();
        //viewPager
        viewPager.setScanScroll(true);
        // getItem returns the same prebuilt instance for each index. FragmentPagerAdapter calls it
        // only when the fragment manager does not already hold that page.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments[i];
            }
            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        // The indicator has no link to the pager of its own, so all three callbacks are forwarded
        // to keep the tab highlight and line in step with swipes.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        //magic_indicator
        initMagicIndicator();

    }

    /**
     * magicIndicator
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setLeftPadding(UIUtil.dip2px(mActivity, 16));
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards a null title array by showing no tabs.
                return roomTitles == null ? 0 : roomTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title fades from black to the selected green as its page becomes current.
                BoldTransitionPagerTitleView titleView = new BoldTransitionPagerTitleView(context);
                titleView.setText(roomTitles[index]);
                titleView.setTextSize(16);
                titleView.setmNormalColor(ContextCompat.getColor(mActivity, R.color.black));
                titleView.setmSelectedColor(ContextCompat.getColor(mActivity, R.color.color_00b05a));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final in the method, so each listener keeps its own tab
                        // position.
                        curentTab = index;
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 40));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                // The indicator line uses the same green as the selected title text.
                indicator.setColors(ContextCompat.getColor(mActivity, R.color.color_00b05a));
                return indicator;
            }
        };
        // Adjust mode makes the navigator split its width evenly among the titles instead of
        // scrolling them.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(adapter);
        magicIndicator.setNavigator(commonNavigator);
    }
}
