/*
 * Shows the settings screen: a title and three rows. onViewClicked, reached through the binding,
 * closes the screen for the back button or opens the introduction, user agreement or privacy
 * screen for the matching row.
 */
package pro.calratra.sxyh_market105.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.base.BasePresenter;
import pro.calratra.sxyh_market105.ui.my.AppIntroducationActivity;
import pro.calratra.sxyh_market105.ui.my.AppointDetailActivity;
import pro.calratra.sxyh_market105.ui.my.UserAppointmentActivity;

/**
 * "设置": rows that open the platform introduction, the user agreement and the privacy policy.
 */
public class SettingActivity extends BaseActivity<BasePresenter, BaseModel> {

    @BindView(R.id.title_name_view)
    TextView titleNameView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * Left empty because this screen sends no requests and only navigates.
     */
    @Override
    protected void bindViewAndModel() {
    }

    @Override
    protected void addListener() {
    }

    @Override
    protected void initEveryOne() {
        setDefaultBar();
        titleNameView.setText("设置");
    }

    @OnClick({R.id.left_but_view, R.id.tvIntroduce, R.id.tvUserAppointment, R.id.tvPrivacy})
    public void onViewClicked(View view) {
        // Only the back button finishes this screen; the rows start their screens and do not call
        // finish, and any other id does nothing.
        switch (view.getId()) {
            case R.id.left_but_view:
                finish();
                break;
            case R.id.tvIntroduce:
                starActivity(AppIntroducationActivity.class);
                break;
            case R.id.tvUserAppointment:
                starActivity(UserAppointmentActivity.class);
                break;
            case R.id.tvPrivacy:
                starActivity(AppointDetailActivity.class);
                break;
        }
    }
}
