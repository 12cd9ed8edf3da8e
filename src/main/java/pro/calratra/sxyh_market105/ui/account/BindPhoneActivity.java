/*
 * First step of changing the bound phone number, where the user proves they own the current number
 * with a verification code. The number, area code and country code come from the stored user info,
 * and the number field is locked. A code request stores captchaId and starts a 60-second countdown
 * run by mHandler. tvNext submits the code with that id, and success opens BindPhoneActivity2. The
 * screen also finishes on the ACTION_CHANGE_PHONE broadcast, which BindPhoneActivity2 sends after
 * a successful bind.
 */
package pro.calratra.sxyh_market105.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sahooz.library.Country;

import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.ben.LoginRequestBean;
import pro.calratra.sxyh_market105.ben.NewVersionBean;
import pro.calratra.sxyh_market105.ben.UserInfoBean;
import pro.calratra.sxyh_market105.ben.VertifyCodeBean;
import pro.calratra.sxyh_market105.ben.WXInfoBean;
import pro.calratra.sxyh_market105.presenter.LoginPresenter;
import pro.calratra.sxyh_market105.view.LoginView;

public class BindPhoneActivity extends BaseActivity<LoginPresenter, BaseModel> implements LoginView {

    @BindView(R.id.title_name_view)
    TextView titleNameView;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvPhoneGuide)
    TextView tvPhoneGuide;
    /**
     * Seconds left on the resend countdown; it holds the next value to display, not the one
     * already on screen.
     */
    private int leftTime = 60;
    /**
     * Empty until getCodeSucc stores the server's id, which keeps tvNext from submitting before a
     * code was requested.
     */
    private String captchaId = "";
    /**
     * Defaults that initEveryOne replaces with the stored user info's values.
     */
    private String areaCode = "63";
    private String countryCode = "PH";

    @Override
    protected void bindViewAndModel() {
        mPresenter.bindModeAndView(mModel, this);
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void initEveryOne() {
        setDefaultBar();
        titleNameView.setText("绑定手机号");
        etPhone.setText(MyApplication.getInstances().getUserInfoBean().getPhone());
        etPhone.setEnabled(false);
        // If the stored area code is null or empty, the area-code check under tvGetCode blocks
        // code requests.
        areaCode = MyApplication.getInstances().getUserInfoBean().getAreaCode();
        tvPhoneGuide.setText("+" + areaCode);
        countryCode = MyApplication.getInstances().getUserInfoBean().getCountryCode();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @OnClick({R.id.left_but_view, R.id.tvGetCode, R.id.tvNext, R.id.tvPhoneGuide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvPhoneGuide:
                break;
            case R.id.left_but_view:
                finish();
                break;
            case R.id.tvGetCode:
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    shortToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(areaCode)) {
                    shortToast("请选择区号");
                    return;
                }
                mPresenter.getCode(etPhone.getText().toString(), areaCode, countryCode);
                break;
            case R.id.tvNext:
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    shortToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    shortToast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(captchaId)) {
                    shortToast("请获取验证码");
                    return;
                }

                LoginRequestBean bean = new LoginRequestBean();
                bean.setCaptchaCode(etCode.getText().toString());
                bean.setCaptchaId(captchaId);
                bean.setAreaCode(areaCode);
                bean.setCountryCode(countryCode);
                bean.setLoginName(etPhone.getText().toString());
                // This only verifies ownership; the new number is bound on the next screen.
                mPresenter.vertifyCode(bean);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops a queued countdown tick from touching views after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void loginSucc(String token) {

    }

    @Override
    public void wxLoginSucc(String token) {

    }

    @Override
    public void getUserInfoSucc(UserInfoBean bean) {

    }

    @Override
    public void getWXInfoSucc(WXInfoBean bean) {

    }

    @Override
    public void getNewVersionSucc(NewVersionBean bean) {
    }

    @Override
    public void vetifySucc(String bean) {
        starActivity(BindPhoneActivity2.class);
    }

    @Override
    public void getCodeSucc(VertifyCodeBean bean) {
        captchaId = bean.getId();
        tvGetCode.setEnabled(false);
        // Shows "60s" at once and leaves leftTime at 59. Clearing queued messages first keeps a
        // repeated request from running two countdowns that would tick twice per second.
        leftTime = 60;
        tvGetCode.setText(leftTime-- + "s");
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void showLoading(int type, String msg) {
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

    /**
     * Each tick, one second apart, shows leftTime and then decrements it. The ticks show 59s, 58s
     * and so on down to 2s. The tick that writes 1s drops leftTime to 0 and at once replaces the
     * text with the request label and re-enables the button, about 59 seconds after the code
     * arrived.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tvGetCode.setText(leftTime-- + "s");
            if (leftTime <= 0) {
                removeCallbacksAndMessages(null);
                tvGetCode.setText("获取验证码");
                tvGetCode.setEnabled(true);
                return;
            }
            sendEmptyMessageDelayed(0, 1000);
        }
    };

    @Override
    public String[] filterActions() {
        return new String[]{"ACTION_CHANGE_PHONE"};
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // BindPhoneActivity2 sends this once the new number is bound, so both steps close
        // together.
        if ("ACTION_CHANGE_PHONE".equals(intent.getAction())) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 is the country picker's request code; the picked dial code and locale replace
        // areaCode and countryCode.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            Country cc = Country.fromJson(data.getStringExtra("country"));
            areaCode = cc.code + "";
            countryCode = cc.locale;
            tvPhoneGuide.setText("+" + cc.code);
        }
    }
}
