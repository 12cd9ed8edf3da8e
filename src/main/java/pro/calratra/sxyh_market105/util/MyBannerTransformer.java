package pro.calratra.sxyh_market105.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * "Gallery" look for the home banner: the page in the middle is full size, the neighbours peeking
 * in at the sides are shrunk. With scaleWidth false (the only variant used) only their height is
 * shrunk, so the page margins stay even.
 */
public class MyBannerTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    private final boolean scaleWidth;

    public MyBannerTransformer(boolean scaleWidth) {
        this.scaleWidth = scaleWidth;
    }

    @Override
    public void transformPage(View page, float position) {
        // position is 0 for the centred page and +-1 for its neighbours.
        float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.min(1, Math.abs(position)));
        page.setScaleY(scale);
        if (scaleWidth) {
            page.setScaleX(scale);
        }
    }
}
