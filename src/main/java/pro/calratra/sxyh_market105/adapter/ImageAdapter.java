/*
 * Shows a list of image URLs as SimpleDraweeView items and reports taps to an IOnItemClick.
 * RecyclerView calls onCreateViewHolder to inflate item_image, then onBindViewHolder, which hands
 * the URL at that position to ViewHolder.setView. setView loads the image and installs a click
 * listener that calls back with the position, the value 0 and the URL.
 */
package pro.calratra.sxyh_market105.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.util.ImagePipelineConfigUtils;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {


    /**
     * The caller's list itself is kept, not a copy, so later changes to it are seen by
     * getItemCount and later binds.
     */
    private List<String> mList;

    private Context mContext;
    private IOnItemClick listener;

    public ImageAdapter(Context mContext, List<String> list, IOnItemClick listener) {
        this.mContext = mContext;
        this.listener = listener;
        mList = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setView(position, mList.get(position));
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivCover)
        SimpleDraweeView ivCover;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setView(int position, String imageUrl) {
            ImagePipelineConfigUtils.setImgForWh(ivCover, imageUrl, 512, 512);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the one captured at the latest bind of this holder; listener is
                    // called with no null check, so it must be set.
                    listener.onItemClick(position, 0, imageUrl);
                }
            });

        }


    }
}
