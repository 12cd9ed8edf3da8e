/*
 * Holds one address record. Every field except id has a setter, so the same object can be read
 * from a list reply, edited in a form and sent back. It has no logic of its own: each getter
 * returns its field as stored, and each setter replaces it without checks.
 */
package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * Receipt address: a reply item of the address list, and the body of address add/update.
 * select is a client-only flag of the address picker.
 */
public class AddressBean extends BaseBen {
    /**
     * id has a getter but no setter, so code using this class can read it but cannot change it
     * through this class.
     */
    private String id;
    private String address;
    private String houseNumber;
    private String contactPerson;
    private String phone;
    /**
     * areaCode and countryCode are stored as separate strings, and nothing here joins them with
     * phone.
     */
    private String areaCode;
    private String countryCode;
    /**
     * "ENABLE" for the default address, "DISABLE" otherwise.
     */
    private String isDefault;
    private String takeImg;
    /**
     * Latitude and longitude are primitive doubles, so a missing value reads as 0.0 rather than
     * null. That cannot be told apart from a real point at 0,0.
     */
    private double latitude;
    private double longitude;
    /**
     * select defaults to false on every new instance, and nothing here derives it from isDefault.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getIsDefault() {
        return isDefault;
    }

    /**
     * Takes any string; nothing here limits it to the two values named on the field.
     */
    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getTakeImg() {
        return takeImg;
    }

    public void setTakeImg(String takeImg) {
        this.takeImg = takeImg;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
