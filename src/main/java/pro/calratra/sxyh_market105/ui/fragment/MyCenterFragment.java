/*
 * Shows the signed-in user's personal center: profile header, points, wallet balance,
 * unread-message and per-order-status badges, a Monday-to-Sunday check-in strip and a six-entry
 * service grid. On resume, a non-visitor triggers a user-info request, and getUserInfoSucc caches
 * the bean in the application, draws the header, then requests the sign list and order counts,
 * whose callbacks fill the week strip and the badges. Tapping a day calls weekSign, and signSucc
 * bumps the cached points and streak, shows a popup that mHandler closes two seconds later, and
 * reloads the sign list. initEveryOne must build the week list before any sign list arrives,
 * because getSignListSucc indexes into it. Broadcasts listed in filterActions redraw from the
 * cache or refetch.
 */
package pro.calratra.sxyh_market105.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.adapter.ServiceAdapter;
import pro.calratra.sxyh_market105.adapter.SignWeekAdapter;
import pro.calratra.sxyh_market105.base.BaseFragment;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.ben.InfoValueBean;
import pro.calratra.sxyh_market105.ben.OrdetCountBean;
import pro.calratra.sxyh_market105.ben.ShopOpenTimeBean;
import pro.calratra.sxyh_market105.ben.SignListBean;
import pro.calratra.sxyh_market105.ben.UserInfoBean;
import pro.calratra.sxyh_market105.ben.WeekSignBean;
import pro.calratra.sxyh_market105.constants.HttpConstants;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.presenter.MyCenterPresenter;
import pro.calratra.sxyh_market105.ui.home.MyCardActivity;
import pro.calratra.sxyh_market105.ui.home.SettingActivity;
import pro.calratra.sxyh_market105.ui.my.AssistentActivity;
import pro.calratra.sxyh_market105.ui.my.CooperationActivity;
import pro.calratra.sxyh_market105.ui.my.MessageCenterActivity;
import pro.calratra.sxyh_market105.ui.my.MyAddressActivity;
import pro.calratra.sxyh_market105.ui.my.MyOrderActivity;
import pro.calratra.sxyh_market105.ui.my.MySpellOrderActivity;
import pro.calratra.sxyh_market105.ui.my.MyWalletActivity;
import pro.calratra.sxyh_market105.ui.my.SignDetailActivity;
import pro.calratra.sxyh_market105.ui.my.UserInfoActivity;
import pro.calratra.sxyh_market105.util.ColorUtil;
import pro.calratra.sxyh_market105.util.DateUtils;
import pro.calratra.sxyh_market105.util.ImagePipelineConfigUtils;
import pro.calratra.sxyh_market105.util.SpannerableTextUtil;
import pro.calratra.sxyh_market105.view.MyCenterView;
import pro.calratra.sxyh_market105.widget.ObservableScrollView;
import pro.calratra.sxyh_market105.widget.pop.SignSuccWindow;

/**
 * 我的页面
 */
public class MyCenterFragment extends BaseFragment<MyCenterPresenter, BaseModel> implements MyCenterView {


