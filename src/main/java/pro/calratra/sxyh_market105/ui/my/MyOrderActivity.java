/*
 * Shows the user's orders split by status, in a swipeable pager with a scrollable tab strip.
 * initEveryOne creates one MyOrderFragment per title and hands them to a FragmentPagerAdapter. It
 * forwards every pager scroll and selection to the MagicIndicator so the strip follows swipes,
 * builds the strip, then jumps to the requested tab. Tab taps work the other way: they move the
 * pager, which in turn moves the strip. The titles array sets the tab count for both the pager and
 * the strip.
 */
package pro.calratra.sxyh_market105.ui.my;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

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
import pro.calratra.sxyh_market105.ui.fragment.MyOrderFragment;
import pro.calratra.sxyh_market105.util.ColorUtil;
import pro.calratra.sxyh_market105.util.DisplayUtil;
import pro.calratra.sxyh_market105.widget.BoldTransitionPagerTitleView;

/**
 * "我的订单" as a screen of its own: the order status tabs of the order page, opened on the tab
 * given by the "index" extra (0 全部, 1 待支付 ... 5 已取消; 0 when absent).
 */
public class MyOrderActivity extends BaseActivity<BasePresenter, BaseModel> {

    @BindView(R.id.title_name_view)
    TextView titleNameView;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Tab i shows status i, as on the order page.
     */
    private String[] titles = {"全部", "待支付", "待配送", "配送中", "已完成", "已取消", "未送达"};
    /**
     * Built in initEveryOne, one per title, and kept for the activity's lifetime so the adapter
     * returns the same instance for each position.
     */
    private Fragment[] fragments;

    @Override
    protected int getLayoutId() {
        // Same views as the order page: title bar, tab strip and pager.
        return R.layout.fragment_order;
    }

    @Override
    protected void bindViewAndModel() {
    }

    @Override
    protected void addListener() {
    }

    @Override
    protected void initEveryOne() {
        setImmersiveStatusBar(true, ColorUtil.getInstance().getColor(R.color.white));
        titleNameView.setText("我的订单");
        // Sized from titles, so adding a title adds both a page and a tab.
        fragments = new Fragment[titles.length];
        for (int i = 0; i < titles.length; i++) {
            // i is both the page position and the status passed to the fragment.
            fragments[i] = MyOrderFragment.createInstance(i);
        }
        // Far above the 7 pages, so every page stays attached once created and is not rebuilt when
        // the user swipes away and back.
        viewPager.setOffscreenPageLimit(100);
        // The pager adapter marks the current page as visible, which is the pages' hook for loading.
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
        // MagicIndicator does not follow the pager by itself; without these three forwards the
        // strip would not move on swipes.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                magicIndicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                magicIndicator.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                magicIndicator.onPageScrollStateChanged(i);
            }
        });
        initMagicIndicator();
        // After the indicator is set up, so that it follows the selection too.
        viewPager.setCurrentItem(getIntent().getIntExtra("index", 0), false);
    }

    private void initMagicIndicator() {
        // With adjust mode off, each title keeps its own width and the strip scrolls, so seven
        // titles fit on a narrow screen.
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setLeftPadding(UIUtil.dip2px(mActivity, 16));
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // index is final because the click listener below captures it.
                BoldTransitionPagerTitleView titleView = new BoldTransitionPagerTitleView(context);
                titleView.setText(titles[index]);
                // The size is in sp, TextView's default unit.
                titleView.setTextSize(14);
                titleView.setPadding(DisplayUtil.dip2px(mActivity, 10), 0, DisplayUtil.dip2px(mActivity, 10), 0);
                titleView.setmNormalColor(ContextCompat.getColor(mActivity, R.color.black));
                // Titles blend from black to this green as they become selected, the same green as
                // the line below them.
                titleView.setmSelectedColor(ContextCompat.getColor(mActivity, R.color.color_00b05a));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Scrolls smoothly to the tapped page; the page listener then moves the
                        // strip.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 20 dp width set below, not at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                // With an accelerating start and a decelerating end, the line's two edges move at
                // different speeds, so it stretches and then shrinks during a swipe.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setColors(ContextCompat.getColor(mActivity, R.color.color_00b05a));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    @OnClick(R.id.left_but_view)
    public void onViewClicked(View view) {
        finish();
    }
}
