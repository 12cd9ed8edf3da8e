package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/**
 * Stand-in for MagicIndicator's IPagerIndicator: the mark drawn under the tab titles, following
 * the pager.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * Hands over the title views, whose bounds (in the indicator's coordinates) place the mark.
     */
    void onTitleViewsProvide(List<View> titleViews);
}
