/*
 * Supplies banner pages to a ViewPager from a list of BannerListBean, inflating the layout given
 * to the three-argument constructor and loading each image through ImagePipelineConfigUtils at 512
 * by 512. With two or more banners getCount reports Integer.MAX_VALUE so the pager can keep
 * scrolling, and instantiateItem folds each pager position back into the list with a modulo.
 * Tapping a page acts on the banner's type string: it starts NewGoodsActivity with the module id,
 * broadcasts ACTION_SPICES_CLICK with category ids, or opens an http or https link with
 * ACTION_VIEW. Each page view is also the key object the pager tracks.
 */
package pro.calratra.sxyh_market105.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ben.BannerListBean;
import pro.calratra.sxyh_market105.constants.HttpConstants;
import pro.calratra.sxyh_market105.ui.home.NewGoodsActivity;
import pro.calratra.sxyh_market105.util.ImagePipelineConfigUtils;

public class BannePagerAdapter extends PagerAdapter {

    /**
     * Both constructors replace this with the caller's list, so the adapter reads that list
     * directly; a null list makes getCount return 0.
     */
    private List<BannerListBean> mList = new ArrayList<>();
    private AppCompatActivity mContext;
    /**
     * Layout inflated for every page; only the three-argument constructor sets it, and the
     * two-argument one leaves it at -1.
     */
    private int layoutId = -1;

    public BannePagerAdapter(AppCompatActivity context, List<BannerListBean> list) {
        mContext = context;
        mList = list;
    }

    public BannePagerAdapter(AppCompatActivity context, List<BannerListBean> list, int rid) {
        mContext = context;
        mList = list;
        layoutId = rid;
    }

    @Override
    public int getCount() {
        // Example: 3 banners give Integer.MAX_VALUE pages, 1 banner gives exactly 1 page, and an
        // empty or null list gives 0.
        int size = 0;
        if (mList != null && mList.size() != 0) {
            size = mList.size();
        }
        // more than one banner loops endlessly
        return size == 0 || size == 1 ? size : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(mContext).inflate(layoutId, container, false);
        // Maps the virtual pager position onto the list, e.g. position 7 with 3 banners shows
        // banner 7 % 3 = 1.
        final int truePosition = position % mList.size();
        ImagePipelineConfigUtils.setImgForWh((SimpleDraweeView) view.findViewById(R.id.iv_banner),
                HttpConstants.BASE_IMAGE + mList.get(truePosition).getImg(), 512, 512);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is read again at click time through truePosition, so the action follows
                // the list's contents when the page is tapped, not when it was built.
                switch (mList.get(truePosition).getType()) {
                    case "模块":
                        Intent intent = new Intent(mContext, NewGoodsActivity.class);
                        intent.putExtra("id", mList.get(truePosition).getModuleId());
                        mContext.startActivity(intent);
                        break;
                    case "分类":
                        if (!TextUtils.isEmpty(mList.get(truePosition).getCategorys())) {
                            Intent intentBroadCast = new Intent("ACTION_SPICES_CLICK");
                            // A comma means a parent and child category pair; split with limit -1
                            // keeps trailing empty fields, so "12," still yields two elements with
                            // ss[1] empty. Without a comma only spicesId is sent.
                            if (mList.get(truePosition).getCategorys().contains(",")) {
                                String[] ss = mList.get(truePosition).getCategorys().split(",", -1);
                                intentBroadCast.putExtra("spicesId", ss[0]);
                                intentBroadCast.putExtra("spicesChildId", ss[1]);
                            } else {
                                intentBroadCast.putExtra("spicesId", mList.get(truePosition).getCategorys());
                            }
                            mContext.sendBroadcast(intentBroadCast);
                        }
                        break;
                    default:
                        if (!TextUtils.isEmpty(mList.get(truePosition).getLinkSrc())) {
                            if (mList.get(truePosition).getLinkSrc().startsWith("http://")
                                    || mList.get(truePosition).getLinkSrc().startsWith("https://")) {
                                Intent intentWeb = new Intent(Intent.ACTION_VIEW, Uri.parse(mList.get(truePosition).getLinkSrc()));
                                mContext.startActivity(intentWeb);
                            }
                        }
                        break;
                }
            }
        });
        // Adding the view and returning that same view lets isViewFromObject match page and key by
        // identity.
        container.addView(view);
        return view;
    }

    /**
     * Removes the view that instantiateItem returned as the key; the container is cast to
     * ViewPager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    /**
     * POSITION_NONE makes the ViewPager destroy and re-create every page on notifyDataSetChanged,
     * so changed banner data is redrawn.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
