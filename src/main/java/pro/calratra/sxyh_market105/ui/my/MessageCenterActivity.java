/*
 * Shows unread counts for system and order messages and opens the list screen for each. Every
 * onResume asks the presenter for user info. getUserInfoSucc stores that bean on the MyApplication
 * instance and reads both counts back from it into badges that are hidden at zero. It then
 * broadcasts ACTION_READ_MESSAGE. Because the fetch runs on each resume, returning from a message
 * list refreshes the badges.
 */
package pro.calratra.sxyh_market105.ui.my;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.ben.OrdetCountBean;
import pro.calratra.sxyh_market105.ben.ShopOpenTimeBean;
import pro.calratra.sxyh_market105.ben.SignListBean;
import pro.calratra.sxyh_market105.ben.UserInfoBean;
import pro.calratra.sxyh_market105.presenter.MyCenterPresenter;
import pro.calratra.sxyh_market105.view.MyCenterView;

/*
    说明:消息中心
*/
public class MessageCenterActivity extends BaseActivity<MyCenterPresenter, BaseModel>
        implements MyCenterView {


    @BindView(R.id.tvSystemCount)
    TextView tvSystemCount;
    @BindView(R.id.tvOrderCount)
    TextView tvOrderCount;
    @BindView(R.id.title_name_view)
    TextView titleNameView;


    @Override
    protected void bindViewAndModel() {
        // Links presenter, model and this view so getUserInfo's reply reaches getUserInfoSucc.
        mPresenter.bindModeAndView(mModel, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void initEveryOne() {
        // Nothing is fetched here; the first load comes from onResume, which follows creation.
        titleNameView.setText("消息中心");
    }


    @Override
    public void getOrderCountSucc(OrdetCountBean bean) {

    }

    @Override
    public void getShopTimeSucc(ShopOpenTimeBean bean) {

    }

    @Override
    public void signSucc(int month) {

    }

    @Override
    public void getExchangeSucc(Double num) {

    }

    @Override
    public void getUserInfoSucc(UserInfoBean bean) {
        dismissload();
        // Stores the bean app-wide, and the badge lines below read the counts back from that
        // stored copy rather than from the argument.
        MyApplication.getInstances().setUserInfoBean(bean);
        // Concatenating with "" turns the count into text. A count of 3 shows "3" and stays
        // visible, while 0 sets GONE so the badge takes no space.
        tvSystemCount.setText("" + MyApplication.getInstances().getUserInfoBean().getNoReadSys());
        tvSystemCount.setVisibility(MyApplication.getInstances().getUserInfoBean().getNoReadSys() > 0 ? View.VISIBLE : View.GONE);

        tvOrderCount.setText("" + MyApplication.getInstances().getUserInfoBean().getNoReadOrder());
        tvOrderCount.setVisibility(MyApplication.getInstances().getUserInfoBean().getNoReadOrder() > 0 ? View.VISIBLE : View.GONE);

        Intent intent = new Intent();
        // Listeners registered for ACTION_READ_MESSAGE are told to refresh their unread state;
        // MessageDetalActivity sends the same action after showing a message.
        intent.setAction("ACTION_READ_MESSAGE");
        sendBroadcast(intent);
    }

    @Override
    public void getSignListSucc(List<SignListBean> list) {

    }

    @Override
    public void showLoading(int number, String msg) {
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

    @OnClick({R.id.left_but_view, R.id.clSystem, R.id.clOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_but_view:
                finish();
                break;
            case R.id.clSystem:
                // Opening a list pauses this screen, so onResume reloads the counts when the user
                // comes back.
                starActivity(SystemMessageListActivity.class);
                break;
            case R.id.clOrder:
                starActivity(OrderMessageListActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return, keeping the badges current after messages are
        // read on other screens.
        mPresenter.getUserInfo();
    }


}
