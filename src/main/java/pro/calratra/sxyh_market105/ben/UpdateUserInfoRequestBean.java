/*
 * Write-only request body: the caller sets userId and whichever profile field it changes, and
 * leaves the others null. The class has setters and no getters, so nothing here reads the values
 * back.
 */
package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * User update request body: userId and the one field that changes; null fields are left out.
 */
public class UpdateUserInfoRequestBean extends BaseBen {
    private String userId;
    private String name;
    private String headImg;
    private String phone;
    private String birthday;
    private String isSex;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setIsSex(String isSex) {
        this.isSex = isSex;
    }
}
