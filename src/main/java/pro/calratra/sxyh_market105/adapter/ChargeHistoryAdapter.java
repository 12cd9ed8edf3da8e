/*
 * Binds each bill record from the host's list into an item_charge_history row through
 * ViewHolder.setView, which works out the pay state and the optional action from the record and
 * its linked recharge order. The list is held, not copied, so the host changes it and then
 * notifies. Taps go to the IOnItemClick listener with the row position, an action code and the
 * record itself, not the linked order.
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
import pro.calratra.sxyh_market105.ben.CornHistoryBean;
import pro.calratra.sxyh_market105.inner.IOnItemClick;

/**
 * Rows of the wallet bill records: date, amount, pay state and, for an unpaid recharge that is
 * not a G-Cash transfer, an action like the wallet's pending card. The action reports code 0
 * (show the courier for a cash recharge) or 1 (pay again).
 */
public class ChargeHistoryAdapter extends RecyclerView.Adapter<ChargeHistoryAdapter.ViewHolder> {

    private AppCompatActivity mContext;
    private List<CornHistoryBean> mList;
    /**
     * Called on every action tap without a null check, so it must be non-null for any row whose
     * action can show.
     */
    private IOnItemClick<CornHistoryBean> listener;

    public ChargeHistoryAdapter(AppCompatActivity context, List<CornHistoryBean> list, IOnItemClick<CornHistoryBean> listener) {
        mContext = context;
        mList = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_charge_history, parent, false));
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
        TextView tvDate;
        TextView tvPrice;
        TextView tvStatu;
        TextView tvDeliverInfo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvStatu = itemView.findViewById(R.id.tvStatu);
            tvDeliverInfo = itemView.findViewById(R.id.tvDeliverInfo);
        }

        public void setView(final int position, final CornHistoryBean bean) {
            // A null create time shows as blank; otherwise the T between the date and the time
            // becomes a space.
            tvDate.setText(bean.getCreateTime() == null ? "" : bean.getCreateTime().replace("T", " "));
            tvPrice.setText("+ ₱" + bean.getRechargeMoney());
            // Only the exact status NOPAY counts as unpaid; any other value, null included, shows
            // the paid text.
            boolean noPay = "NOPAY".equals(bean.getPayStatus());
            tvStatu.setText(noPay ? "待支付" : "已支付");
            // The host acts on the recharge order the record points to.
            final CornHistoryBean order = bean.getRechargeOrder();
            // Example: an unpaid record whose order has pay type CASHPAY shows the courier action
            // and reports 0. Pay type GCASH or a missing order hides the action, and any other pay
            // type shows the pay action and reports 1.
            boolean canAct = noPay && order != null && !"GCASH".equals(order.getPayType());
            final boolean cash = canAct && "CASHPAY".equals(order.getPayType());
            // Visibility and text are set on every bind because a recycled row would otherwise
            // keep the action of the record it showed before.
            tvDeliverInfo.setVisibility(canAct ? View.VISIBLE : View.GONE);
            tvDeliverInfo.setText(cash ? "查看配送员信息" : "去支付");
            tvDeliverInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the one captured when the row was bound.
                    listener.onItemClick(position, cash ? 0 : 1, bean);
                }
            });
        }
    }
}
