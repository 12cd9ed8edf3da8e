/*
 * Shows shopping cart items as a RecyclerView list, one row per CarGoodsListBean, grouped under
 * headers by send type. Each bind fills the row from its bean: selection marks, availability
 * overlays, cover image, spec summary, price and quantity. User actions are reported to the
 * IOnItemClick listener with a numeric action code rather than handled here. Only the quantity
 * buttons also change state locally, writing the new quantity into the shared list entry and
 * updating the count text before notifying. The list is held by reference, so after changing it
 * the caller must notify the adapter, as RecyclerView requires.
 */
package pro.calratra.sxyh_market105.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.text.DecimalFormat;
import java.util.List;

import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ben.CarGoodsListBean;
import pro.calratra.sxyh_market105.ben.GoodsSpecBean;
import pro.calratra.sxyh_market105.constants.HttpConstants;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.util.DateUtils;
import pro.calratra.sxyh_market105.util.ImagePipelineConfigUtils;
import pro.calratra.sxyh_market105.util.SpannerableTextUtil;

public class CardGoodsAdapter extends RecyclerView.Adapter<CardGoodsAdapter.ViewHolder> {

    /**
     * Used to inflate rows and as the context for toast messages.
     */
    private AppCompatActivity mContext;
    /**
     * Backing list shared with the caller; rows read it by position, and the add and decrease
     * buttons modify its entries in place.
     */
    private List<CarGoodsListBean> mList;
    /**
     * Receives every row action as (position, action code, bean).
     */
    private IOnItemClick<CarGoodsListBean> listener;

    public CardGoodsAdapter(AppCompatActivity context, List<CarGoodsListBean> list, IOnItemClick<CarGoodsListBean> onItemClick) {
        mContext = context;
        mList = list;
        listener = onItemClick;
    }