    @BindView(R.id.tvNick)
    TextView tvNick;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.ivHead)
    SimpleDraweeView ivHead;
    @BindView(R.id.tvSignDayCount)
    TextView tvSignDayCount;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    //是否是昨天签到
    private boolean isYestodaySign;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tvCornLeft)
    TextView tvCornLeft;
    @BindView(R.id.tvMessageCount)
    TextView tvMessageCount;
    @BindView(R.id.ivBuyNow)
    SimpleDraweeView ivBuyNow;

    @BindView(R.id.tvNeedPayCount)
    TextView tvNeedPayCount;
    @BindView(R.id.tvNeedSendCount)
    TextView tvNeedSendCount;
    @BindView(R.id.tvSendingCount)
    TextView tvSendingCount;
    @BindView(R.id.tvFinishCount)
    TextView tvFinishCount;
    @BindView(R.id.tvCancelCount)
    TextView tvCancelCount;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;

    private SignWeekAdapter signWeekAdapter;
    /**
     * Holds a copy of the last fetched check-in records; it is cleared and refilled on every
     * sign-list callback.
     */
    private List<SignListBean> signList = new ArrayList<>();
    /**
     * Seven entries built by initWeek, index 0 for Monday through index 6 for Sunday of the
     * current week.
     */
    private List<WeekSignBean> weekSignList = new ArrayList<>();

    /**
     * Today's position in the week, 1 for Monday to 7 for Sunday; it stays -1 until initWeek runs.
     */
    private int curDayIndex = -1;
    @BindView(R.id.recyclerViewService)
    RecyclerView recyclerViewService;
    private ServiceAdapter serviceAdapter;
    private SignSuccWindow signSuccWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void bindViewAndModel() {
        mPresenter.bindModeAndView(mModel, this);
    }

    private int[] serviceIcon = {R.mipmap.ic_service_1, R.mipmap.ic_service_2, R.mipmap.ic_service_3, R.mipmap.ic_service_4,
            R.mipmap.ic_service_5, R.mipmap.ic_service_6};
    private String[] serviceTitles = {"我的拼单", "代金券", "收货地址", "客服与帮助", "合作洽谈", "设置",};
    private List<InfoValueBean> serviceList = new ArrayList<>();

    @Override
    protected void initEveryOne() {
        super.initEveryOne();
        initWeek();
        signSuccWindow = new SignSuccWindow(mActivity);
        serviceList.clear();
        // Both arrays have exactly six entries, so each position pairs a title with its icon; the
        // adapter positions below use the same order.
        for (int i = 0; i < 6; i++) {
            serviceList.add(new InfoValueBean(serviceTitles[i], serviceIcon[i]));
        }
        ivBuyNow.setActualImageResource(R.mipmap.ic_my_banner);
        // Four columns, so the six services lay out as a row of four and a row of two.
        recyclerViewService.setLayoutManager(new GridLayoutManager(mActivity, 4));
        serviceAdapter = new ServiceAdapter(mActivity, serviceList, new IOnItemClick() {
            @Override
            public void onItemClick(int position, int type, Object obj) {
                switch (position) {
                    case 0:
                        starNexActivty(MySpellOrderActivity.class);
                        break;
                    case 1:
                        starNexActivty(MyCardActivity.class);
                        break;
                    case 2:
                        starNexActivty(MyAddressActivity.class);
                        break;
                    case 3:
                        starNexActivty(AssistentActivity.class);
                        break;
                    case 4:
                        starNexActivty(CooperationActivity.class);
                        break;
                    case 5:
                        starNexActivty(SettingActivity.class);
                        break;
                }
            }
        });
        recyclerViewService.setAdapter(serviceAdapter);
    }

    @Override
    protected void pullData() {
        super.pullData();
        // Applies a transparent immersive status bar each time data is pulled, so the page header
        // can draw behind it.
        setImmersiveStatusBar(false, ColorUtil.getInstance().getColor(R.color.transparent));
    }

    private void initWeek() {
        weekSignList.clear();
        Calendar calendar = Calendar.getInstance();
        //判断是星期几（1代表周天，7代表周六）
        int i = calendar.get(Calendar.DAY_OF_WEEK);
        // Converts the Calendar numbering (Sunday 1 … Saturday 7) to Monday 1 … Sunday 7 by
        // shifting down one and moving Sunday's 0 to 7; a Wednesday gives 4 - 1 = 3.
        curDayIndex = i - 1;
        if (curDayIndex == 0) {
            curDayIndex = 7;
        }

        // Builds one entry per weekday, each carrying its own date, its day number and today's
        // number for the adapter to compare.
        for (int dayIndex = 1; dayIndex <= 7; dayIndex++) {
            WeekSignBean weekSignBean = new WeekSignBean(getWeekDay(calendar, dayIndex), dayIndex, curDayIndex);
            weekSignList.add(weekSignBean);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        signWeekAdapter = new SignWeekAdapter(mActivity, weekSignList, new IOnItemClick() {
            @Override
            public void onItemClick(int position, int type, Object obj) {
                // Any tap in the strip, whatever its position, asks the presenter to check in; the
                // result arrives in signSucc.
                mPresenter.weekSign();
            }
        });
        signWeekAdapter.setCurDayIndex(curDayIndex);
        recyclerView.setAdapter(signWeekAdapter);
    }

    private String getWeekDay(Calendar calendar, int dayIndex) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");

        // The shared calendar is reset to now before each shift, so the offsets from earlier calls
        // do not accumulate.
        calendar.setTime(new Date());
        //判断是星期几（1代表周天，7代表周六）
        int i = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (i == 0) {
            i = 7;
        }
        //把日期向前调i-dayIndex天
        calendar.add(Calendar.DAY_OF_MONTH, -i + dayIndex);
        return simpleDateFormat.format(calendar.getTime());
    }


    @Override
    public void showLoading(int resId, String msg) {
        changeLoad(msg);
    }

    @Override
    public void dismissLoading() {
        dismissload();
    }

    @Override
    public void httpError(String msg) {
        shortToast(msg);
    }

    @Override
    public void getUserInfoSucc(UserInfoBean userInfoBean) {
        // Stores the bean in the application first; signSucc, onViewClicked and onReceive later
        // read this cached copy instead of refetching.
        MyApplication.getInstances().setUserInfoBean(userInfoBean);
        ImagePipelineConfigUtils.setImgForWh(ivHead, HttpConstants.BASE_IMAGE + userInfoBean.getHeadImg(), 512, 512);
        tvNick.setText(TextUtils.isEmpty(userInfoBean.getName()) ? "未设置昵称" : userInfoBean.getName());
        // Masks the fourth to seventh characters, so "01234567890" shows as "012****7890".
        // StringBuilder needs a non-null phone, and replace throws when the phone is shorter than
        // three characters.
        StringBuilder stringBuilder = new StringBuilder(userInfoBean.getPhone());
        tvPhone.setText(stringBuilder.replace(3, 7, "****"));
        tvScore.setText(userInfoBean.getLastScore() + "");

        // The badge shows the sum of unread order and system messages and is hidden when that sum
        // is zero; the two ints are added before the empty string turns them into text.
        tvMessageCount.setVisibility(userInfoBean.getNoReadOrder() + userInfoBean.getNoReadSys() == 0 ? View.GONE : View.VISIBLE);
        tvMessageCount.setText(userInfoBean.getNoReadSys() + userInfoBean.getNoReadOrder() + "");
        // The six-character prefix ends at index 6, so the colour span covers exactly the digits:
        // a streak of 12 gives "已经连续签到12天" with the span over indices 6 to 8.
        tvSignDayCount.setText(SpannerableTextUtil.getInstance().getColorSpan(R.color.fa6400, "已经连续签到" + userInfoBean.getContinuous() + "天", 6, 6 + (userInfoBean.getContinuous() + "").length()));
        // The sign list and order counts are only requested after user info succeeds, so they
        // refresh whenever the profile does.
        mPresenter.getSignList();
        mPresenter.getOrderCount();
        // Offset 5 is the index of "₱", right after the four-character label and its space, so the
        // size style starts at the currency sign.
        tvCornLeft.setText(SpannerableTextUtil.getInstance().getStyleSizeSpan(1.43f, "钱包余额 ₱" + MyApplication.getInstances().getUserInfoBean().getOverage(), 5));
    }

    @Override
    public void getSignListSucc(List<SignListBean> signListBeans) {
        signList.clear();
        this.signList.addAll(signListBeans);
        // Checks only Monday through today; later days in the week are never marked. Flags already
        // set stay set, because the week list is not rebuilt here.
        for (int indexCur = 1; indexCur <= curDayIndex; indexCur++) {
            for (int index = 0; index < signList.size(); index++) {
                // Turns an ISO-style "yyyy-MM-ddTHH:mm:ss" timestamp into "yyyy-MM-dd HH:mm:ss" so
                // it can be reformatted to the same "yyyy/MM/dd" pattern getWeekDay uses.
                String createTime = signList.get(index).getCreateTime().replace("T", " ");
                if (weekSignList.get(indexCur - 1).getDate().equals(DateUtils.formatDateStr(createTime, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd"))) {
                    weekSignList.get(indexCur - 1).setHasSign(true);
                    // One matching record is enough to mark a day, so the scan for that day stops
                    // at the first match.
                    break;
                }
            }

        }
        signWeekAdapter.notifyDataSetChanged();
    }
    /**
     * Bound to the looper of the thread that creates the fragment. Any message it receives closes
     * the check-in popup if it is still showing.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (signSuccWindow.isShowing()) {
                signSuccWindow.dismiss();
            }
        }
    };

    @Override
    public void signSucc(int score) {
        // Updates points and streak in the cached bean locally, without a new user-info request,
        // so the header matches the server's award right away.
        MyApplication.getInstances().getUserInfoBean().setLastScore(MyApplication.getInstances().getUserInfoBean().getLastScore() + score);
        MyApplication.getInstances().getUserInfoBean().setContinuous(MyApplication.getInstances().getUserInfoBean().getContinuous() + 1);
        tvScore.setText(MyApplication.getInstances().getUserInfoBean().getLastScore() + "");
        signSuccWindow.show(score);//显示
        // Closes the popup about two seconds after it opens; onDestroy removes this pending
        // message.
        mHandler.sendEmptyMessageDelayed(0, 2000);
        tvSignDayCount.setText(SpannerableTextUtil.getInstance().getColorSpan(R.color.fa6400, "已经连续签到" + MyApplication.getInstances().getUserInfoBean().getContinuous() + "天", 6, 6 + (MyApplication.getInstances().getUserInfoBean().getContinuous() + "").length()));
        // Reloading the sign list lets getSignListSucc mark today in the strip.
        mPresenter.getSignList();
    }

    @Override
    public void getOrderCountSucc(OrdetCountBean ordetCountBean) {
        // Each status badge shows its count and is hidden at zero, in the same way as the message
        // badge.
        tvNeedPayCount.setText(ordetCountBean.getNoPayNum() + "");
        tvNeedPayCount.setVisibility(ordetCountBean.getNoPayNum() == 0 ? View.GONE : View.VISIBLE);

        tvNeedSendCount.setText(ordetCountBean.getNoDeliveryNum() + "");
        tvNeedSendCount.setVisibility(ordetCountBean.getNoDeliveryNum() == 0 ? View.GONE : View.VISIBLE);

        tvSendingCount.setText(ordetCountBean.getDeliveryingNum() + "");
        tvSendingCount.setVisibility(ordetCountBean.getDeliveryingNum() == 0 ? View.GONE : View.VISIBLE);

        tvFinishCount.setText(ordetCountBean.getCompleteNum() + "");
        tvFinishCount.setVisibility(ordetCountBean.getCompleteNum() == 0 ? View.GONE : View.VISIBLE);

        tvCancelCount.setText(ordetCountBean.getCancleNum() + "");
        tvCancelCount.setVisibility(ordetCountBean.getCancleNum() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getExchangeSucc(Double count) {

    }

    @OnClick({R.id.ivHead, R.id.clWallet, R.id.tvNick, R.id.tvPhone, R.id.cardSign, R.id.ivMessage, R.id.tvScoreDetail, R.id.tvAllOrder,
            R.id.ivNeedPay, R.id.ivNeedSend, R.id.ivSending, R.id.ivFinish, R.id.ivCancel, R.id.ivBuyNow})
    public void onViewClicked(View view) {
        // Nickname, avatar and phone share one destination. The five status icons open the order
        // list with index 1 to 5 in the order unpaid, awaiting delivery, delivering, finished,
        // cancelled, while "all orders" passes no index.
        switch (view.getId()) {
            case R.id.tvNick:
            case R.id.ivHead:
            case R.id.tvPhone:
                starNexActivty(UserInfoActivity.class);
                break;
            case R.id.ivMessage:
                // Passes the cached unread system and order counts, so the message center can
                // start with the same numbers as the badge.
                starNexActivty(MessageCenterActivity.class, "systemCount", MyApplication.getInstances().getUserInfoBean().getNoReadSys(), "orderCount", MyApplication.getInstances().getUserInfoBean().getNoReadOrder());
                break;
            case R.id.ivNeedPay:
                starNexActivty(MyOrderActivity.class, "index", 1);
                break;
            case R.id.ivNeedSend:
                starNexActivty(MyOrderActivity.class, "index", 2);
                break;
            case R.id.ivSending:
                starNexActivty(MyOrderActivity.class, "index", 3);
                break;
            case R.id.ivFinish:
                starNexActivty(MyOrderActivity.class, "index", 4);
                break;
            case R.id.ivCancel:
                starNexActivty(MyOrderActivity.class, "index", 5);
                break;
            case R.id.tvScoreDetail:
                starNexActivty(SignDetailActivity.class);
                break;
            case R.id.clWallet:
                starNexActivty(MyWalletActivity.class);
                break;
            case R.id.tvAllOrder:
                starNexActivty(MyOrderActivity.class);
                break;
        }
    }


    @Override
    public void onDestroy() {
        // Drops the delayed popup-dismiss message so it cannot run after the fragment is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visitors skip the user-info request, so for them the header, sign strip and order badges
        // are never filled from the server.
        if ((!MyApplication.getInstances().isVisitor()))
            mPresenter.getUserInfo();
    }

    @Override
    public String[] filterActions() {
        // Action names this fragment listens for; onReceive routes them into three kinds of
        // refresh.
        return new String[]{"ACTION_MAKE_ORDER_FROM_CAR", "ACTION_MAKE_ORDER_FROM_GOODS", "ACTION_PAY_SUCC", "ACTION_PAY_FAIL", "ACTION_UPDATE_HEAD",
                "ACTION_RECEIVE_ORDER",
                "ACTION_CANCEL_ORDER", "ACTION_CHANGE_ORDER_DATE", "ACTION_READ_MESSAGE"};
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // A profile change redraws avatar, nickname and masked phone from the cached bean, with no
        // network call.
        if ("ACTION_UPDATE_HEAD".equals(intent.getAction())) {
            ImagePipelineConfigUtils.setImgForWh(ivHead, HttpConstants.BASE_IMAGE + MyApplication.getInstances().getUserInfoBean().getHeadImg(), 512, 512);
            tvNick.setText(TextUtils.isEmpty(MyApplication.getInstances().getUserInfoBean().getName()) ? "未设置昵称" : MyApplication.getInstances().getUserInfoBean().getName());
            tvPhone.setText(new StringBuilder(MyApplication.getInstances().getUserInfoBean().getPhone()).replace(3, 7, "****"));
        } else if ("ACTION_MAKE_ORDER_FROM_CAR".equals(intent.getAction()) || "ACTION_MAKE_ORDER_FROM_GOODS".equals(intent.getAction()) ||
                "ACTION_PAY_SUCC".equals(intent.getAction()) || "ACTION_RECEIVE_ORDER".equals(intent.getAction()) || "ACTION_CANCEL_ORDER".equals(intent.getAction())
                || "ACTION_CHANGE_ORDER_DATE".equals(intent.getAction())) {
            // Order and payment events refetch user info, which in turn reloads the sign list and
            // order counts, and also request the order counts directly.
            mPresenter.getUserInfo();
            mPresenter.getOrderCount();
        } else if ("ACTION_READ_MESSAGE".equals(intent.getAction())) {
            // Recomputes the message badge from the unread counts currently held in the cached
            // bean, hiding it when their sum is zero.
            tvMessageCount.setVisibility(MyApplication.getInstances().getUserInfoBean().getNoReadOrder() + MyApplication.getInstances().getUserInfoBean().getNoReadSys() == 0 ? View.GONE : View.VISIBLE);
            tvMessageCount.setText(MyApplication.getInstances().getUserInfoBean().getNoReadSys() + MyApplication.getInstances().getUserInfoBean().getNoReadOrder() + "");

        }
    }

    @Override
    public void getShopTimeSucc(ShopOpenTimeBean bean) {

    }
}
