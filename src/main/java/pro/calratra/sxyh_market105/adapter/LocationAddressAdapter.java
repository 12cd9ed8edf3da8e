/*
 * Lists AddressBean entries, one item_choose_address row each, with address and house number,
 * contact and phone, and a selection mark. onBindViewHolder passes the bean at each position to
 * ViewHolder.setView. setView refreshes all three views, since holders are reused across
 * positions, and sets a row click that reports the position, 0 and the bean to the IOnItemClick.
 */
package pro.calratra.sxyh_market105.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ben.AddressBean;
import pro.calratra.sxyh_market105.inner.IOnItemClick;

public class LocationAddressAdapter extends RecyclerView.Adapter<LocationAddressAdapter.ViewHolder> {
    private AppCompatActivity mContext;
    private List<AddressBean> mList;
    private IOnItemClick listener;

    public LocationAddressAdapter(AppCompatActivity context, List<AddressBean> list, IOnItemClick listener) {
        mContext = context;
        this.listener = listener;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_choose_address, parent, false));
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
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.tvPerson)
        TextView tvPerson;
        @BindView(R.id.ivSelect)
        ImageView ivSelect;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setView(int position, AddressBean item) {
            // A single space joins address and house number; a null part shows as the text null
            // through string concatenation.
            tvAddress.setText(item.getAddress() + " " + item.getHouseNumber());
            // Contact and phone are joined with no separator, so contact X with phone 123 shows
            // X123.
            tvPerson.setText(item.getContactPerson() + item.getPhone());
            // GONE rather than INVISIBLE drops the mark's space in unselected rows; it is set on
            // every bind because holders are reused.
            ivSelect.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position, 0, item);
                }
            });
        }
    }
}
