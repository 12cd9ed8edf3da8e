package pro.calratra.sxyh_market105.ben;

/**
 * Reply of an SMS code request: id is the captcha id sent back with the code.
 */
public class VertifyCodeBean extends VerifyCodeBean {
}
