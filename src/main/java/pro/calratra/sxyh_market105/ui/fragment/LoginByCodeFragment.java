/*
 * Runs phone-code login and WeChat login for one screen; LoginPresenter makes the requests and
 * calls back into the LoginView methods here. For phone login, tvGetCode asks for a code,
 * getCodeSucc stores captchaId and starts a countdown on mHandler, and tvLogin sends the phone,
 * code, captchaId and area data. For WeChat, tapping ivWx registers this fragment with
 * WXEntryActivity. Its onSuccess starts a chain: getWXInfo, then loginByWx, then getUserInfo, then
 * either phone binding or the main screen. Both paths save the token to preferences and to
 * MyApplication.
 */
package pro.calratra.sxyh_market105.ui.fragment;

import android.app.Activity;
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
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;
import java.util.Map;

import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.base.BaseFragment;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.ben.LoginRequestBean;
import pro.calratra.sxyh_market105.ben.NewVersionBean;
import pro.calratra.sxyh_market105.ben.UserInfoBean;
import pro.calratra.sxyh_market105.ben.VertifyCodeBean;
import pro.calratra.sxyh_market105.ben.WXInfoBean;
import pro.calratra.sxyh_market105.presenter.LoginPresenter;
import pro.calratra.sxyh_market105.ui.account.BindPhoneActivity2;
import pro.calratra.sxyh_market105.ui.home.MainActivity;
import pro.calratra.sxyh_market105.ui.my.UserAppointmentActivity;
import pro.calratra.sxyh_market105.util.PreferenceUtil;
import pro.calratra.sxyh_market105.util.SpannerableTextUtil;
import pro.calratra.sxyh_market105.view.LoginView;
import pro.calratra.sxyh_market105.wxapi.WXEntryActivity;

