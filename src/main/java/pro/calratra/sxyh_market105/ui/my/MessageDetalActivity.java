/*
 * Displays one message, fetched by the "id" intent extra. initEveryOne hands that id to the
 * presenter, whose readMessage callback fills the title, content and send time. readMessage also
 * broadcasts ACTION_READ_MESSAGE so listeners such as the message center can refresh their unread
 * counts.
 */
package pro.calratra.sxyh_market105.ui.my;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.ben.MessageListBean;
import pro.calratra.sxyh_market105.presenter.MessagePresenter;
import pro.calratra.sxyh_market105.view.MessageView;

/*
    说明:消息详情
*/
public class MessageDetalActivity extends BaseActivity<MessagePresenter, BaseModel>
        implements MessageView {


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.title_name_view)
    TextView titleNameView;

    @Override
    protected void bindViewAndModel() {
        // Binds presenter and view so getMessageDetail answers through readMessage.
        mPresenter.bindModeAndView(mModel, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void initEveryOne() {
        setDefaultBar();
        titleNameView.setText("消息详情");
        // Without the extra, getStringExtra yields null and that null is passed on unchanged.
        mPresenter.getMessageDetail(getIntent().getStringExtra("id"));
    }


    @Override
    public void readMessage(MessageListBean bean) {
        Intent intent =new Intent();
        intent.setAction("ACTION_READ_MESSAGE");
        // The broadcast goes out before the views are filled, whatever the content.
        sendBroadcast(intent);

        tvTitle.setText(bean.getTitle());
        tvContent.setText(bean.getContent());
        // Every "T" in the push time becomes a space, so an ISO-style timestamp reads as date,
        // space, time after the "发送时间: " prefix.
        tvDate.setText("发送时间: "+bean.getPushTime().replace("T"," "));
    }

    @Override
    public void getMessageListSucc(List<MessageListBean> list) {

    }

    @Override
    public void deleteSucc() {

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

    @OnClick({R.id.left_but_view, R.id.tvContent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_but_view:
                finish();
                break;
            case R.id.tvContent:
                break;
        }
    }
}
