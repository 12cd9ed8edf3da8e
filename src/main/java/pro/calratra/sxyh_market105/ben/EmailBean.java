/*
 * Read-only pair of contact strings. Neither has a setter or a default, so each reads null if
 * absent.
 */
package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * Customer service hotline and mail address.
 */
public class EmailBean extends BaseBen {
    private String hot;
    private String mail;

    public String getHot() {
        return hot;
    }

    public String getMail() {
        return mail;
    }
}
