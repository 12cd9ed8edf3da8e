/*
 * Lists AddressBean entries, one item_my_address row each, with contact, phone, full address and a
 * default marker. onBindViewHolder passes each bean to ViewHolder.setView, which fills the row and
 * wires two clicks to the IOnItemClick. The edit icon always reports action 0. The row reports
 * action 1 only while the adapter's choose flag is true.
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

public class MyAddressAdapter extends RecyclerView.Adapter<MyAddressAdapter.ViewHolder> {
    private AppCompatActivity mContext;
    private List<AddressBean> mList;
    private IOnItemClick listener;
    /**
     * Read inside the row click rather than at bind time, so setChoose takes effect on the next
     * tap without rebinding rows.
     */
    private boolean choose;

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public MyAddressAdapter(AppCompatActivity context, List<AddressBean> list, IOnItemClick listener) {
        mContext = context;
        this.listener = listener;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_address, parent, false));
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
        @BindView(R.id.ivDefault)
        ImageView ivDefault;
        @BindView(R.id.tvContact)
        TextView tvContact;
        @BindView(R.id.tvDefault)
        TextView tvDefault;
        @BindView(R.id.ivEdit)
        ImageView ivEdit;
        @BindView(R.id.tvDetail)
        TextView tvDetail;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setView(int position, AddressBean bean) {
            // Two spaces separate contact and phone, while address and house number below get one.
            tvContact.setText(bean.getContactPerson() + "  " + bean.getPhone());
            // A bean counts as default only when getIsDefault equals ENABLE exactly, case
            // included; any other value hides the label and deselects ivDefault. getIsDefault must
            // not be null, since equals is called on it.
            tvDefault.setVisibility(bean.getIsDefault().equals("ENABLE") ? View.VISIBLE : View.GONE);
            ivDefault.setSelected(bean.getIsDefault().equals("ENABLE"));
            tvDetail.setText(bean.getAddress() + " " + bean.getHouseNumber());
            ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position, 0, bean);
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When choose is false a row tap does nothing, and only the edit icon reports.
                    if(choose){
                        listener.onItemClick(position, 1, bean);
                    }

                }
            });
        }
    }
}
