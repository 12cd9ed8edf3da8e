/*
 * Shows the detail of a failed group-buy order and lets the user resubmit it. On startup the order
 * id from the launching intent is sent to SpellOrderPresenter, and the result arrives in
 * getOrderDetailSucc, which fills in the receiver details and keeps the bean in detailBean.
 * initGoodsList works on that shared bean: it groups the cart items into runs of one user, writes
 * each run's totals onto the run's first item, and rebuilds the goods rows. The see-more toggle
 * and the resubmit button work only after the detail has loaded, and a successful resubmit closes
 * the screen and sends a broadcast.
 */
package pro.calratra.sxyh_market105.ui.order;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.ben.GoodsSpecBean;
import pro.calratra.sxyh_market105.ben.SpellGoodsListBean;
import pro.calratra.sxyh_market105.ben.SpellOrderDetailBean;
import pro.calratra.sxyh_market105.ben.SpellOrderListBean;
import pro.calratra.sxyh_market105.constants.HttpConstants;
import pro.calratra.sxyh_market105.imagePreview.PictureConfig;
import pro.calratra.sxyh_market105.presenter.SpellOrderPresenter;
import pro.calratra.sxyh_market105.util.ColorUtil;
import pro.calratra.sxyh_market105.util.IMIntentUtil;
import pro.calratra.sxyh_market105.util.ImagePipelineConfigUtils;
import pro.calratra.sxyh_market105.util.SpannerableTextUtil;
import pro.calratra.sxyh_market105.view.SpellOrderView;

public class SpellOrderFailDetailActivity extends BaseActivity<SpellOrderPresenter, BaseModel> implements SpellOrderView {