public class LoginByCodeFragment extends BaseFragment<LoginPresenter, BaseModel> implements LoginView, WXEntryActivity.Back {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvAreaCode)
    TextView tvAreaCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.tvUseAppointment)
    TextView tvUseAppointment;
    /**
     * Seconds left on the resend countdown. getCodeSucc resets it to 60, and mHandler decrements
     * it once per tick.
     */
    private int leftTime = 60;
    /**
     * Stays empty until getCodeSucc runs, and tvLogin refuses to log in while it is empty, so a
     * code must be requested before login.
     */
    private String captchaId = "";
    /**
     * The area and country values sent with both requests, until the country picker returns a new
     * pair in onActivityResult.
     */
    private String areaCode = "63";
    private String countryCode = "PH";

    /**
     * Each tick shows the current value, decrements it and reschedules itself one second later.
     * After getCodeSucc shows 60s, the ticks show 59s down to 1s. On the tick that shows 1s,
     * leftTime reaches 0, so the label is reset right away and the button is re-enabled about 59
     * seconds after the code arrived.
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
    protected void initEveryOne() {
        super.initEveryOne();
        tvUseAppointment.setText(SpannerableTextUtil.getInstance().getColorSpan(R.color.color_00b05a, tvUseAppointment.getText().toString(), 15));
        // Prefills the phone number that loginSucc saved after the last successful phone login.
        etPhone.setText(PreferenceUtil.getString("phone"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_by_code;
    }

    @Override
    protected void bindViewAndModel() {
        mPresenter.bindModeAndView(mModel, this);
    }

    @OnClick({R.id.clRoot, R.id.tvAreaCode, R.id.ivWx, R.id.tvLogin, R.id.tvGetCode, R.id.tvUseAppointment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clRoot:
                mActivity.saveEditTextAndCloseIMM();
                break;
            case R.id.tvAreaCode:
                // Request code 111 is the one onActivityResult checks for the picked country.
                startActivityForResult(new Intent(mActivity, PickActivity.class), 111);
                break;
            case R.id.ivWx:
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                // Registers for the auth result after sending the request. WXEntryActivity then
                // calls onSuccess or onFiled on this fragment.
                MyApplication.getInstances().getIwxapi().sendReq(req);
                WXEntryActivity.registAuthBack(this);
                break;
            case R.id.tvLogin:
                // Checks run in order and stop at the first failure with a toast: phone, then
                // code, then a requested captchaId, then area code.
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
                if (TextUtils.isEmpty(areaCode)) {
                    shortToast("请选择区号");
                    return;
                }
                LoginRequestBean bean = new LoginRequestBean();
                bean.setCaptchaCode(etCode.getText().toString());
                bean.setLoginName(etPhone.getText().toString());
                bean.setCaptchaId(captchaId);
                bean.setAreaCode(areaCode);
                bean.setCountryCode(countryCode);
                mPresenter.login(bean);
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
            case R.id.tvUseAppointment:
                starNexActivty(UserAppointmentActivity.class);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops pending countdown ticks so the handler does not update tvGetCode after the view is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void getCodeSucc(VertifyCodeBean bean) {
        captchaId = bean.getId();
        tvGetCode.setEnabled(false);
        leftTime = 60;
        tvGetCode.setText(leftTime-- + "s");
        // Drops any tick still queued from an earlier countdown, so only one chain runs and the
        // count is not decremented twice per second.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void loginSucc(String token) {
        PreferenceUtil.saveString("phone", etPhone.getText().toString());
        PreferenceUtil.saveString("token", token);
        MyApplication.getInstances().setToken(token);
        Intent intent = new Intent(mActivity, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes this login screen and everything below it, so
        // Back from the main screen does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void getWXInfoSucc(WXInfoBean bean) {
        // Second step of WeChat login: the access token and open id returned by getWXInfo are sent
        // to loginByWx.
        Map<String, String> map = new HashMap<>();
        map.put("access_token", bean.getAccess_token());
        map.put("openId", bean.getOpenid());
        mPresenter.loginByWx(map);
    }

    @Override
    public void wxLoginSucc(String token) {
        PreferenceUtil.saveString("token", token);
        MyApplication.getInstances().setToken(token);
        // After WeChat login the phone number is not known, so user info is fetched and
        // getUserInfoSucc decides the next screen.
        mPresenter.getUserInfo();
    }

    @Override
    public void getUserInfoSucc(UserInfoBean bean) {
        // An account without a phone goes to phone binding and is not stored in MyApplication.
        // Otherwise the user is stored and the task restarts at MainActivity.
        if (TextUtils.isEmpty(bean.getPhone())) {
            starNexActivty(BindPhoneActivity2.class);
        } else {
            MyApplication.getInstances().setUserInfoBean(bean);
            Intent intent = new Intent(mActivity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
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

    @Override
    public void onFiled(int code) {
        shortToast("授权失败" + code);
    }

    @Override
    public void onSuccess(String code, String state) {
        // First step after WeChat authorizes: the returned code is sent with the app id, secret
        // and grant type to getWXInfo. The state value is ignored.
        Map<String, String> map = new HashMap<>();
        map.put("appid", "YOUR_WX_APP_ID");
        map.put("secret", "YOUR_WX_APP_SECRET");
        map.put("code", code);
        map.put("grant_type", "authorization_code");
        mPresenter.getWXInfo(map);
    }

    @Override
    public String[] filterActions() {
        return new String[]{"ACTION_CHANGE_PHONE"};
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Receiving ACTION_CHANGE_PHONE, the only action listed in filterActions, replaces the
        // task with MainActivity, as a successful login does.
        if ("ACTION_CHANGE_PHONE".equals(intent.getAction())) {
            Intent intent2 = new Intent(mActivity, MainActivity.class);
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            // The picker returns the country as JSON. Its code becomes the area code string and
            // its locale the country code, so a country with code 44 sets areaCode to 44 and shows
            // +44.
            Country country = Country.fromJson(data.getStringExtra("country"));
            areaCode = country.code + "";
            countryCode = country.locale;
            tvAreaCode.setText("+" + country.code);
        }
    }

    @Override
    public void vetifySucc(String decept) {

    }

    @Override
    public void getNewVersionSucc(NewVersionBean bean) {

    }
}
