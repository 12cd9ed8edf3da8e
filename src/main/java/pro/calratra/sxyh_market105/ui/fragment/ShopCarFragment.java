/*
 * Shows the shopping cart, loads it through the presenter on each pull-to-refresh and keeps
 * selection, group flags, the total price and the pay button in step with the list. Every cart row
 * is put into a send-type group (0, 1 or 2) by setAllGoodsStau, which uses the product status, the
 * stocking time and the stock against the quantity. That method then sorts the rows by group and
 * recounts the group and selection counters those flags depend on. Adapter callbacks, the confirm
 * popup and the spec popup all change the one shared mList and then call setAllGoodsStau again or
 * trigger a refresh. Broadcasts from other screens also trigger a refresh.
 */
package pro.calratra.sxyh_market105.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.adapter.CardGoodsAdapter;
import pro.calratra.sxyh_market105.base.BaseFragment;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.ben.CarGoodsListBean;
import pro.calratra.sxyh_market105.ben.GoodsDetailBean;
import pro.calratra.sxyh_market105.ben.GoodsSpecBean;
import pro.calratra.sxyh_market105.ben.ShopCarBean;
import pro.calratra.sxyh_market105.presenter.ShopCarPresenter;
import pro.calratra.sxyh_market105.ui.home.GoodsDetailActivity;
import pro.calratra.sxyh_market105.ui.home.JoinSpellOrderActivity;
import pro.calratra.sxyh_market105.ui.home.OrderConfirmFromCarActivity;
import pro.calratra.sxyh_market105.util.ColorUtil;
import pro.calratra.sxyh_market105.view.ShopCarView;
import pro.calratra.sxyh_market105.widget.pop.GoodsSpicesPopupWindow;
import pro.calratra.sxyh_market105.widget.pop.OperaPopupWindow;

/**
 * Acts as the presenter's view, the confirm popup's listener and the spec popup's listener, so
 * results from all three come back into this one class and its shared list.
 */
public class ShopCarFragment extends BaseFragment<ShopCarPresenter, BaseModel> implements ShopCarView, OperaPopupWindow.OnSureLitener, GoodsSpicesPopupWindow.OnSpicesSelectListener {


