/*
 * Holds one goods record as plain fields: stock counts and a stock flag, prices, weight, brand and
 * category ids, texts, image strings, view and sale counts, and status. Each field is read and
 * written only through its own getter and setter, with no derivation or checks between them.
 */
package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

public class GoodsBean extends BaseBen {

    /**
     * A stored flag, not worked out from totalStock or repertory, so it can say true while both
     * counts are zero unless the three are set together.
     */
    private boolean haveStock;

    /**
     * A plain int with no unit stated here; it defaults to 0 when never set.
     */
    private int stockingTime;
    //总库存
    private int totalStock;

    //购物车内数量
    private int cartNum;

    //库存
    private int repertory;
    //预警
    private int warning;

    /**
     * Prices and weight are floats, stored exactly as given; nothing here rounds them or checks
     * price against basePrice or basePriceMarket.
     */
    private float basePrice;
    private float basePriceMarket;
    private float baseWeight;
    private String brandId;
    private String brandName;
    /**
     * browse and browsePerson are separate counters; neither is derived from the other.
     */
    private int browse;
    private int browsePerson;
    private String caption;                                     //副标题
    private String categoryId;
    private String createTime;
    private String description;                                 //商品描述
    private String freightId;
    private String id;
    /**
     * image and images are both single strings; images is not split into a list anywhere in this
     * class.
     */
    private String image;
    private String images;
    private String introduction;
    private String modifyTime;
    private String name;
    private String paraId;
    /**
     * priceIncre is kept apart from price and is never added to it here.
     */
    private float price;
    private float priceIncre;
    private int sale;
    /**
     * sn and specIds are opaque strings; no format is checked on set.
     */
    private String sn;
    private String specIds;
    private String status;

    public int getTotalStock() {
        return totalStock;
    }

    public void setTotalStock(int totalStock) {
        this.totalStock = totalStock;
    }

    /**
     * Returns the stored flag only; see the haveStock field for how it can disagree with the
     * counts.
     */
    public boolean isHaveStock() {
        return haveStock;
    }

    public void setHaveStock(boolean haveStock) {
        this.haveStock = haveStock;
    }

    public int getCartNum() {
        return cartNum;
    }

    /**
     * No bounds check, so a negative value or one above totalStock is stored as given.
     */
    public void setCartNum(int cartNum) {
        this.cartNum = cartNum;
    }

    public int getRepertory() {
        return repertory;
    }

    /**
     * repertory, totalStock and warning are independent ints; nothing compares repertory against
     * warning here.
     */
    public void setRepertory(int repertory) {
        this.repertory = repertory;
    }

    public int getWarning() {
        return warning;
    }

    public void setWarning(int warning) {
        this.warning = warning;
    }

    public float getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(float basePrice) {
        this.basePrice = basePrice;
    }

    public float getBasePriceMarket() {
        return basePriceMarket;
    }

    public void setBasePriceMarket(float basePriceMarket) {
        this.basePriceMarket = basePriceMarket;
    }

    public float getBaseWeight() {
        return baseWeight;
    }

    public void setBaseWeight(float baseWeight) {
        this.baseWeight = baseWeight;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getBrowse() {
        return browse;
    }

    public void setBrowse(int browse) {
        this.browse = browse;
    }

    public int getBrowsePerson() {
        return browsePerson;
    }

    public void setBrowsePerson(int browsePerson) {
        this.browsePerson = browsePerson;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Times are kept as strings and never parsed, so the format is whatever the setter received.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFreightId() {
        return freightId;
    }

    public void setFreightId(String freightId) {
        this.freightId = freightId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParaId() {
        return paraId;
    }

    public void setParaId(String paraId) {
        this.paraId = paraId;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getPriceIncre() {
        return priceIncre;
    }

    public void setPriceIncre(float priceIncre) {
        this.priceIncre = priceIncre;
    }

    public int getSale() {
        return sale;
    }

    public void setSale(int sale) {
        this.sale = sale;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getSpecIds() {
        return specIds;
    }

    public void setSpecIds(String specIds) {
        this.specIds = specIds;
    }

    public String getStatus() {
        return status;
    }

    /**
     * status is a free string; no set of allowed values is enforced.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public int getStockingTime() {
        return stockingTime;
    }

    public void setStockingTime(int stockingTime) {
        this.stockingTime = stockingTime;
    }
}
