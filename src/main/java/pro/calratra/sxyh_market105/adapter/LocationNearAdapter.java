/*
 * Lists nearby places from PlaceLikelihood results, one item_choose_near row each, showing the
 * place name. onBindViewHolder passes the item at each position to setView. setView shows a
 * tvReLocation link on the first row only and wires two clicks to the IOnItemClick: action 1 for
 * tvReLocation and action 0 for the whole row, each with the position and the PlaceLikelihood.
 */
package pro.calratra.sxyh_market105.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.libraries.places.api.model.PlaceLikelihood;

import java.util.List;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.inner.IOnItemClick;

public class LocationNearAdapter extends RecyclerView.Adapter<LocationNearAdapter.ViewHolder> {
    private AppCompatActivity mContext;
    private List<PlaceLikelihood> mList;
    private IOnItemClick listener;

    public LocationNearAdapter(AppCompatActivity context, List<PlaceLikelihood> list, IOnItemClick listener) {
        mContext = context;
        this.listener = listener;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_choose_near, parent, false));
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
        @BindView(R.id.tvReLocation)
        TextView tvReLocation;
        @BindView(R.id.tvAddress)
        TextView tvAddress;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setView(int position, PlaceLikelihood item) {
            // Only the place name is shown; the likelihood value is not displayed.
            tvAddress.setText(item.getPlace().getName());
            // INVISIBLE keeps tvReLocation's space on rows after the first, so their layout
            // matches row 0; it is reset on every bind because holders are reused.
            tvReLocation.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
            // The listener is set on every row, but an invisible view takes no taps, so action 1
            // only comes from row 0.
            tvReLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position, 1, item);
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position, 0, item);
                }
            });
        }
    }
}