    @BindView(R.id.title_name_view)
    TextView titleNameView;
    @BindView(R.id.left_but_view)
    RelativeLayout leftButView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.tvChooseAll)
    TextView tvChooseAll;
    @BindView(R.id.tvPayTogether)
    TextView tvPayTogether;
    @BindView(R.id.clPayTogether)
    ConstraintLayout clPayTogether;
    @BindView(R.id.clNoData)
    ConstraintLayout clNoData;
    private CardGoodsAdapter carGoodsAdapter;
    /**
     * Passed to the adapter at construction and refilled in place with clear and addAll rather
     * than reassigned, so the adapter and this class work on the same list.
     */
    private List<CarGoodsListBean> mList = new ArrayList<>();

    @BindView(R.id.tv_right_text)
    TextView tvRightText;

    /**
     * Sum of unit price times quantity over the selected rows; getTotalPrice rebuilds it from zero
     * on each call.
     */
    float allPrice = 0f;//价格

    /**
     * Rebuilt by getAllGroupCount on every setAllGoodsStau pass; any send type other than 0 or 1
     * lands in day30Count.
     */
    private int hour24Count = 0;//24小时总的个数
    private int hour48Count = 0;//48小时总个数
    private int day30Count = 0;//30天总个数

    /**
     * Set directly by the group select and unselect callbacks, then reset and recounted by
     * getAllSelectCount, so the recount decides the final value.
     */
    private int selectHour24Count = 0;//选中的24小时的个数
    private int selectHour48Count = 0;
    private int selectDay30Count = 0;


    /**
     * Read by onSure: 0 deletes the selected rows, and any other value opens order confirmation
     * with unified delivery.
     */
    private int windowType = 0;//弹出框的类型 0删除 2统一配送
    private OperaPopupWindow operaPopupWindow;

    private GoodsSpicesPopupWindow goodsSpicesPopupWindow;


    private GoodsDetailBean detailBean;

    /**
     * Row from the latest adapter callback; the spec-edit chain later reads its quantity and id,
     * so action 6 must set it before the popup appears.
     */
    private CarGoodsListBean carGoodsListBean;//选中的商品

    /**
     * Keyed by spec description, with the specs of each description gathered into one list for the
     * popup.
     */
    private Map<String, List<GoodsSpecBean>> allGoodsSpicesMap = new HashMap<>();//所有的规格信息

    /**
     * Set when a spec description equals one of the two special labels; those specs go to the
     * popup as flags instead of into the map.
     */
    private boolean showCut = false;
    private boolean showSluaght = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_car;
    }

    @Override
    protected void bindViewAndModel() {
        mPresenter.bindModeAndView(mModel, this);
    }

    @Override
    protected void pullData() {
        super.pullData();
        setImmersiveStatusBar(true, ColorUtil.getInstance().getColor(R.color.white));
        // autoRefresh runs the refresh listener below, which is what actually requests the cart.
        smartRefreshLayout.autoRefresh();


    }

    @Override
    protected void initEveryOne() {
        super.initEveryOne();
        setImmersiveStatusBar(true, ColorUtil.getInstance().getColor(R.color.white));
        titleNameView.setText("购物车");
        leftButView.setVisibility(View.GONE);
        tvRightText.setText("删除");
        tvRightText.setTextColor(ColorUtil.getInstance().getColor(R.color.color_00b05a));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Sends the location held in MyApplication with each cart request.
                mPresenter.getShopCar(smartRefreshLayout, MyApplication.getInstances().getLatitude(), MyApplication.getInstances().getLongtitude());
            }
        });
        // The whole cart comes in one request, so paging is off.
        smartRefreshLayout.setEnableLoadMore(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Action codes from the adapter: 0 and 1 toggle one row, 2 and 3 select or clear a whole
        // send-type group, 4 and 5 send the quantity already changed on the row, 6 starts spec
        // editing, 7 deletes the row and 20 opens the goods detail.
        carGoodsAdapter = new CardGoodsAdapter(mActivity, mList, (position, action, data) -> {
            carGoodsListBean = data;
            switch (action) {
                case 0://选中商品某一个
                    mList.get(position).setSelect(true);
                    setAllGoodsStau();
                    break;
                case 1://选中商品取消某一个
                    mList.get(position).setSelect(false);
                    setAllGoodsStau();
                    break;
                case 2://全选某一个时间段的
                    switch (data.getSendType()) {
                        case 0:
                            // This counter is only temporary; setAllGoodsStau below recounts it
                            // from the rows' isSelect flags.
                            selectHour24Count = hour24Count;
                            setChildselect(0);
                            break;
                        case 1:
                            selectHour48Count = hour48Count;
                            setChildselect(1);

                            break;
                        case 2:
                            selectDay30Count = day30Count;
                            setChildselect(2);

                            break;
                        default:
                            break;
                    }
                    setAllGoodsStau();
                    break;
                case 3://取消全选某一时间段的
                    switch (data.getSendType()) {
                        case 0:
                            selectHour24Count = 0;
                            setChildUnselect(0);
                            break;
                        case 1:
                            selectHour48Count = 0;
                            setChildUnselect(1);

                            break;
                        case 2:
                            selectDay30Count = 0;
                            setChildUnselect(2);

                            break;
                        default:
                            break;
                    }
                    setAllGoodsStau();
                    break;
                case 4://减法
                case 5://加法
                    // The price and quantity sent are whatever the adapter left on the row;
                    // changeGoodSucc then runs setAllGoodsStau again.
                    applyGoodsCount(data);
                    break;
                case 6://编辑规格
                    // Spec editing is a chain: detail, then specs by spu, then popup, then
                    // onSpicesSelect, then changeGoodSpec, and finally a refresh in
                    // changeGoodSpecSucc.
                    mPresenter.getGoodsDetail(data.getSpuId());
                    break;
                case 7:
                    mPresenter.deleteCarGoods(data.getId());
                    break;
                case 20:
                    starNexActivty(GoodsDetailActivity.class, "id", data.getSpuId());
                    break;
            }

        });
        recyclerView.setAdapter(carGoodsAdapter);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // Row add and remove animations each last 1000 ms.
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(1000);

        recyclerView.setItemAnimator(itemAnimator);

        // Starts the bar at a zero total, which shows as 0.00 after the prefix.
        tvPrice.setText(getAllPriceText(0));

        operaPopupWindow = new OperaPopupWindow(mActivity, this);

        goodsSpicesPopupWindow = new GoodsSpicesPopupWindow(mActivity, this);
        // Pans the spec popup when the soft keyboard opens, so the keyboard does not resize it.
        goodsSpicesPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Visitors get no automatic cart load.
        if (!MyApplication.getInstances().isVisitor())
            smartRefreshLayout.autoRefresh();
    }

    /**
     * Marks every row of one send type as selected, with its group flag on.
     */
    private void setChildselect(int type) {
        for (CarGoodsListBean bean : mList) {
            if (bean.getSendType() == type) {
                bean.setAllGroupSelect(true);
                bean.setSelect(true);
            }
        }

    }

    /**
     * Clears the selection and group flag on every row of one send type.
     */
    private void setChildUnselect(int type) {
        for (CarGoodsListBean bean : mList) {
            if (bean.getSendType() == type) {
                bean.setAllGroupSelect(false);
                bean.setSelect(false);
            }
        }

    }

    /**
     * Builds the quantity-change request; numbers become strings through concatenation with an
     * empty string.
     */
    private void applyGoodsCount(CarGoodsListBean data) {
        Map<String, String> goodsMap = new HashMap<>();
        goodsMap.put("cartId", data.getId());
        goodsMap.put("price", data.getPrice() + "");
        goodsMap.put("quantity", data.getQuantity() + "");
        goodsMap.put("specIds", data.getSpecIds() + "");
        mPresenter.changeGoods(goodsMap);

    }


    @OnClick({R.id.clPayTogether, R.id.right_but_view, R.id.tvChooseAll, R.id.tvPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Same checks as the pay button but without the join-spell branch.
            case R.id.clPayTogether://一起配送 判断是否配送时间相同
                if (isAllSameSend()) //如果所选的商品 都是同一类了 直接生成订单 否则选择
                    toOrderConfirm(false);
                else {
                    windowType = 2;
                    operaPopupWindow.show("所选商品中包含多种配送时段，我们将以最长收货时间统一配送", "重新选择", "好的");
                }
                break;
            case R.id.right_but_view:
                // Deleting needs at least one nonzero selection counter, otherwise only a toast is
                // shown.
                if (selectHour24Count == 0 && selectHour48Count == 0 && selectDay30Count == 0) {
                    shortToast("没有选中的商品");
                    return;
                }
                windowType = 0;
                operaPopupWindow.show("确定删除所选商品？", "再想想", "删除");
                break;
            case R.id.tvChooseAll:
                // Flips the select-all state and applies it to every row whose send type is not 2;
                // send-type-2 rows keep their current state.
                tvChooseAll.setSelected(!tvChooseAll.isSelected());
                for (CarGoodsListBean bean : mList) {
                    if (bean.getSendType() != 2) {
                        bean.setAllGroupSelect(tvChooseAll.isSelected());
                        bean.setSelect(tvChooseAll.isSelected());
                    }
                }
                setAllGoodsStau();

                break;
            case R.id.tvPay:
                // tvPay is selected only when getTotalPrice found a nonzero selection count, so an
                // unselected button does nothing.
                if (tvPay.isSelected()) {
                    // When a spell id is present, the selected rows go to the join-spell page
                    // whatever their send types.
                    if (!TextUtils.isEmpty(MyApplication.getInstances().getSpellId()))
                        toJionSpell();
                    else {
                        if (isAllSameSend()) //如果所选的商品 都是同一类了 直接生成订单 否则选择
                            toOrderConfirm(false);
                        else {
                            windowType = 2;
                            operaPopupWindow.show("所选商品中包含多种配送时段，我们将以最长收货时间统一配送", "重新选择", "好的");
                        }
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Takes the first selected row's send type as the reference; returns false at the first
     * selected row that differs and true otherwise, including when nothing is selected. Example:
     * selected types 0, 0, 1 give false.
     */
    private boolean isAllSameSend() {
        int send = -1;
        for (CarGoodsListBean bean : mList) {
            if (bean.isSelect()) {
                if (send == -1) {
                    send = bean.getSendType();
                } else {
                    if (bean.getSendType() != send) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    //总价
    private void getTotalPrice() {
        // Reset before summing so repeated calls do not add up.
        allPrice = 0f;
        for (CarGoodsListBean bean : mList) {
            if (bean.isSelect()) {
                // unitPrice was set in getCarSUcc as price divided by quantity, so a row with
                // price 12.0 and quantity 3 gets unit 4.0 and adds 12.0 here; after a quantity
                // change to 4 it adds 16.0.
                allPrice += bean.getUnitPrice() * bean.getQuantity();
            }
        }
        tvPrice.setText(getAllPriceText(allPrice));

        // The pay button's selected state follows the selection counters, not the total price.
        if ((selectHour24Count + selectHour48Count + selectDay30Count) > 0)
            tvPay.setSelected(true);
        else tvPay.setSelected(false);
    }


    @Override
    public void getCarSUcc(ShopCarBean shopCarBean) {
        mList.clear();
        // Cleared first so each load replaces the list rather than adding to it.
        mList.addAll(shopCarBean.getVos());
        // The broadcast count is the number of cart rows, not the sum of quantities.
        Intent intent = new Intent("ACTION_GET_CAR_NUM");
        intent.putExtra("num", mList.size());
        mActivity.sendBroadcast(intent);

        // With a spell id the pay-together bar is hidden and the pay button shows the join-spell
        // label; without one, neither view is touched here.
        if (!TextUtils.isEmpty(MyApplication.getInstances().getSpellId())) {
            clPayTogether.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(MyApplication.getInstances().getSpellId()))
                tvPay.setText("去拼单");
            else tvPay.setText("去结算");
        }

        for (CarGoodsListBean bean : mList) {
            Log.e("wt744", bean.getPrice() + "---" + bean.getQuantity());
            // Treats the server price as the line total and divides it by the quantity in float to
            // get the unit price later used for totals.
            bean.setUnitPrice(bean.getPrice() / bean.getQuantity());
        }

        // The empty view is shown only when the cart has no rows.
        clNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);

        setAllGoodsStau();
    }

    //24小时 48小时 30 天的个数
    private void getAllGroupCount() {
        hour24Count = 0;
        hour48Count = 0;
        day30Count = 0;
        for (CarGoodsListBean bean : mList) {
            if (bean.getSendType() == 0) {
                hour24Count++;
            } else if (bean.getSendType() == 1) {
                hour48Count++;
            } else {
                day30Count++;
            }
        }
    }

    @Override
    public void changeGoodSucc() {
        setAllGoodsStau();
    }

    /**
     * Zeroes the selection counters and recounts them from each row's isSelect flag, grouped by
     * send type.
     */
    private void getAllSelectCount() {
        selectHour24Count = 0;
        selectHour48Count = 0;
        selectDay30Count = 0;
        for (CarGoodsListBean bean : mList) {
            switch (bean.getSendType()) {
                case 0:
                    if (bean.isSelect())
                        selectHour24Count++;
                    break;
                case 1:
                    if (bean.isSelect())
                        selectHour48Count++;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Central recompute run after every list change; the order matters: classify rows, sort,
     * redraw, recount groups and selections, set group and select-all flags, then total and pay
     * state.
     */
    public void setAllGoodsStau() {
//设置每个商品的配送时间
        for (CarGoodsListBean goodsBean : mList) {
            //判断商品的上下架 待售中的商品
            Log.e("wt444", goodsBean.getSpu().getStatus());
            // Only rows whose spu status is "PUT" are classified by stock; all others are forced
            // to send type 2 and deselected.
            if (("PUT").equals(goodsBean.getSpu().getStatus())) {
                // Stocking time 1 or 2: with repertory 5, quantity 3 gives type 0 and quantity 6
                // gives type 1. Stocking time 30: enough stock gives type 0, otherwise type 2 and
                // deselected. Any other stocking time leaves the send type unchanged.
                switch (goodsBean.getSpu().getStockingTime()) {
                    //商品配送时间(0 一天内、1 两天内、2 三天内、30 30天内)
                    case 1:
                    case 2:
                        if (goodsBean.getSku().getQuote().getRepertory() >= goodsBean.getQuantity())
                            goodsBean.setSendType(0);
                        else goodsBean.setSendType(1);
                        break;
                    case 30://30(特殊备货)天到
                        if (goodsBean.getSku().getQuote().getRepertory() >= goodsBean.getQuantity())
                            goodsBean.setSendType(0);
                        else {
                            goodsBean.setSendType(2);
                            goodsBean.setSelect(false);
                        }
                        break;
                }

            } else {
                goodsBean.setSendType(2);
                goodsBean.setSelect(false);
            }
        }

        //排序
        Collections.sort(mList, new Comparator<CarGoodsListBean>() {
            @Override
            public int compare(CarGoodsListBean bean, CarGoodsListBean t1) {
                if (bean.getSendType() == t1.getSendType())
                    return 0;
                return bean.getSendType() > t1.getSendType() ? 1 : -1;
            }
        });

        // Redraws after sorting; the second notify at the end picks up the group flags and the
        // price.
        carGoodsAdapter.notifyDataSetChanged();

        //全选按钮的状态
        //获得24、48小时的个数
        getAllGroupCount();
        //获得所选时间段类型的个数
        getAllSelectCount();
        for (CarGoodsListBean bean : mList) {
            switch (bean.getSendType()) {
                case 0:
                    // A group flag is true when every row in that group is selected; an empty
                    // group compares 0 with 0.
                    bean.setAllGroupSelect(selectHour24Count == hour24Count);
                    break;
                case 1:
                    bean.setAllGroupSelect(selectHour48Count == hour48Count);
                    break;
                case 2:

                    break;
            }
        }

        // Select-all shows as on only when the list is not empty, groups 0 and 1 are fully
        // selected and at least one of them has rows; send-type-2 rows play no part.
        tvChooseAll.setSelected(mList.size() > 0 && selectHour24Count == hour24Count && selectHour48Count == hour48Count && (hour24Count > 0 || hour48Count > 0));


        getTotalPrice();
        carGoodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteGoodsSucc() {
        shortToast("删除成功");
        // This fragment also listens for ACTION_ADD_CAR, so the broadcast makes it refresh its own
        // list after deletion.
        mActivity.sendBroadcast(new Intent("ACTION_ADD_CAR"));
    }

    @Override
    public void getDetailSucc(GoodsDetailBean data) {
        // A null detail stops the chain, so no spec popup appears.
        if (data != null) {
            detailBean = data;
            mPresenter.getSpecesBySpu(detailBean.getId());
        }
    }


    @Override
    public void getSpecListSucc(List<GoodsSpecBean> specesBySpu) {
        allGoodsSpicesMap.clear();
        showCut = false;
        showSluaght = false;
        for (int i = 0; i < specesBySpu.size(); i++) {
            // Each spec whose description equals one of the two special labels only sets a flag;
            // every other spec is appended to its description's list, and a new list is created
            // the first time a description appears.
            if (specesBySpu.get(i).getDescs().equals("切块")) {
                showCut = true;
            } else if (specesBySpu.get(i).getDescs().equals("宰杀")) {
                showSluaght = true;
            } else {

                if (allGoodsSpicesMap.containsKey(specesBySpu.get(i).getDescs())) {
                    allGoodsSpicesMap.get(specesBySpu.get(i).getDescs()).add(specesBySpu.get(i));
                } else {
                    List<GoodsSpecBean> spicesList = new ArrayList<>();
                    spicesList.add(specesBySpu.get(i));
                    allGoodsSpicesMap.put(specesBySpu.get(i).getDescs(), spicesList);
                }
            }
        }
        // Opens the popup with the quantity of the row saved by action 6.
        goodsSpicesPopupWindow.show3(allGoodsSpicesMap, detailBean, carGoodsListBean.getQuantity(), showCut, showSluaght);
    }


    @Override
    public void changeGoodSpecSucc() {
        smartRefreshLayout.autoRefresh();
    }


    @Override
    public void showLoading(int reqCode, String desc) {
        changeLoad(desc);
    }

    @Override
    public void dismissLoading() {
        dismissload();
    }

    @Override
    public void httpError(String error) {
        shortToast(error);
        // After showing the error text, reloads the cart so the shown state comes from the server
        // again.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Formats the total with DecimalFormat "0.00", so 12.5 shows as 12.50. The prefix is 8
     * characters long: chars 4–6 get grey at 1.27x, char 6 gets red at 1.09x, and from index 8 to
     * the end (the amount) red at 1.64x.
     */
    public SpannableStringBuilder getAllPriceText(float price) {
        String old = "不含运费合计₱ ";
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
        String amount = df.format(price);
        SpannableStringBuilder ssbuilder = new SpannableStringBuilder(old + amount);

        RelativeSizeSpan exp = new RelativeSizeSpan(1.27f);
        RelativeSizeSpan exp2 = new RelativeSizeSpan(1.09f);
        RelativeSizeSpan exp3 = new RelativeSizeSpan(1.64f);

        ForegroundColorSpan span = new ForegroundColorSpan(ColorUtil.getInstance().getColor(R.color.color_3f3f3f));
        ForegroundColorSpan span2 = new ForegroundColorSpan(ColorUtil.getInstance().getColor(R.color.color_df3436));
        ForegroundColorSpan span3 = new ForegroundColorSpan(ColorUtil.getInstance().getColor(R.color.color_df3436));

        ssbuilder.setSpan(exp, 4, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ssbuilder.setSpan(span, 4, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        ssbuilder.setSpan(exp2, 6, 7, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ssbuilder.setSpan(span2, 6, 7, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        ssbuilder.setSpan(exp3, 8, ssbuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ssbuilder.setSpan(span3, 8, ssbuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);


        return ssbuilder;
    }

    public SpannableStringBuilder getPayTogetherText(float differentPrice) {
        // The float is joined as plain text, so 5.5 gives a string where chars 1 to 5 (the
        // currency sign plus "5.5") are red and the last three characters are green.
        String old = "差₱" + differentPrice + "起送  去拼单";
        SpannableStringBuilder ssbuilder = new SpannableStringBuilder(old);
        RelativeSizeSpan exp = new RelativeSizeSpan(0.85f);
        ForegroundColorSpan differentSpan = new ForegroundColorSpan(ColorUtil.getInstance().getColor(R.color.color_df3436));
        ForegroundColorSpan differentJionSpellSpan = new ForegroundColorSpan(ColorUtil.getInstance().getColor(R.color.color_00b05a));

        ssbuilder.setSpan(exp, 1, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ssbuilder.setSpan(differentSpan, 1, 2 + (differentPrice + "").length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ssbuilder.setSpan(differentJionSpellSpan, ssbuilder.length() - 3, ssbuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);


        return ssbuilder;
    }

    @Override
    public String[] filterActions() {
        // Broadcast actions this fragment receives, handled in onReceive.
        return new String[]{"ACTION_ADD_CAR", "ACTION_MAKE_ORDER_FROM_CAR", "ACTION_JOIN_SPELL", "ACTION_CHANGE_ADDRESS", "ACTION_RESPELL"};
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Cart-changing, order and respell actions all simply reload the cart.
        if ("ACTION_ADD_CAR".equals(intent.getAction()) || "ACTION_MAKE_ORDER_FROM_CAR".equals(intent.getAction()) || "ACTION_RESPELL".equals(intent.getAction())) {
            smartRefreshLayout.autoRefresh();
        } else if ("ACTION_JOIN_SPELL".equals(intent.getAction())) {
            // After joining a spell the pay button goes back to the checkout label before
            // reloading.
            tvPay.setText("去结算");
            smartRefreshLayout.autoRefresh();
        } else if ("ACTION_CHANGE_ADDRESS".equals(intent.getAction())) {
            smartRefreshLayout.autoRefresh();
        }

    }

    @Override
    public void onSure() {
        if (windowType == 0) {
            // Joins the ids of the selected rows with commas, for example "a,b", and sends them in
            // one delete request.
            StringBuilder ids = new StringBuilder();
            for (CarGoodsListBean bean : mList) {
                if (bean.isSelect()) {
                    if (ids.length() > 0)
                        ids.append(",");

                    ids.append(bean.getId());
                }
            }
            mPresenter.deleteCarGoods(ids.toString());
        } else {
            // Any non-delete window type means the user agreed to unified delivery, so send is
            // true.
            toOrderConfirm(true);
        }
    }

    /**
     * Collects the selected rows in list order and passes the ArrayList to the confirm page as a
     * Serializable extra along with the send flag.
     */
    public void toOrderConfirm(boolean send) {
        List<CarGoodsListBean> sel = new ArrayList<>();
        for (CarGoodsListBean bean : mList) {
            if (bean.isSelect()) {
                sel.add(bean);
            }
        }
        starNexActivty(OrderConfirmFromCarActivity.class, "data", (Serializable) sel, "send", send);
    }

    /**
     * Passes the selected rows to the join-spell page the same way, without a send flag.
     */
    public void toJionSpell() {
        List<CarGoodsListBean> sel = new ArrayList<>();
        for (CarGoodsListBean bean : mList) {
            if (bean.isSelect()) {
                sel.add(bean);
            }
        }
        starNexActivty(JoinSpellOrderActivity.class, "data", (Serializable) sel);
    }

    @Override
    public void onSpicesSelect(int goodsCount, String gg, String spuId, boolean isAdd2Car) {
        Map<String, String> goodsMap = new HashMap<>();
        goodsMap.put("cartId", carGoodsListBean.getId());
        goodsMap.put("quantity", goodsCount + "");
        goodsMap.put("specIds", gg);

        mPresenter.changeGoodSpec(goodsMap);

    }
}
