package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * SMS code check request body: the captcha id and the code the user typed.
 */
public class VerifyCodeBean extends BaseBen {
    private String id;
    private String inputCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInputCode(String inputCode) {
        this.inputCode = inputCode;
    }
}
