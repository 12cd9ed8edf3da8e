/*
 * Lists discount cards in a RecyclerView, binding each CardListBean into an item_card row through
 * the inner ViewHolder. The holder writes the reduction, the minimum spend and the validity
 * period, then picks the background image, button visibility and selected look from the card's
 * usage status. Only the use button forwards taps, handing the position, 0 and the bean to the
 * IOnItemClick listener.
 */
package pro.calratra.sxyh_market105.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ben.CardListBean;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.util.DateUtils;
import pro.calratra.sxyh_market105.util.SpannerableTextUtil;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {

    private List<CardListBean> mList;
    private AppCompatActivity mContext;
    private IOnItemClick listener;

    public CardAdapter(AppCompatActivity context, List<CardListBean> list, IOnItemClick listener) {
        mContext = context;
        mList = list;
        this.listener = listener;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_card, parent, false));
    }



    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // All binding happens in the holder, which also rebinds the button listener to the current
        // position and bean.
        holder.setView(position, mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public  class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivBg)
        ImageView mIvBg;
        @BindView(R.id.tvPrice)
        TextView mTvPrice;
        @BindView(R.id.tvAmount)
        TextView mTvAmount;
        @BindView(R.id.tvTimeZone)
        TextView mTvTimeZone;
        @BindView(R.id.tvUse)
        TextView mTvUse;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setView(final int position, final CardListBean bean) {

            // The text is "₱" followed by the reduce amount; the span runs from index 0 to 1,
            // covering just the currency sign, with a 0.5f factor.
            mTvPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(0.5f, "₱"+bean.getReduceAmount(),0,1));
            mTvAmount.setText("满₱"+bean.getSatisfyAmount()+"可用");
            // Issue and valid times have their T separator replaced by a space so they match
            // "yyyy-MM-dd HH:mm:ss", then each is reformatted as "yyyy.MM.dd" and the two are
            // joined with a hyphen.
            mTvTimeZone.setText(DateUtils.formatDateStr(bean.getIssueTime().replace("T", " "),"yyyy-MM-dd HH:mm:ss","yyyy.MM.dd") + "-" + DateUtils.formatDateStr(bean.getValidTime().replace("T", " "),"yyyy-MM-dd HH:mm:ss","yyyy.MM.dd"));
            // Only "未使用" shows the use button and marks the texts selected; "已使用" and "已失效" hide
            // it and differ only in background. A status matching no case changes nothing, so a
            // recycled holder keeps the look from its previous bind.
            switch (bean.getUsed()) {
                case "未使用":
                    mIvBg.setImageResource(R.mipmap.ic_card_useful);
                    mTvUse.setVisibility(View.VISIBLE);
                    mTvAmount.setSelected(true);
                    mTvTimeZone.setSelected(true);
                    mTvPrice.setSelected(true);
                    break;
                case "已使用":
                    mIvBg.setImageResource(R.mipmap.ic_card_out);
                    mTvUse.setVisibility(View.GONE);
                    mTvAmount.setSelected(false);
                    mTvTimeZone.setSelected(false);
                    mTvPrice.setSelected(false);
                    break;
                case "已失效":
                    mIvBg.setImageResource(R.mipmap.ic_card_used);
                    mTvUse.setVisibility(View.GONE);
                    mTvAmount.setSelected(false);
                    mTvTimeZone.setSelected(false);
                    mTvPrice.setSelected(false);
                    break;
            }

            // Set on every bind so the captured position and bean match the current row; the
            // listener stays attached even while the button is hidden.
            mTvUse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position, 0, bean);
                }
            });
        }
    }
}
