/*
 * Lays out InfoValueBean entries as icon-and-title tiles, four across the screen width, and
 * forwards tile taps to the IOnItemClick listener. onCreateViewHolder inflates item_service.
 * onBindViewHolder passes the position and bean to ViewHolder.setView, which sizes the tile, fills
 * its title and icon resource, and attaches the click handler.
 */
package pro.calratra.sxyh_market105.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ben.InfoValueBean;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.util.DisplayUtil;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ViewHolder> {
    private AppCompatActivity mContext;
    private List<InfoValueBean> mList;
    private IOnItemClick listener;

    public ServiceAdapter(AppCompatActivity mContext, List<InfoValueBean> mList, IOnItemClick listener) {
        this.mContext = mContext;
        this.mList = mList;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_service, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setView(position, mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setView(final int position, final InfoValueBean bean) {
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Tile width is the window width less 20dp, split four ways with integer division. If
            // the window is 1080px and 20dp converts to 60px, each tile is (1080 - 60) / 4 =
            // 255px. Setting the width on every bind keeps recycled tiles sized to the current
            // window.
            layoutParams.width = (DisplayUtil.getWindowWidth(mContext) - DisplayUtil.dip2px(mContext, 20)) / 4;
            itemView.setLayoutParams(layoutParams);
            tvTitle.setText(bean.getTitle());
            ivIcon.setImageResource(bean.getResId());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position comes from the bind, with 0 as the second argument.
                    listener.onItemClick(position, 0, bean);
                }
            });
        }
    }
}
