/*
 * Shows system messages grouped under date headers, with a mode flag that switches rows between
 * normal use and multi-select editing. setView reads the bound item and the one before it from
 * mList to decide whether the header shows. It styles read and unread titles differently and sends
 * taps to IOnItemClick with an action code: 0 for the delete icon, 1 for a row tap outside edit
 * mode, and 2 or 3 for row taps in edit mode. setEdit only stores the flag, so rows change only
 * after they are bound again.
 */
package pro.calratra.sxyh_market105.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ben.MessageListBean;
import pro.calratra.sxyh_market105.inner.IOnItemClick;

public class SystemMessageAdapter extends RecyclerView.Adapter<SystemMessageAdapter.ViewHolder> {

    private List<MessageListBean> mList;
    private IOnItemClick listener;
    private AppCompatActivity mContext;
    /**
     * When set, select icons are shown, row taps become select toggles and the delete icon sends
     * nothing. It starts off.
     */
    private boolean edit = false;

    public SystemMessageAdapter(AppCompatActivity context, List<MessageListBean> list, IOnItemClick listener) {
        this.mContext = context;
        this.mList = list;
        this.listener = listener;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_system_message, parent, false));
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

        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.ivSelect)
        ImageView ivSelect;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.ivDelete)
        ImageView ivDelete;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.clContent)
        ConstraintLayout clContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setView(final int position, final MessageListBean bean) {

            // Show the date header only when it differs from the previous item's date
            tvDate.setVisibility(position == 0 ? View.VISIBLE : mList.get(position).getDate().equals(mList.get(position - 1).getDate()) ? View.GONE : View.VISIBLE);
            // With dates A, A, B, the header shows on rows 0 and 2 only. Every row still gets its
            // date text, even when the header is hidden.
            tvDate.setText(bean.getDate());

            // Unread messages get a selected, bold title, and read ones are set back to normal.
            // Both branches are needed because rows are reused.
            tvTitle.setSelected(!bean.isRead());
            tvTitle.setTypeface(bean.isRead() ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);

            tvTitle.setText(bean.getTitle());
            tvContent.setText(bean.getContent());

            // The check state comes only from the bean, and the icon is visible only in edit mode.
            ivSelect.setSelected(bean.isSelect());
            ivSelect.setVisibility(edit ? View.VISIBLE : View.GONE);

            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The delete icon reports code 0 only outside edit mode.
                    if (!edit)
                        listener.onItemClick(position,0,bean);
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An already selected row sends 3 and an unselected one sends 2; for example,
                    // isSelect true gives 3. The bean is not changed here, so the receiver must
                    // update isSelect and rebind.
                    if (edit) {
                        listener.onItemClick(position,bean.isSelect()?3:2,bean);
                    } else {
                        listener.onItemClick(position,1,bean);
                    }
                }
            });
        }
    }
}
