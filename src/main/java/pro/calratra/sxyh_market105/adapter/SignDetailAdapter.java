/*
 * Lists SignDetailItemBean records as rows showing the point source, the signed point change and a
 * short date, with no click handling. onCreateViewHolder inflates item_sign_detail, and
 * onBindViewHolder passes each bean to ViewHolder.setView, which formats the three texts.
 */
package pro.calratra.sxyh_market105.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ben.SignDetailItemBean;
import pro.calratra.sxyh_market105.util.DateUtils;

public class SignDetailAdapter extends RecyclerView.Adapter<SignDetailAdapter.ViewHolder> {
    private Context mContext;
    private List<SignDetailItemBean> mList;

    public SignDetailAdapter(Context mContext, List<SignDetailItemBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sign_detail, parent, false));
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
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvPoint)
        TextView tvPoint;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.view)
        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setView(int position, SignDetailItemBean bean) {
            tvContent.setText(bean.getSourcePoint());
            // createTime uses a T between date and time, so it is replaced by a space to match the
            // yyyy-MM-dd HH:mm:ss input pattern given to DateUtils.formatDateStr, which is asked
            // for yyyy/MM/dd output.
            tvDate.setText(DateUtils.formatDateStr(bean.getCreateTime().replace("T", " "),
                    "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd"));
            // Only positive amounts get a plus sign, since negatives already carry a minus: 5
            // shows +5, -3 shows -3 and 0 shows 0.
            tvPoint.setText(bean.getPointNum() > 0 ? "+" + bean.getPointNum() : bean.getPointNum() + "");
            // The text is marked selected only for gains, so zero is treated the same as a loss.
            tvPoint.setSelected(bean.getPointNum() > 0);
        }
    }
}
