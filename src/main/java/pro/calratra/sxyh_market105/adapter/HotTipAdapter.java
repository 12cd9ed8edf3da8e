/*
 * Fills item_search_spices chips from the host's list, with one adapter-wide flag choosing which
 * text each chip shows. The flag is read in setView, so it applies only to rows bound after it
 * changes. The list is held by reference, and the host notifies after changing either the list or
 * the flag.
 */
package pro.calratra.sxyh_market105.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ben.HistorySearchBean;
import pro.calratra.sxyh_market105.inner.IOnItemClick;

/**
 * Search keyword chips: hot words show the name, history entries their search text. A tap
 * reports code 0 with the entry.
 */
public class HotTipAdapter extends RecyclerView.Adapter<HotTipAdapter.ViewHolder> {

    private AppCompatActivity mContext;
    private List<HistorySearchBean> mList;
    private IOnItemClick<HistorySearchBean> listener;
    /**
     * False by default, so an adapter shows search text until setHot(true) is called.
     */
    private boolean hot = false;

    public HotTipAdapter(AppCompatActivity context, List<HistorySearchBean> list, IOnItemClick<HistorySearchBean> listener) {
        mContext = context;
        mList = list;
        this.listener = listener;
    }

    /**
     * Sets only the flag; chips that are already bound keep their text until they are rebound.
     */
    public void setHot(boolean hot) {
        this.hot = hot;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search_spices, parent, false));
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
        TextView tvTip;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTip = itemView.findViewById(R.id.tvTip);
        }

        public void setView(final int position, final HistorySearchBean item) {
            tvTip.setText(hot ? item.getName() : item.getSearchDesc());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The entry itself is passed, so the host can use its name or search text
                    // without indexing the list.
                    listener.onItemClick(position, 0, item);
                }
            });
        }
    }
}
