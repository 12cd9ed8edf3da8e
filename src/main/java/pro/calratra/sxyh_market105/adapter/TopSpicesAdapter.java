/*
 * Shows a list of HomeSpicesBean entries, each as an icon and a title, and marks entries whose
 * isSelect is true. A marked entry gets selected state, bold text and different rounding on its
 * icon. A tap passes the position and bean to the listener with action code 0. The adapter never
 * changes isSelect itself, so the caller must update the flags and notify the adapter for the
 * marking to move.
 */
package pro.calratra.sxyh_market105.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ben.HomeSpicesBean;
import pro.calratra.sxyh_market105.constants.HttpConstants;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.util.ImagePipelineConfigUtils;
import pro.calratra.sxyh_market105.util.RoundingParamsUtil;

public class TopSpicesAdapter extends RecyclerView.Adapter<TopSpicesAdapter.ViewHolder> {
    /**
     * The activity serves as the Context for inflation and for building the rounding parameters.
     */
    private AppCompatActivity mContext;
    private List<HomeSpicesBean> mList;
    private IOnItemClick listener;

    public TopSpicesAdapter(AppCompatActivity context, List<HomeSpicesBean> list, IOnItemClick listener) {
        mContext = context;
        mList = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public TopSpicesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_top_spices, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TopSpicesAdapter.ViewHolder holder, int position) {
        holder.setView(position, mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivIcon)
        SimpleDraweeView ivIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setView(int posiiton, HomeSpicesBean homeSpicesBean) {
            tvTitle.setText(homeSpicesBean.getName());
            // The selected state lets the title pick up any state-based styling defined for the
            // layout.
            tvTitle.setSelected(homeSpicesBean.isSelect());
            tvTitle.setTypeface(Typeface.defaultFromStyle(homeSpicesBean.isSelect()?Typeface.BOLD:Typeface.NORMAL));
            ImagePipelineConfigUtils.setImgForWh(ivIcon, HttpConstants.BASE_IMAGE+homeSpicesBean.getImg(), 512, 512);
            // Rounding is set on every bind, so a reused holder drops the previous entry's
            // rounding.
            ivIcon.getHierarchy().setRoundingParams(homeSpicesBean.isSelect()?RoundingParamsUtil.getInstance().getBigVParams(mContext):RoundingParamsUtil.getInstance().getNoneParams(mContext));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener fires with the position captured at bind time.
                    listener.onItemClick(posiiton, 0, homeSpicesBean);
                }
            });
        }
    }
}