    @BindView(R.id.title_name_view)
    TextView titleNameView;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.ivReceivePhoto)
    SimpleDraweeView ivReceivePhoto;
    @BindView(R.id.llGoods)
    LinearLayout llGoods;
    @BindView(R.id.tvSeeMore)
    TextView tvSeeMore;

    /**
     * Formats run totals with exactly two decimals, so 9 becomes "9.00" and 5.5 becomes "5.50".
     */
    DecimalFormat mDecimalFormat = new DecimalFormat("0.00");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spell_order_fail_detail;
    }

    @Override
    protected void bindViewAndModel() {
        mPresenter.bindModeAndView(mModel, this);
    }

    @Override
    protected void initEveryOne() {
        setImmersiveStatusBar(false, ColorUtil.getInstance().getColor(R.color.transparent));
        // The "id" extra drives both this detail request and the resubmit request in
        // onViewClicked.
        mPresenter.getSpellOrderDetail(getIntent().getStringExtra("id"));
    }

    @Override
    protected void addListener() {
    }

    @Override
    public void showLoading(int types, String message) {
        changeLoad(message);
    }

    @Override
    public void dismissLoading() {
        dismissload();
    }

    @Override
    public void httpError(String message) {
        shortToast(message);
    }


    /**
     * Stays null until getOrderDetailSucc runs, and initGoodsList changes the count, total and
     * title flag of its cart items in place.
     */
    private SpellOrderDetailBean detailBean;

    @OnClick({R.id.ivReceivePhoto, R.id.left_but_view, R.id.right_but_view, R.id.tvCancel, R.id.tvSeeMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivReceivePhoto:
                // Tapping the photo before the detail arrives does nothing, because there is no
                // image path yet.
                if (detailBean == null) {
                    break;
                }
                List<String> list = new ArrayList<>();
                // Opens the receipt photo alone in the preview, at position 0, with downloading
                // enabled.
                list.add(HttpConstants.BASE_IMAGE + detailBean.getReceipt().getTakeImg());
                PictureConfig config = new PictureConfig.Builder()
                        .setListData((ArrayList<String>) list)
                        .setPosition(0)
                        .setDownloadPath("sxmarket")
                        .setIsShowNumber(false)
                        .setIsFromFile(true)
                        .needDownload(true)
                        .setPlaceHolder(R.mipmap.ic_default_375)
                        .build();
                config.gotoActivity(this, config);
                break;
            case R.id.left_but_view:
                finish();
                break;
            case R.id.right_but_view:
                startActivity(IMIntentUtil.getInstance().getIMIntent(mActivity));
                break;
            case R.id.tvCancel:
                mPresenter.reSpell(getIntent().getStringExtra("id"));
                break;
            case R.id.tvSeeMore:
                // An expanded list (selected) collapses back to 2 rows, and a collapsed one shows
                // every item, so the selected state must be flipped only after the rebuild.
                initGoodsList(tvSeeMore.isSelected() ? 2 : detailBean.getCartVos().size());
                tvSeeMore.setSelected(!tvSeeMore.isSelected());
                // The label is built from the new selected state, so it offers collapsing while
                // expanded and viewing while collapsed.
                tvSeeMore.setText("共" + detailBean.getCartVos().size() + "件商品 " + (tvSeeMore.isSelected() ? "收起" : "查看"));

                break;
        }
    }

    @Override
    public void reSpellSucc() {
        shortToast("提交成功");
        finish();
        // The broadcast is sent after finish() and announces the "ACTION_RESPELL" action to any
        // receiver registered for it.
        sendBroadcast(new Intent("ACTION_RESPELL"));
    }

    @Override
    public void getOrderListSucc(List<SpellOrderListBean> cartVos) {

    }

    @Override
    public void cancelOrderSucc() {

    }

    @Override
    public void changeDaeSucc() {

    }

    @Override
    public void confirmSucc() {

    }

    @Override
    public void getOrderDetailSucc(SpellOrderDetailBean bean) {
        // Keeps the bean before anything else, because initGoodsList and the click handlers read
        // it from this field.
        this.detailBean = bean;
        tvName.setText("收货人:  " + bean.getReceipt().getContactPerson());
        tvPhone.setText(bean.getReceipt().getPhone());
        // The address and the house number are joined with no separator.
        tvAddress.setText(bean.getReceipt().getAddress() + bean.getReceipt().getHouseNumber());
        ImagePipelineConfigUtils.setImgForWh(ivReceivePhoto, HttpConstants.BASE_IMAGE + bean.getReceipt().getTakeImg(), 512, 512);
        // Starts collapsed with at most 2 rows, which matches the limit used by the see-more
        // toggle.
        initGoodsList(2);
        tvSeeMore.setText("共" + bean.getCartVos().size() + "件商品");
        // The toggle is shown only when more than 2 items exist, since with 2 or fewer every row
        // is already visible.
        tvSeeMore.setVisibility(bean.getCartVos().size() > 2 ? View.VISIBLE : View.GONE);
    }

    private void initGoodsList(int size) {
        // A single item is its own run and takes its price and quantity as totals directly. The
        // general loop below would read index 1 for it, which is out of range.
        if (detailBean.getCartVos().size() == 1) {
            detailBean.getCartVos().get(0).setShowTitle(true);
            detailBean.getCartVos().get(0).setTotalPrice(detailBean.getCartVos().get(0).getPrice());
            detailBean.getCartVos().get(0).setCount(detailBean.getCartVos().get(0).getQuantity());
        } else {
            int tCount = 0;
            float tPrice = 0;
            // Walks backwards so each run's sums are complete when its lowest index is reached.
            // Example: items 2..4 share a user and item 1 does not. Item 2 has quantity 3, prices
            // are 5, 2, 2, items 3 and 4 have quantity 1. Item 2 then gets count 1 + 1 + 3 = 5 and
            // totalPrice 9.
            for (int i = detailBean.getCartVos().size() - 1; i >= 0; i--) {
                if (i > 0) {
                    // The item has the same user as the one before it, so it is not the first of
                    // its run: it only adds to the running sums and keeps its own totals unset.
                    if (detailBean.getCartVos().get(i).getUserId().equals(detailBean.getCartVos().get(i - 1).getUserId())) {
                        tCount += detailBean.getCartVos().get(i).getQuantity();
                        tPrice += detailBean.getCartVos().get(i).getPrice();
                    } else {
                        // A user change at i means i is the first item of its run. It receives the
                        // sums of itself and every later item of the run, and then the sums
                        // restart for the run above it.
                        tCount = tCount + detailBean.getCartVos().get(i).getQuantity();
                        tPrice = tPrice + detailBean.getCartVos().get(i).getPrice();
                        detailBean.getCartVos().get(i).setCount(tCount);
                        detailBean.getCartVos().get(i).setShowTitle(true);
                        detailBean.getCartVos().get(i).setTotalPrice(tPrice);
                        tCount = 0;
                        tPrice = 0;
                    }
                } else {
                    // Index 0 has no item before it, so it is compared with the next item instead.
                    // If they match, index 0 heads the run and takes the accumulated sums.
                    if (detailBean.getCartVos().get(i).getUserId().equals(detailBean.getCartVos().get(i + 1).getUserId())) {
                        tCount += detailBean.getCartVos().get(i).getQuantity();
                        tPrice += detailBean.getCartVos().get(i).getPrice();
                        detailBean.getCartVos().get(i).setCount(tCount);
                        detailBean.getCartVos().get(i).setShowTitle(true);
                        detailBean.getCartVos().get(i).setTotalPrice(tPrice);
                    } else {
                        // Index 0 alone: index 1 already closed its own run and reset the sums, so
                        // index 0 uses only its own price and quantity.
                        detailBean.getCartVos().get(i).setShowTitle(true);
                        detailBean.getCartVos().get(i).setTotalPrice(detailBean.getCartVos().get(i).getPrice());
                        detailBean.getCartVos().get(i).setCount(detailBean.getCartVos().get(i).getQuantity());
                    }
                }
            }

        }

        // Clears the old rows so that each call, including every toggle, rebuilds the list instead
        // of appending to it.
        llGoods.removeAllViews();
        // Shows at most size rows. For example, 5 items with size 2 show items 0 and 1, and size 5
        // shows all five.
        for (int i = 0; i < Math.min(detailBean.getCartVos().size(), size); i++) {
            // Inflated with no parent and not attached here; the row is added to llGoods at the
            // end of the iteration.
            View view = LayoutInflater.from(this).inflate(R.layout.item_spell_order_goods, null, false);
            SimpleDraweeView ivCover = view.findViewById(R.id.ivCover);
            SimpleDraweeView ivHead = view.findViewById(R.id.ivHead);
            View viewLine = view.findViewById(R.id.view);
            TextView tvNick = view.findViewById(R.id.tvNick);
            TextView tvIden = view.findViewById(R.id.tvIden);
            TextView tvTotalCount = view.findViewById(R.id.tvTotalCount);
            TextView tvTotalPrice = view.findViewById(R.id.tvTotalPrice);
            ConstraintLayout clUser = view.findViewById(R.id.clUser);
            ImagePipelineConfigUtils.setImgForWh(ivHead, HttpConstants.BASE_IMAGE + detailBean.getCartVos().get(i).getHeadImg(), 512, 512);
            tvNick.setText(detailBean.getCartVos().get(i).getUserName());
            // Rows whose user equals the order's getUserId1 get the first label and the selected
            // state, and all other rows get the second label.
            tvIden.setText(detailBean.getCartVos().get(i).getUserId().equals(detailBean.getUserId1()) ? "发起" : "跟单");
            tvIden.setSelected(detailBean.getCartVos().get(i).getUserId().equals(detailBean.getUserId1()));
            // The divider and the user header appear only on rows that start a run, so one header
            // covers all of that user's items.
            viewLine.setVisibility(detailBean.getCartVos().get(i).isShowTitle() ? View.VISIBLE : View.GONE);
            clUser.setVisibility(detailBean.getCartVos().get(i).isShowTitle() ? View.VISIBLE : View.GONE);
            tvTotalCount.setText("共" + detailBean.getCartVos().get(i).getCount() + "件,实付金额");
            // The run total uses the two-decimal format and the span helper with factor 1.6f.
            tvTotalPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" + mDecimalFormat.format(detailBean.getCartVos().get(i).getTotalPrice()), 1));
            ImagePipelineConfigUtils.setImgForWh(ivCover, HttpConstants.BASE_IMAGE + detailBean.getCartVos().get(i).getSpu().getImage(), 512, 512);
            TextView tvName = view.findViewById(R.id.tvName);
            tvName.setText(detailBean.getCartVos().get(i).getSpu().getName());
            TextView tvSpices = view.findViewById(R.id.tvSpices);
            StringBuilder builder = new StringBuilder();
            for (GoodsSpecBean bean : detailBean.getCartVos().get(i).getSpecs()) {
                if (builder.length() > 0) {
                    builder.append(" | ");
                }
                // Specs whose descs equals either of these two values show the descs text itself,
                // and other specs show their content. Entries are joined with " | ".
                if (bean.getDescs().equals("宰杀") || bean.getDescs().equals("切块")) {
                    builder.append(bean.getDescs());
                } else {
                    builder.append(bean.getContent());
                }
            }
            tvSpices.setText(builder.toString());
            TextView tvCount = view.findViewById(R.id.tvCount);
            tvCount.setText("x" + detailBean.getCartVos().get(i).getQuantity());
            TextView tvPrice = view.findViewById(R.id.tvPrice);
            // The unit price is joined as is, without the two-decimal format used for the total
            // above.
            tvPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.5f, "₱" + detailBean.getCartVos().get(i).getPrice(), 1));
            llGoods.addView(view);
        }
    }
}
