/*
 * Order line as received, plus three client fields; count, totalPrice and showTitle are the only
 * fields with setters.
 */
package pro.calratra.sxyh_market105.ben;

import java.util.List;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * One order line. count, totalPrice and showTitle are set by the client when it groups
 * the lines of a group order by user.
 */
public class OrderGoodsListBean extends BaseBen {
    private String name;
    private String image;
    private String skuId;
    private String spuId;
    private String userId;
    private String userName;
    private String headImg;
    /**
     * num comes from the reply and has no setter, while count is a separate field written by
     * callers. Changing count leaves num as it was.
     */
    private int num;
    /**
     * totalPrice is not computed from price here. For example, price 2.5 with count 4 leaves
     * totalPrice at 0 until a caller sets it to 10.
     */
    private float price;
    private List<GoodsSpecBean> specs;
    private int count;
    private float totalPrice;
    /**
     * showTitle defaults to false for every new line.
     */
    private boolean showTitle;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSpuId() {
        return spuId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getNum() {
        return num;
    }

    public float getPrice() {
        return price;
    }

    public List<GoodsSpecBean> getSpecs() {
        return specs;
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
