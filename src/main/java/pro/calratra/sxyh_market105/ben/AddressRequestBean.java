/*
 * Pairs a login request with a receipt address in one holder; the getters and setters only read
 * and write the two references, with no checks.
 */
package pro.calratra.sxyh_market105.ben;

public class AddressRequestBean {
    private LoginRequestBean loginRequest;
    private AddressBean receipt;

    public LoginRequestBean getLoginRequest() {
        return loginRequest;
    }

    public void setLoginRequest(LoginRequestBean loginRequest) {
        this.loginRequest = loginRequest;
    }

    public AddressBean getReceipt() {
        return receipt;
    }

    public void setReceipt(AddressBean receipt) {
        this.receipt = receipt;
    }

}
