/*
 * Binds GooglePlaceListBean results from the host's list into item_search_place rows, with the
 * name in one view and the vicinity in the other, and forwards taps to the IOnItemClick listener.
 * The list is held by reference and getItemCount reads its size on every call. A new search
 * therefore shows once the host refills the list and notifies.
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
import pro.calratra.sxyh_market105.ben.GooglePlaceListBean;
import pro.calratra.sxyh_market105.inner.IOnItemClick;

/**
 * Rows of a Google place search, the place's name over its address. A tap reports code 0.
 */
public class SearchPlaceAdapter extends RecyclerView.Adapter<SearchPlaceAdapter.ViewHolder> {

    private AppCompatActivity mContext;
    private List<GooglePlaceListBean> mList;
    private IOnItemClick<GooglePlaceListBean> listener;

    public SearchPlaceAdapter(AppCompatActivity context, List<GooglePlaceListBean> list, IOnItemClick<GooglePlaceListBean> listener) {
        mContext = context;
        mList = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search_place, parent, false));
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
        TextView tvName;
        TextView tvAddress;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvAddress = itemView.findViewById(R.id.tvAddress);
        }

        public void setView(final int position, final GooglePlaceListBean bean) {
            tvName.setText(bean.getName());
            // The vicinity field is what appears as the address line.
            tvAddress.setText(bean.getVicinity());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both the bound position and the bean go to the listener. The code is always
                    // 0 because a row has only one action.
                    listener.onItemClick(position, 0, bean);
                }
            });
        }
    }
}
