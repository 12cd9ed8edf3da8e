/*
 * Holds the logged-in user's profile, points, unread counters and wallet balance. The profile
 * fields, lastScore and continuous have setters, so the app can change its local copy. id,
 * areaCode, countryCode, noReadSys, noReadOrder and overage are read-only.
 */
package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * The logged-in user. isSex is "ENABLE" for male, "DELETE" for female; overage is the wallet balance.
 */
public class UserInfoBean extends BaseBen {
    private String id;
    private String name;
    private String phone;
    private String headImg;
    private String birthday;
    private String isSex;
    /**
     * areaCode and countryCode are read-only strings, kept apart from phone, which has a setter.
     */
    private String areaCode;
    private String countryCode;
    /**
     * lastScore and continuous are the only numeric fields with setters, so the app can change
     * them locally without fetching the user again.
     */
    private int lastScore;
    private int continuous;
    /**
     * The unread counters have getters only; a local change to them means a new UserInfoBean.
     */
    private int noReadSys;
    private int noReadOrder;
    /**
     * A float holds a value such as 0.1 only approximately, so format the balance before showing
     * it.
     */
    private float overage;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIsSex() {
        return isSex;
    }

    public void setIsSex(String isSex) {
        this.isSex = isSex;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getLastScore() {
        return lastScore;
    }

    public void setLastScore(int lastScore) {
        this.lastScore = lastScore;
    }

    public int getContinuous() {
        return continuous;
    }

    public void setContinuous(int continuous) {
        this.continuous = continuous;
    }

    public int getNoReadSys() {
        return noReadSys;
    }

    public int getNoReadOrder() {
        return noReadOrder;
    }

    public float getOverage() {
        return overage;
    }
}
