/*
 * Lists order messages with a date, a title and content, in either a normal mode or an edit mode
 * chosen by the edit flag. In normal mode a row tap reports action 1 and the delete icon reports
 * action 0. In edit mode the selection icon is visible, and a row tap reports 3 for a selected
 * message or 2 for an unselected one, while the delete icon reports nothing. setEdit only changes
 * the flag, so rows already on screen keep their old look until they are bound again.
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
import pro.calratra.sxyh_market105.ben.OrderMessageListBean;
import pro.calratra.sxyh_market105.inner.IOnItemClick;

public class OrderMessageAdapter extends RecyclerView.Adapter<OrderMessageAdapter.ViewHolder> {


    private AppCompatActivity mContext;
    private List<OrderMessageListBean> mList;
    private IOnItemClick listener;

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    /**
     * Read by setView and, at click time, by both click listeners. Changing it alters what taps
     * report even before the rows are rebound.
     */
    private boolean edit = false;

    public OrderMessageAdapter(AppCompatActivity mContext, List<OrderMessageListBean> mList, IOnItemClick listener) {
        this.mContext = mContext;
        this.mList = mList;
        this.listener = listener;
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
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.ivDelete)
        ImageView ivDelete;
        @BindView(R.id.clContent)
        ConstraintLayout clContent;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        public void setView(final int position, OrderMessageListBean bean) {
            tvDate.setText(bean.getDate());
            // A message whose readIs equals "DISABLE" gets a selected, bold title. Any other value
            // gives an unselected title in the default typeface.
            tvTitle.setSelected(bean.getReadIs().equals("DISABLE"));
            tvTitle.setTypeface(bean.getReadIs().equals("DISABLE")?Typeface.DEFAULT_BOLD:Typeface.DEFAULT);
            ivSelect.setSelected(bean.isSelect());
            // The selection icon follows bean.isSelect but is visible only while edit is true.
            ivSelect.setVisibility(edit ? View.VISIBLE : View.GONE);
            tvContent.setText(bean.getContent());
            tvTitle.setText(bean.getTitle());
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Outside edit mode only; in edit mode the delete icon's taps are ignored.
                    if (!edit) {
                        listener.onItemClick(position, 0, bean);
                    }


                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The code tells the listener the current selection state: 3 when the message
                    // is selected, 2 when it is not. The adapter itself never changes isSelect.
                    if (edit) {
                        listener.onItemClick(position, bean.isSelect() ? 3 : 2, bean);
                    } else {
                        listener.onItemClick(position, 1, bean);

                    }

                }
            });
        }
    }
}