    @NonNull
    @Override
    public CardGoodsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Rows are inflated with attachToRoot false because the RecyclerView attaches them itself.
        return new CardGoodsAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_car_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardGoodsAdapter.ViewHolder holder, int position) {
        holder.setView(position, mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Holds the views of one cart row; the annotated fields are filled by ButterKnife.bind in the
     * constructor, so they are usable only after it returns.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivGroupSelect)
        ImageView ivGroupSelect;
        @BindView(R.id.ivChildSelect)
        ImageView ivChildSelect;
        @BindView(R.id.ivGroup)
        ImageView ivGroup;
        @BindView(R.id.iv48Hour)
        ImageView iv48Hour;
        @BindView(R.id.ivCover)
        SimpleDraweeView ivCover;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvSpices)
        TextView tvSpices;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.tvCount)
        TextView tvCount;
        @BindView(R.id.ivDecrease)
        ImageView ivDecrease;
        @BindView(R.id.ivAdd)
        ImageView ivAdd;
        @BindView(R.id.clContent)
        ConstraintLayout clContent;
        @BindView(R.id.clGroup)
        ConstraintLayout clGroup;
        @BindView(R.id.ivSaleOut)
        ImageView ivSaleOut;
        @BindView(R.id.tvSaleCount)
        TextView tvSaleOut;
        @BindView(R.id.tvDelete)
        TextView tvDelete;
        @BindView(R.id.swipMenu)
        SwipeMenuLayout swipeMenuLayout;
        @BindView(R.id.ivWhiteShadow)
        View ivWhiteShadow;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * Redraws the row for bean at position and replaces all click listeners, since the holder
         * may be reused for another item. The listeners capture this position and bean, so they
         * act on the item shown at bind time.
         */
        public void setView(final int position, final CarGoodsListBean bean) {
            ivGroupSelect.setSelected(bean.isAllGroupSelect());
            ivChildSelect.setSelected(bean.isSelect());    //设置选中状态
            // Send types 0 and 1 are orderable and differ only in the group header image. For type
            // 2 the select marks become INVISIBLE (keeping their space), the quantity controls
            // disappear, and a white shadow and an overlay image are shown.
            if (bean.getSendType() == 0) {
                ivChildSelect.setVisibility(View.VISIBLE);
                ivGroupSelect.setVisibility(View.VISIBLE);
                ivSaleOut.setVisibility(View.GONE);
                tvSaleOut.setVisibility(View.GONE);
                ivWhiteShadow.setVisibility(View.GONE);
                ivAdd.setVisibility(View.VISIBLE);
                ivDecrease.setVisibility(View.VISIBLE);
                tvCount.setVisibility(View.VISIBLE);
                ivGroup.setImageResource(R.mipmap.ic_group_today);
            } else if (bean.getSendType() == 1) {
                ivChildSelect.setVisibility(View.VISIBLE);
                ivGroupSelect.setVisibility(View.VISIBLE);
                ivSaleOut.setVisibility(View.GONE);
                tvSaleOut.setVisibility(View.GONE);
                ivWhiteShadow.setVisibility(View.GONE);
                ivAdd.setVisibility(View.VISIBLE);
                ivDecrease.setVisibility(View.VISIBLE);
                tvCount.setVisibility(View.VISIBLE);
                ivGroup.setImageResource(R.mipmap.ic_group_torrow);
            } else if (bean.getSendType() == 2) {
                ivChildSelect.setVisibility(View.INVISIBLE);
                ivGroupSelect.setVisibility(View.INVISIBLE);
                tvSaleOut.setVisibility(View.GONE);
                ivSaleOut.setVisibility(View.VISIBLE);
                // The overlay depends on the spu status: "PUT" selects ic_sale_out, and any other
                // status selects ic_goods_gone.
                ivSaleOut.setImageResource(bean.getSpu().getStatus().equals("PUT") ? R.mipmap.ic_sale_out : R.mipmap.ic_goods_gone);
                ivWhiteShadow.setVisibility(View.VISIBLE);
                ivAdd.setVisibility(View.GONE);
                ivDecrease.setVisibility(View.GONE);
                tvCount.setVisibility(View.GONE);
                ivGroup.setImageResource(R.mipmap.ic_group_sale_out);
            }

            //设置48小时
            if (bean.getSpu().getStockingTime() == 1 || bean.getSpu().getStockingTime() == 2) {
                iv48Hour.setVisibility(View.GONE);
                iv48Hour.setImageResource(bean.getRepertory() <= 0 || DateUtils.getCurTImeHour() + 3 >= MyApplication.getInstances().getEndHour() ? R.mipmap.ic_torrmow : R.drawable.shape_tranparent);
            } else if (bean.getSpu().getStockingTime() == 30) {
                iv48Hour.setVisibility(View.GONE);
                iv48Hour.setImageResource(bean.getRepertory() <= 0 || DateUtils.getCurTImeHour() + 3 >= MyApplication.getInstances().getEndHour() ? R.mipmap.ic_torrmow : R.drawable.shape_tranparent);
            }
            // The cover is loaded from the base image address plus the spu image path, requested
            // at 512 by 512.
            ImagePipelineConfigUtils.setImgForWh(ivCover, HttpConstants.BASE_IMAGE + bean.getSpu().getImage(), 512, 512);

            // A group header is shown at position 0 and wherever the send type differs from the
            // previous item, so items with equal send types must be adjacent to share one header.
            // Example: send types 0, 0, 1 show headers at positions 0 and 2.
            clGroup.setVisibility(position != 0 && mList.get(position).getSendType() == mList.get(position - 1).getSendType() ? View.GONE : View.VISIBLE);
            // The divider appears above every header except the first; with send types 0, 0, 1
            // only position 2 gets it.
            view.setVisibility(position != 0 && clGroup.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
            tvName.setText(bean.getSpu().getName());
            StringBuilder builder = new StringBuilder();
            // Specs are joined with " | ". A spec whose desc is exactly "切块" or "宰杀" shows that
            // desc, and any other spec shows its content. Example: contents "500g" and "whole",
            // with the second desc "宰杀", give "500g | 宰杀". An empty spec list leaves the text
            // empty.
            for (GoodsSpecBean sepcitesconcessionalBean : bean.getSpecs()) {
                if (builder.length() > 0) {
                    builder.append(" | ");
                }
                builder.append(sepcitesconcessionalBean.getDescs().equals("切块") ? "切块" : sepcitesconcessionalBean.getDescs().equals("宰杀") ? "宰杀" : sepcitesconcessionalBean.getContent());
            }
            tvSpices.setText(builder.toString());
            DecimalFormat df = new DecimalFormat("0.00");
            // The price always has two decimals, so 12.5 becomes "₱12.50" before the size span is
            // applied.
            tvPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.5f, "₱" + df.format(bean.getUnitPrice()), 1));
            tvCount.setText(bean.getQuantity() + "");
            // Cover and name taps both report action code 20.
            ivCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position, 20, bean);
                }
            });
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position, 20, bean);
                }
            });
            clContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Content taps report 1 when the item is already selected and 0 when it is
                    // not, so the listener can toggle; send type 2 items report nothing.
                    if (bean.getSendType() != 2) {
                        listener.onItemClick(position, bean.isSelect() ? 1 : 0, bean);
                    }

                }
            });
            ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only stocking time 30 items are limited by repertory. With repertory 5, a
                    // quantity of 5 is refused with a toast, while a quantity of 4 becomes 5.
                    // Other items have no upper limit here.
                    if (bean.getSpu().getStockingTime() == 30 && bean.getRepertory() <= bean.getQuantity() ) {
                        Toast.makeText(mContext, "不能超过库存", Toast.LENGTH_SHORT).show();
                    } else {
                        // The list entry already holds the new quantity, and the count text shows
                        // it, by the time code 4 is reported.
                        mList.get(position).setQuantity(mList.get(position).getQuantity() + 1);
                        tvCount.setText(mList.get(position).getQuantity() + "");
                        listener.onItemClick(position, 4, bean);
                    }
                }
            });
            ivDecrease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This button never takes quantity below 1. At 1 a toast is shown and nothing
                    // is reported; otherwise quantity drops by one and code 5 is reported.
                    if (mList.get(position).getQuantity() > 1) {
                        mList.get(position).setQuantity(mList.get(position).getQuantity() - 1);
                        tvCount.setText(mList.get(position).getQuantity() + "");
                        listener.onItemClick(position, 5, bean);
                    } else {
                        Toast.makeText(mContext, "数量不能低于1", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            clGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.getSendType() != 2) {
                        // Header taps report 3 when the whole group is selected and 2 when it is
                        // not; they are ignored for send type 2.
                        listener.onItemClick(position, bean.isAllGroupSelect() ? 3 : 2, bean);
                    }

                }
            });
            tvSpices.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Spec taps report 6 and the delete button reports 7; neither changes anything
                    // here.
                    listener.onItemClick(position, 6, bean);
                }
            });
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position, 7, bean);
                }
            });

        }
    }
}
