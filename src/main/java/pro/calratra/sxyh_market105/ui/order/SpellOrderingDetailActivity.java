/*
 * Shows one group-buy order. It asks the presenter for the detail using the intent's "id" extra,
 * and getOrderDetailSucc then fills the receiver card, renders the cart items and starts a
 * one-second countdown. The countdown state lives in detailBean itself: each handler tick
 * subtracts 1000 ms from lastTime and redraws, and a negative value closes the screen.
 * initGoodsList rebuilds the item rows each time it is called, first grouping adjacent items by
 * user to compute per-user totals. Cancelling goes through the presenter and ends in
 * cancelOrderSucc, which broadcasts ACTION_CANCEL_ORDER.
 */
package pro.calratra.sxyh_market105.ui.order;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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

import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.ben.GoodsSpecBean;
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

/**
 * 拼团详情
 */

public class SpellOrderingDetailActivity extends BaseActivity<SpellOrderPresenter, BaseModel>
        implements SpellOrderView {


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
    @BindView(R.id.tvLeftTime)
    TextView tvLeftTime;


    /**
     * Null until getOrderDetailSucc runs; the photo and cancel clicks stop early while it is null.
     */
    private SpellOrderDetailBean detailBean;

    /**
     * Two fixed decimals for the per-user totals, so 12.5f prints as "12.50".
     */
    DecimalFormat mDecimalFormat = new DecimalFormat("0.00");
    /**
     * Countdown ticker: each message takes one second off the bean's lastTime, redraws, and
     * schedules the next message. It keeps going until onDestroy removes the pending messages.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            detailBean.setLastTime(detailBean.getLastTime() - 1000);
            setLeftTime();
            sendEmptyMessageDelayed(0, 1000);
        }
    };


    /**
     * One handler serves all five views and dispatches on the view id.
     */
    @OnClick({R.id.left_but_view, R.id.tvSeeMore, R.id.ivReceivePhoto, R.id.right_but_view,R.id.tvCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_but_view:
                finish();
                break;
            case R.id.tvSeeMore:
                // The expanded state is held in the view's selected flag. When expanded it
                // collapses to 2 rows, otherwise it shows every item; the flag and label are
                // flipped afterwards, so "收起" or "查看" matches the new state.
                initGoodsList(tvSeeMore.isSelected() ? 2 : detailBean.getCartVos().size());
                tvSeeMore.setSelected(!tvSeeMore.isSelected());
                tvSeeMore.setText("共" + detailBean.getCartVos().size() + "件商品 " + (tvSeeMore.isSelected() ? "收起" : "查看"));
                break;
            case R.id.ivReceivePhoto:
                if (detailBean == null) {
                    break;
                }
                ArrayList<String> list = new ArrayList<>();
                // Opens a preview of the single receipt photo, using the same base-URL path that
                // ivReceivePhoto loads.
                list.add(HttpConstants.BASE_IMAGE + detailBean.getReceipt().getTakeImg());
                PictureConfig config = new PictureConfig.Builder()
                        .setListData(list)
                        .setPosition(0)
                        .setDownloadPath("sxmarket")
                        .setIsShowNumber(false)
                        .setIsFromFile(true)
                        .needDownload(true)
                        .setPlaceHolder(R.mipmap.ic_default_375)
                        .build();
                config.gotoActivity(this, config);
                break;
            case R.id.right_but_view:
                startActivity(IMIntentUtil.getInstance().getIMIntent(mActivity));
                break;
            case R.id.tvCancel:
                if (detailBean == null) {
                    break;
                }
                // Only the order's initiator (userId1) may cancel. The request reuses the intent
                // id from the detail fetch.
                if(detailBean.getUserId1().equals(MyApplication.getInstances().getUserInfoBean().getId())){
                    mPresenter.cancelSpellOrder(getIntent().getStringExtra("id"));
                }else {
                    shortToast("只有订单发起人可操作该订单");
                }
                break;
        }
    }

    /**
     * size caps how many rows are inflated; the grouping pass always covers the whole list.
     */
    private void initGoodsList(int size) {


        // A single item is its own group, so it shows the user header and uses its own price and
        // quantity as the totals.
        if (detailBean.getCartVos().size() == 1) {
            detailBean.getCartVos().get(0).setShowTitle(true);
            detailBean.getCartVos().get(0).setTotalPrice(detailBean.getCartVos().get(0).getPrice());
            detailBean.getCartVos().get(0).setCount(detailBean.getCartVos().get(0).getQuantity());
        } else {

            // Walks backwards so that a run of adjacent items with the same userId is summed
            // bottom-up and the totals land on the run's lowest-index item, the only one given
            // showTitle. Example with users [A, A, B]: at i=2 B differs from A, so B's totals go
            // on item 2; at i=1 it matches item 0 and only accumulates; at i=0 it matches item 1
            // and receives q0+q1 and p0+p1. The sum adds each item's price field, not price times
            // quantity. Items of one user that are not adjacent form separate groups.
            int count = 0;
            float price = 0;
            for (int i = detailBean.getCartVos().size() - 1; i >= 0; i--) {

                if (i > 0) {
                    if (detailBean.getCartVos().get(i).getUserId().equals(detailBean.getCartVos().get(i - 1).getUserId())) {
                        count += detailBean.getCartVos().get(i).getQuantity();
                        price += detailBean.getCartVos().get(i).getPrice();

                    } else {
                        count += detailBean.getCartVos().get(i).getQuantity();
                        price += detailBean.getCartVos().get(i).getPrice();
                        detailBean.getCartVos().get(i).setCount(count);
                        detailBean.getCartVos().get(i).setShowTitle(true);
                        detailBean.getCartVos().get(i).setTotalPrice(price);
                        count = 0;
                        price = 0;
                    }
                } else {
                    // At i == 0 there is no previous item, so it compares with the next one; this
                    // branch runs only when the list has at least 2 items.
                    if (detailBean.getCartVos().get(i).getUserId().equals(detailBean.getCartVos().get(i + 1).getUserId())) {
                        count += detailBean.getCartVos().get(i).getQuantity();
                        price += detailBean.getCartVos().get(i).getPrice();
                        detailBean.getCartVos().get(i).setCount(count);
                        detailBean.getCartVos().get(i).setShowTitle(true);
                        detailBean.getCartVos().get(i).setTotalPrice(price);
                        count = 0;
                        price = 0;
                    } else {
                        detailBean.getCartVos().get(i).setShowTitle(true);
                        detailBean.getCartVos().get(i).setTotalPrice(detailBean.getCartVos().get(i).getPrice());
                        detailBean.getCartVos().get(i).setCount(detailBean.getCartVos().get(i).getQuantity());

                    }
                }
            }
        }

        // Rows are rebuilt from scratch on every call, so toggling see-more never duplicates
        // views.
        llGoods.removeAllViews();
        for (int i = 0; i < Math.min(detailBean.getCartVos().size(), size); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_spell_order_goods, null, false);
            SimpleDraweeView ivCover = view.findViewById(R.id.ivCover);
            SimpleDraweeView ivHead = view.findViewById(R.id.ivHead);
            View viewTitle = view.findViewById(R.id.view);
            TextView tvNick = view.findViewById(R.id.tvNick);
            TextView tvIden = view.findViewById(R.id.tvIden);
            TextView tvTotalCount = view.findViewById(R.id.tvTotalCount);
            TextView tvTotalPrice = view.findViewById(R.id.tvTotalPrice);
            ConstraintLayout clUser = view.findViewById(R.id.clUser);
            ImagePipelineConfigUtils.setImgForWh(ivHead, HttpConstants.BASE_IMAGE + detailBean.getCartVos().get(i).getHeadImg(), 512, 512);
            tvNick.setText(detailBean.getCartVos().get(i).getUserName());
            // Rows belonging to the initiator are labelled "发起" and marked selected; all others
            // are labelled "跟单".
            tvIden.setText(detailBean.getCartVos().get(i).getUserId().equals(detailBean.getUserId1()) ? "发起" : "跟单");
            tvIden.setSelected(detailBean.getCartVos().get(i).getUserId().equals(detailBean.getUserId1()));
            // The header and user block show only on group-first rows, so each group's items sit
            // under one header that carries the group totals.
            viewTitle.setVisibility(detailBean.getCartVos().get(i).isShowTitle() ? View.VISIBLE : View.GONE);
            clUser.setVisibility(detailBean.getCartVos().get(i).isShowTitle() ? View.VISIBLE : View.GONE);
            tvTotalCount.setText("共" + detailBean.getCartVos().get(i).getCount() + "件,实付金额");
            tvTotalPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.6f, "₱" + mDecimalFormat.format(detailBean.getCartVos().get(i).getTotalPrice()), 1));


            ImagePipelineConfigUtils.setImgForWh(ivCover, HttpConstants.BASE_IMAGE + detailBean.getCartVos().get(i).getSpu().getImage(), 512, 512);
            TextView tvName = view.findViewById(R.id.tvName);
            tvName.setText(detailBean.getCartVos().get(i).getSpu().getName());
            TextView tvSpices = view.findViewById(R.id.tvSpices);
            StringBuilder stringBuilder = new StringBuilder();
            for (GoodsSpecBean bean : detailBean.getCartVos().get(i).getSpecs()) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(" | ");
                }

                // For these two spec descriptions the description itself is shown; for every other
                // spec the content value is shown. Entries are joined with " | ".
                if (bean.getDescs().equals("宰杀") || bean.getDescs().equals("切块")) {
                    stringBuilder.append(bean.getDescs());
                } else {
                    stringBuilder.append(bean.getContent());
                }

            }
            tvSpices.setText(stringBuilder.toString());
            TextView tvCount = view.findViewById(R.id.tvCount);
            tvCount.setText("x" + detailBean.getCartVos().get(i).getQuantity());
            TextView tvPrice = view.findViewById(R.id.tvPrice);
            // The unit price is concatenated as it is, without the mDecimalFormat used for totals.
            tvPrice.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.5f, "₱" + detailBean.getCartVos().get(i).getPrice(), 1));
            llGoods.addView(view);
        }
    }

    @Override
    protected void bindViewAndModel() {
        //绑定view和model
        mPresenter.bindModeAndView(mModel, this);
    }

    @Override
    protected void initEveryOne() {
        setImmersiveStatusBar(false, ColorUtil.getInstance().getColor(R.color.transparent));
        // Starts the load; the rest of the screen setup waits for getOrderDetailSucc.
        mPresenter.getSpellOrderDetail(getIntent().getStringExtra("id"));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spell_ordering_detail;
    }


    @Override
    protected void addListener() {

    }


    @Override
    public void getOrderListSucc(List<SpellOrderListBean> beans) {

    }

    @Override
    public void changeDaeSucc() {

    }

    @Override
    public void getOrderDetailSucc(SpellOrderDetailBean detailBean) {
        this.detailBean = detailBean;
        // Draws the countdown once right away, and the handler takes over one second later.
        setLeftTime();
        mHandler.sendEmptyMessageDelayed(0, 1000);
        tvName.setText("收货人:  " + detailBean.getReceipt().getContactPerson());
        tvPhone.setText(detailBean.getReceipt().getPhone());
        tvAddress.setText(detailBean.getReceipt().getAddress() + detailBean.getReceipt().getHouseNumber());
        ImagePipelineConfigUtils.setImgForWh(ivReceivePhoto, HttpConstants.BASE_IMAGE + detailBean.getReceipt().getTakeImg(), 512, 512);
        initGoodsList(2);
        tvSeeMore.setText("共" + detailBean.getCartVos().size() + "件商品");
        // The see-more toggle appears only when there are more than the 2 items shown at first.
        tvSeeMore.setVisibility(detailBean.getCartVos().size() > 2 ? View.VISIBLE : View.GONE);


    }

    /**
     * Formats lastTime, in milliseconds, as HH:MM:SS. Example: 3,725,000 ms gives second = 3725,
     * hour = 1, minute = (3725 - 3600) / 60 = 2 and s = 5, which prints "01:02:05". Hours are not
     * capped, so 100 or more hours print three digits.
     */
    private void setLeftTime() {

        long time = detailBean.getLastTime();
        if (time < 0) {
            finish();
            shortToast("拼单已超时");
        } else {
            Log.e("wt", time + "");

            long second = time / 1000;
            int hour = (int) (second / 3600);
            int minute = Math.max((int) ((second - hour * 3600) / 60), 0);
            int s = (int) (second - minute * 60 - hour * 3600);

            String countTime = (hour < 10 ? ("0" + hour) : (hour + "")) + ":" +
                    (minute < 10 ? ("0" + minute) : (minute + "")) + ":" +
                    (s < 10 ? ("0" + s) : (s + ""));
            // Enlarges characters 3 up to 3 + countTime.length(), which is just the time that
            // follows the three-character prefix "还剩 ".
            tvLeftTime.setText(SpannerableTextUtil.getInstance().getSizeSpan(1.31f, "还剩 " + countTime + "自动关闭订单", 3, countTime.length() + 3));
        }
    }


    @Override
    public void confirmSucc() {

    }

    @Override
    public void reSpellSucc() {

    }

    @Override
    public void cancelOrderSucc() {
        // finish() only schedules the close, so the broadcast after it still gets sent.
        shortToast("取消成功");
        finish();
        sendBroadcast(new Intent("ACTION_CANCEL_ORDER"));
    }

    @Override
    public void showLoading(int i, String s) {
        changeLoad(s);
    }

    @Override
    public void dismissLoading() {
        dismissload();
    }

    @Override
    public void httpError(String s) {

        shortToast(s);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued ticks so the handler no longer touches detailBean or the views once the
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);

    }
}
