/*
 * Feeds a ViewPager one inflated item_banner_home page per image path. The full URL,
 * HttpConstants.BASE_IMAGE plus the path, is used both for the page image and for the preview.
 * Each page view is its own key: instantiateItem adds and returns it, isViewFromObject compares by
 * identity and destroyItem removes it again. As a result, the container holds only the pages the
 * pager keeps alive.
 */
package pro.calratra.sxyh_market105.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.constants.HttpConstants;
import pro.calratra.sxyh_market105.imagePreview.PictureConfig;
import pro.calratra.sxyh_market105.util.ImagePipelineConfigUtils;

/**
 * Pager of a goods item's images (relative paths). Tapping one opens the image preview there.
 */
public class GoodsBannePagerAdapter extends PagerAdapter {

    private AppCompatActivity mContext;
    /**
     * Kept by reference: the host refills it in place and notifies.
     */
    private List<String> mList;

    public GoodsBannePagerAdapter(AppCompatActivity context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // True only for the very view that instantiateItem returned for that page.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_banner_home, container, false);
        // Requests the image at 512 by 512 for the page's drawee view.
        ImagePipelineConfigUtils.setImgForWh((SimpleDraweeView) view.findViewById(R.id.iv_banner),
                HttpConstants.BASE_IMAGE + mList.get(position), 512, 512);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Full URLs for every image are built at tap time from the current list, so the
                // preview holds all images and opens at the tapped position among them.
                ArrayList<String> list = new ArrayList<>();
                for (String s : mList) {
                    list.add(HttpConstants.BASE_IMAGE + s);
                }
                PictureConfig config = new PictureConfig.Builder()
                        .setListData(list)
                        .setPosition(position)
                        .setDownloadPath("sxmarket")
                        .setIsShowNumber(true)
                        .setIsFromFile(true)
                        .needDownload(true)
                        .setPlaceHolder(R.mipmap.ic_default_375)
                        .build();
                config.gotoActivity(mContext, config);
            }
        });
        // The page has to be in the container before it is returned, or the pager would have
        // nothing to show for it.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Rebuilds every page when the image list is refilled.
        return POSITION_NONE;
    }
}
