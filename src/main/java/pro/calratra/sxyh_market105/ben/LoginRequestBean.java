/*
 * Write-only request body: it has setters and no getters. Callers fill the fields their login path
 * needs, and the rest stay null.
 */
package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * Login / phone check request body. password is used by the password login, the captcha
 * fields by the others.
 */
public class LoginRequestBean extends BaseBen {
    private String loginName;
    /**
     * captchaCode and captchaId are set separately, and nothing here checks that both are present
     * together.
     */
    private String captchaCode;
    private String captchaId;
    private String areaCode;
    private String countryCode;
    /**
     * password is set on its own, and nothing here clears the captcha fields when it is set, or
     * the reverse.
     */
    private String password;

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setCaptchaCode(String captchaCode) {
        this.captchaCode = captchaCode;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
