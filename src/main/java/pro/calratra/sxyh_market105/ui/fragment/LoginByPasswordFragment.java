/*
 * Phone-and-password login page: it prefills the last phone that logged in, checks the inputs,
 * builds a LoginRequestBean and hands it to LoginPresenter. The presenter answers through the
 * LoginView callbacks. loginSucc stores the phone and token and restarts the app at MainActivity.
 * A country picked in PickActivity replaces the area and country codes sent with the next login.
 * Of the LoginView callbacks, only the login, loading and error ones do anything here.
 */
package pro.calratra.sxyh_market105.ui.fragment;

import android.app.Activity;
import android.content.Intent;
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
import pro.calratra.sxyh_market105.base.BaseFragment;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.ben.LoginRequestBean;
import pro.calratra.sxyh_market105.ben.NewVersionBean;
import pro.calratra.sxyh_market105.ben.UserInfoBean;
import pro.calratra.sxyh_market105.ben.VertifyCodeBean;
import pro.calratra.sxyh_market105.ben.WXInfoBean;
import pro.calratra.sxyh_market105.presenter.LoginPresenter;
import pro.calratra.sxyh_market105.ui.account.ForgetPasswordActivity;
import pro.calratra.sxyh_market105.ui.home.MainActivity;
import pro.calratra.sxyh_market105.ui.my.UserAppointmentActivity;
import pro.calratra.sxyh_market105.util.PreferenceUtil;
import pro.calratra.sxyh_market105.util.SpannerableTextUtil;
import pro.calratra.sxyh_market105.view.LoginView;

/**
 * Phone login by password, the second page of the login screen. "忘记密码" opens the forgotten
 * password flow with the typed phone.
 */
public class LoginByPasswordFragment extends BaseFragment<LoginPresenter, BaseModel> implements LoginView {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.tvAreaCode)
    TextView tvAreaCode;
    @BindView(R.id.tvUseAppointment)
    TextView tvUseAppointment;
    /**
     * Defaults used until a country is picked, as on the code login page.
     */
    private String areaCode = "63";
    private String countryCode = "PH";

    @Override
    protected void initEveryOne() {
        super.initEveryOne();
        // Rebuilds the agreement label from the text already set in the layout, colored through
        // SpannerableTextUtil with color_00b05a and 15, so the layout must give the label its text
        // first.
        tvUseAppointment.setText(SpannerableTextUtil.getInstance().getColorSpan(R.color.color_00b05a, tvUseAppointment.getText().toString(), 15));
        // The phone saved by loginSucc on the last good login, so a returning user only types the
        // password.
        etPhone.setText(PreferenceUtil.getString("phone"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_by_password;
    }

    @Override
    protected void bindViewAndModel() {
        mPresenter.bindModeAndView(mModel, this);
    }

    /**
     * One handler for every bound click; the view id picks the action.
     */
    @OnClick({R.id.clRoot, R.id.tvAreaCode, R.id.tvLogin, R.id.tvForget, R.id.tvUseAppointment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clRoot:
                mActivity.saveEditTextAndCloseIMM();
                break;
            case R.id.tvAreaCode:
                // The request code 111 must match the one checked in onActivityResult, or the
                // picked country is ignored.
                startActivityForResult(new Intent(mActivity, PickActivity.class), 111);
                break;
            case R.id.tvLogin:
                // Checked in this order: phone, then password, then area code; the first empty one
                // shows its toast and stops the login.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    shortToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    shortToast("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(areaCode)) {
                    shortToast("请选择区号");
                    return;
                }
                LoginRequestBean bean = new LoginRequestBean();
                bean.setLoginName(etPhone.getText().toString());
                bean.setPassword(etPassword.getText().toString());
                bean.setAreaCode(areaCode);
                bean.setCountryCode(countryCode);
                // The answer comes back as loginSucc on success or httpError on failure, with
                // showLoading and dismissLoading around the request.
                mPresenter.login(bean);
                break;
            case R.id.tvForget:
                // Passes whatever is typed, empty text included, as the "phone" extra.
                starNexActivty(ForgetPasswordActivity.class, "phone", etPhone.getText().toString());
                break;
            case R.id.tvUseAppointment:
                starNexActivty(UserAppointmentActivity.class);
                break;
        }
    }

    @Override
    public void loginSucc(String token) {
        // Only a good login overwrites the saved phone, so a failed attempt does not change the
        // prefill.
        PreferenceUtil.saveString("phone", etPhone.getText().toString());
        PreferenceUtil.saveString("token", token);
        // The token is kept both in preferences and in the application object for later requests.
        MyApplication.getInstances().setToken(token);
        Intent intent = new Intent(mActivity, MainActivity.class);
        // Clearing the task removes the login screens, so Back from MainActivity does not return
        // here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code, which leaves the current codes and the
        // label unchanged.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            Country country = Country.fromJson(data.getStringExtra("country"));
            areaCode = country.code + "";
            countryCode = country.locale;
            // Only the label gains the "+"; areaCode keeps the bare number, so a picked code of 63
            // shows "+63" but is sent as "63".
            tvAreaCode.setText("+" + country.code);
        }
    }

    @Override
    public void showLoading(int type, String msg) {
        // The loading type is ignored; only the message is shown.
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
     * Code, version, verify, WeChat and user-info callbacks belong to other login pages sharing
     * LoginView and do nothing on this page.
     */
    @Override
    public void getCodeSucc(VertifyCodeBean bean) {

    }

    @Override
    public void getNewVersionSucc(NewVersionBean bean) {

    }

    @Override
    public void vetifySucc(String token) {

    }

    @Override
    public void wxLoginSucc(String token) {

    }

    @Override
    public void getWXInfoSucc(WXInfoBean bean) {

    }

    @Override
    public void getUserInfoSucc(UserInfoBean bean) {

    }
}
