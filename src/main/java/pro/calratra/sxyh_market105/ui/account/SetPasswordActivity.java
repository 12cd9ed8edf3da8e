/*
 * Sets a new password using the token that ForgetPasswordActivity passes in the "token" extra.
 * tvNext requires both fields to be filled and equal before it sends the token and the password to
 * the presenter. On success setSucc shows a toast and broadcasts ACTION_SET_PASSWORD, which
 * ForgetPasswordActivity listens for so that it closes too. Then this screen finishes.
 */
package pro.calratra.sxyh_market105.ui.account;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.presenter.SetPasswordPresenter;
import pro.calratra.sxyh_market105.view.SetPasswordView;

public class SetPasswordActivity extends BaseActivity<SetPasswordPresenter, BaseModel> implements SetPasswordView {


    @BindView(R.id.title_name_view)
    TextView titleNameView;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etPassword2)
    EditText etPassword2;
    @BindView(R.id.tvNext)
    TextView tvNext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_password;
    }
    @Override
    protected void bindViewAndModel() {
        mPresenter.bindModeAndView(mModel, this);
    }
    @Override
    protected void initEveryOne() {
        titleNameView.setText("设置新密码");
        setDefaultBar();
    }
    @Override
    protected void addListener() {

    }


    @OnClick({R.id.left_but_view, R.id.tvNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_but_view:
                finish();
                break;
            case R.id.tvNext:
                // Emptiness is checked first so that two blank fields, which would be equal, never
                // count as a match.
                if (TextUtils.isEmpty(etPassword.getText().toString()) || TextUtils.isEmpty(etPassword2.getText().toString())) {
                    shortToast("请输入密码");
                    return;
                }
                // The comparison is exact and case-sensitive, and spaces are not trimmed.
                if (!etPassword.getText().toString().equals(etPassword2.getText().toString())) {
                    shortToast("两次输入的密码不相同");
                    return;
                }
                // The token comes from the intent, so this screen depends on being started by
                // ForgetPasswordActivity's vetifySucc.
                mPresenter.setPassword(getIntent().getStringExtra("token"), etPassword.getText().toString());
                break;
        }
    }


    @Override
    public void setSucc() {
        shortToast("设置成功");
        // Broadcast before finishing, so the verification screen below it also closes and the user
        // returns past both screens.
        sendBroadcast(new Intent("ACTION_SET_PASSWORD"));
        finish();
    }

    @Override
    public void showLoading(int loadingType, String msg) {
        changeLoad(msg);
    }

    @Override
    public void dismissLoading() {
        dismissload();
    }

    @Override
    public void httpError(String errorMsg) {
        // Server or network errors are shown as a toast. The typed passwords stay in place for
        // another try.
        shortToast(errorMsg);
    }

}
