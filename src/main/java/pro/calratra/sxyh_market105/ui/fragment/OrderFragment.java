/*
 * Builds the order screen: a ViewPager with one MyOrderFragment page per title, and a
 * MagicIndicator tab bar kept in step with it. The pager's page-change events are forwarded to the
 * indicator, and tapping a title sets the pager's current item, so both directions stay in sync.
 * The title array fixes both the page count and the status index each page gets.
 */
package pro.calratra.sxyh_market105.ui.fragment;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.base.BaseFragment;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.base.BasePresenter;
import pro.calratra.sxyh_market105.util.ColorUtil;
import pro.calratra.sxyh_market105.util.DisplayUtil;
import pro.calratra.sxyh_market105.widget.BoldTransitionPagerTitleView;

public class OrderFragment extends BaseFragment<BasePresenter, BaseModel> {

    @BindView(R.id.left_but_view)
    RelativeLayout rlLeft;
    @BindView(R.id.title_name_view)
    TextView titleNameView;

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Seven titles; the position of each one is the index passed to MyOrderFragment.createInstance
     * for its page.
     */
    private String[] titles = {"全部", "待支付", "待配送", "配送中", "已完成", "已取消", "未送达"};
    /**
     * Filled once in initEveryOne; the pager adapter returns these instances instead of creating
     * new ones.
     */
    private Fragment[] fragments;

    @Override
    protected void bindViewAndModel() {
    }

    @Override
    protected void initEveryOne() {
        super.initEveryOne();
        setImmersiveStatusBar(true, ColorUtil.getInstance().getColor(R.color.white));
        titleNameView.setText("我的订单");
        rlLeft.setVisibility(View.GONE);
        fragments = new Fragment[titles.length];
        for (int i = 0; i < titles.length; i++) {
            fragments[i] = MyOrderFragment.createInstance(i);
        }
        // A limit far above the seven pages keeps every page alive once created, so switching tabs
        // does not rebuild them.
        viewPager.setOffscreenPageLimit(100);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments[i];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });

        // Passes every scroll, selection and state change to the indicator so its line and title
        // colours follow the swipe.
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
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        // Adjust mode is turned off at 537, so titles keep their own widths and the bar scrolls,
        // with a 16dp inset on the left.
        commonNavigator.setLeftPadding(UIUtil.dip2px(mActivity, 16));
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BoldTransitionPagerTitleView titleView = new BoldTransitionPagerTitleView(context);
                titleView.setText(titles[index]);
                titleView.setTextSize(14);
                titleView.setPadding(DisplayUtil.dip2px(mActivity, 10), 0, DisplayUtil.dip2px(mActivity, 10), 0);
                titleView.setmNormalColor(ContextCompat.getColor(mActivity, R.color.black));
                titleView.setmSelectedColor(ContextCompat.getColor(mActivity, R.color.color_00b05a));
                // index is final so each title's click handler jumps to its own page.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 20dp width set below, not the title's
                // width; the accelerate and decelerate interpolators shape how its start and end
                // edges move between tabs.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setColors(ContextCompat.getColor(mActivity, R.color.color_00b05a));
                return indicator;
            }
        };
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }
}
