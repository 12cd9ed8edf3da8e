/*
 * Second step of changing the bound phone number. The user enters a new number, can pick its
 * country through PickActivity, requests a verification code and submits it to bind the number.
 * Validation and the 60-second resend countdown work as in BindPhoneActivity. On success the
 * returned string is saved as the token and the new number is persisted. An ACTION_CHANGE_PHONE
 * broadcast limited to this app's package then closes the first step, and this screen finishes.
 */
package pro.calratra.sxyh_market105.ui.account;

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
import pro.calratra.sxyh_market105.util.PreferenceUtil;
import pro.calratra.sxyh_market105.view.LoginView;

public class BindPhoneActivity2 extends BaseActivity<LoginPresenter, BaseModel> implements LoginView {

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
    private int leftTime = 60;
    private String captchaId = "";
    /**
     * Default dial code and country code, used until the picker returns another country; unlike
     * the first step, nothing overwrites them at start-up.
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
        titleNameView.setText("设置手机号");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @OnClick({R.id.left_but_view, R.id.tvGetCode, R.id.tvNext, R.id.tvPhoneGuide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvPhoneGuide:
                // onActivityResult checks request code 111 to pick up the chosen country.
                startActivityForResult(new Intent(mActivity, PickActivity.class), 111);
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
                // captchaId stays empty until a code request succeeds; each later request replaces
                // it with the newer id.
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
                // bindPhone both checks the code and binds the number, and its success also
                // arrives through vetifySucc.
                mPresenter.bindPhone(bean);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops queued countdown ticks so none runs against a destroyed activity.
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

        // The success string replaces both the in-memory token and the saved one so the two copies
        // agree; the phone saved is whatever etPhone holds at this moment.
        MyApplication.getInstances().setToken(bean);
        PreferenceUtil.saveString("token",bean);
        PreferenceUtil.saveString("phone",etPhone.getText().toString());

        Intent intent=new Intent( "ACTION_CHANGE_PHONE");
        // Limiting the broadcast to this package keeps other apps from receiving the new number.
        intent.setPackage(getPackageName());
        intent.putExtra( "phone",etPhone.getText().toString());
        sendBroadcast(intent);
        finish();
    }

    @Override
    public void getCodeSucc(VertifyCodeBean bean) {
        captchaId = bean.getId();
        tvGetCode.setEnabled(false);
        // Shows "60s" immediately and leaves leftTime at 59; clearing queued ticks first stops
        // countdowns from overlapping after a repeated request.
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
     * Ticks once a second: it shows leftTime, decrements it, and at 0 restores the label and
     * re-enables the button, so the visible sequence runs from 60s down to 2s before the reset.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == RESULT_OK) {
            Country cc = Country.fromJson(data.getStringExtra("country"));
            // Concatenating with "" turns the picked dial code into the string the request uses; a
            // code of 44 gives areaCode "44" and the label "+44".
            areaCode = cc.code + "";
            countryCode = cc.locale;
            tvPhoneGuide.setText("+" + cc.code);
        }
    }
}
