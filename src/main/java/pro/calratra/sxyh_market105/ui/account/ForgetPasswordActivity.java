/*
 * Lets the user prove control of a phone number with a verification code and then moves on to
 * setting a new password. The intent extra "type" picks the mode. With 0 (forget password) the
 * phone number and area code can be changed. With 1 (set password) the phone is fixed and the area
 * and country come from the logged-in user. tvGetCode asks the presenter for a code, and
 * getCodeSucc stores captchaId and starts a 60-second countdown driven by mHandler. tvNext needs
 * that captchaId and a typed code before it asks the presenter to verify them. vetifySucc then
 * opens SetPasswordActivity, and the ACTION_SET_PASSWORD broadcast closes this screen.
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
import com.sahooz.library.PickActivity;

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

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity<LoginPresenter, BaseModel> implements LoginView {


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
    @BindView(R.id.tvAreaCode)
    TextView tvAreaCode;


    /**
     * Seconds left on the resend countdown. getCodeSucc resets it to 60 and mHandler counts it
     * down.
     */
    private int leftTime = 60;
    /**
     * Empty until getCodeSucc stores the server's id. tvNext refuses to continue while it is
     * empty.
     */
    private String captchaId = "";
    /**
     * Default dialing code. It is replaced by the country picker result or, in type 1, by the
     * logged-in user's values.
     */
    private String areaCode = "63";//国家区号
    private String countryCode = "PH";//国家
    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }
    @Override
    protected void bindViewAndModel() {
        mPresenter.bindModeAndView(mModel, this);
    }
    @Override
    protected void initEveryOne() {
        setDefaultBar();
        // A missing "type" extra defaults to 0, so the screen falls back to forget-password mode.
        titleNameView.setText(getIntent().getIntExtra("type", 0) == 0 ? "忘记密码" : "密码设置");
        etPhone.setText(getIntent().getStringExtra("phone"));
        // The phone number is editable only in forget-password mode. In type 1 it stays as the
        // number passed in the "phone" extra.
        etPhone.setEnabled(getIntent().getIntExtra("type", 0) == 0);

        if (getIntent().getIntExtra("type", 0) == 1) {
            areaCode = MyApplication.getInstances().getUserInfoBean().getAreaCode();
            tvAreaCode.setText("+" + areaCode);
            countryCode = MyApplication.getInstances().getUserInfoBean().getCountryCode();
        }

    }
    @Override
    protected void addListener() {

    }


    @OnClick({R.id.left_but_view, R.id.tvGetCode,R.id.tvNext,R.id.tvAreaCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_but_view:
                finish();
                break;
            case R.id.tvAreaCode:
                // The country picker opens only in type 0, so the user's own area code cannot be
                // changed in type 1. Request code 111 is matched in onActivityResult.
                if (getIntent().getIntExtra("type", 0) == 0)
                    startActivityForResult(new Intent(mActivity, PickActivity.class), 111);
                break;
            case R.id.tvGetCode:
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    shortToast("请输入手机号");
                    return;
                }
                // Only emptiness is checked here. The number is sent as typed, along with the
                // current area and country codes.
                mPresenter.getCode(etPhone.getText().toString(), areaCode, countryCode);
                break;
            case R.id.tvNext:
                // captchaId is set only after a successful code request, so this blocks verifying
                // before a code was ever sent.
                if (TextUtils.isEmpty(captchaId)) {
                    shortToast("请获取验证码");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    shortToast("请输入验证码");
                    return;
                }
                // The request carries the typed code, the captchaId from getCodeSucc, the area and
                // country codes, and the phone number as the login name.
                LoginRequestBean loginRequestBean = new LoginRequestBean();
                loginRequestBean.setCaptchaCode(etCode.getText().toString());
                loginRequestBean.setCaptchaId(captchaId);
                loginRequestBean.setAreaCode(areaCode);
                loginRequestBean.setCountryCode(countryCode);
                loginRequestBean.setLoginName(etPhone.getText().toString());
                mPresenter.vertifyCode(loginRequestBean);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or other request codes leave the current area and country untouched.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            Country country = Country.fromJson(data.getStringExtra("country"));
            // country.code is numeric, so concatenation turns it into the string form used by
            // areaCode. For example, 63 becomes "63".
            areaCode = country.code + "";
            countryCode = country.locale;
            tvAreaCode.setText("+" + country.code);
        }
    }

    /**
     * Each message shows leftTime and then decrements it. Trace from getCodeSucc with 60: the
     * label reads "60s", the first message shows "60s" and leaves 59, and so on. When "1s" is
     * shown leftTime drops to 0, the label resets and the button is enabled again.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tvGetCode.setText((leftTime--) + "s");
            if (leftTime <= 0) {
                // Stops any delayed message still queued, so the countdown cannot tick after it
                // has finished.
                removeCallbacksAndMessages(null);
                tvGetCode.setText("获取验证码");
                tvGetCode.setEnabled(true);
                return;
            }
            mHandler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    @Override
    protected void onDestroy() {
        // Removes queued countdown messages so the handler does not update views after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public String[] filterActions() {
        // Action names this activity listens for. onReceive acts on the one sent by
        // SetPasswordActivity after a successful change.
        return new String[]{"ACTION_SET_PASSWORD"};
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // SetPasswordActivity broadcasts this after saving the new password, so this screen closes
        // as well.
        if ("ACTION_SET_PASSWORD".equals(intent.getAction())) {
            finish();
        }
    }


    @Override
    public void getNewVersionSucc(NewVersionBean data) {

    }

    @Override
    public void loginSucc(String data) {

    }

    @Override
    public void getCodeSucc(VertifyCodeBean data) {
        // Stored for the later verify request. The countdown also disables the button so a new
        // code cannot be requested until it ends.
        captchaId = data.getId();
        tvGetCode.setEnabled(false);
        leftTime = 60;
        tvGetCode.setText(leftTime + "s");
        // Clears any countdown still running, so a second successful request restarts at 60
        // instead of running two countdowns at once.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void getUserInfoSucc(UserInfoBean data) {

    }

    @Override
    public void getWXInfoSucc(WXInfoBean data) {

    }

    @Override
    public void vetifySucc(String data) {
        // The token is kept in the application object and also passed as the "token" extra, which
        // SetPasswordActivity sends with the new password.
        MyApplication.getInstances().setToken(data);
        starActivity(SetPasswordActivity.class, "token", data);
    }

    @Override
    public void wxLoginSucc(String data) {

    }

    @Override
    public void showLoading(int loadingType, String msg) {
        // Loading and error callbacks from the presenter map onto the base activity's loading
        // dialog and toast.
        changeLoad(msg);
    }

    @Override
    public void dismissLoading() {
        dismissload();
    }

    @Override
    public void httpError(String errorMsg) {
        shortToast(errorMsg);
    }

}
