package pro.calratra.sxyh_market105.ben;

/**
 * Cart line of a group order, with the user who added it. count, totalPrice and showTitle are
 * set by the client when it groups the lines by user.
 */
public class SpellGoodsListBean extends CarGoodsListBean {
    private String userId;
    private String userName;
    private String headImg;
    private int count;
    private float totalPrice;
    private boolean showTitle;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }
}
