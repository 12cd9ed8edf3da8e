/*
 * Each grid page gets its own HomeSpicesAdapter over the same shared list, and the page number is
 * fixed into the offset start at construction. getItemCount clamps the remaining items to one
 * page. onBindViewHolder shifts every row by start, so setView and the listener both see the
 * item's index in the full list, not in the page.
 */
package pro.calratra.sxyh_market105.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ben.HomeSpicesBean;
import pro.calratra.sxyh_market105.constants.HttpConstants;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.util.ImagePipelineConfigUtils;

/**
 * One page of the home category grid. Every page holds the whole (padded) list; page p (1-based)
 * shows its items (p-1)*8 up to p*8. Padding cells are blank and do not react to taps.
 */
public class HomeSpicesAdapter extends RecyclerView.Adapter<HomeSpicesAdapter.ViewHolder> {

    private static final int PAGE_SIZE = 8;
    private AppCompatActivity mContext;
    private List<HomeSpicesBean> mList;
    private int start;
    private IOnItemClick<HomeSpicesBean> listener;

    public HomeSpicesAdapter(AppCompatActivity context, List<HomeSpicesBean> list, int page, IOnItemClick<HomeSpicesBean> listener) {
        mContext = context;
        mList = list;
        // Example: page 2 gives start 8, so row 0 of that page binds list item 8.
        start = (page - 1) * PAGE_SIZE;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_top_spices, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setView(start + position, mList.get(start + position));
    }

    @Override
    public int getItemCount() {
        // Example: 13 items on page 2 give min(8, 13 - 8) = 5 rows. On page 3 the count 13 - 16 =
        // -3 is clamped to 0.
        return Math.max(0, Math.min(PAGE_SIZE, mList.size() - start));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView ivIcon;
        TextView tvTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }

        public void setView(final int position, final HomeSpicesBean bean) {
            tvTitle.setText(bean.getName());
            // INVISIBLE rather than GONE keeps the icon's space, so a padding cell lays out like a
            // real one.
            ivIcon.setVisibility(bean.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            if (!bean.isEmpty()) {
                ImagePipelineConfigUtils.setImgForWh(ivIcon, HttpConstants.BASE_IMAGE + bean.getImg(), 512, 512);
            }
            // The click listener is cleared for padding cells, because a recycled holder would
            // otherwise keep the tap handler of the item it last showed.
            itemView.setOnClickListener(bean.isEmpty() ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position here is already offset by start.
                    listener.onItemClick(position, 0, bean);
                }
            });
        }
    }
}
