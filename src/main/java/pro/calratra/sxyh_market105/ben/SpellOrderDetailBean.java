/*
 * Holds the detail of one spell order: ids, status, money amounts, a freight choice, a receipt
 * address, the linked order, and two lists of lines. Each field is a plain value with a getter and
 * setter, and there are no checks. Id fields sit next to the objects they seem to name, freightId
 * beside freightManage and orderId beside order, and nothing keeps them equal.
 */
package pro.calratra.sxyh_market105.ben;

import java.util.List;

import pro.calratra.sxyh_market105.base.BaseBen;

public class SpellOrderDetailBean extends BaseBen {
    private String id;
    /**
     * A single string, not a list; it is not split here.
     */
    private String carIds;
    private String createTime;
    private String freightId;
    /**
     * restPrice, totalMoney and totalNum are stored separately; none is computed from the others
     * or from cartVos.
     */
    private float restPrice;
    private String orderId;
    private String userId1;
    private String status;
    private float totalMoney;
    private int totalNum;
    /**
     * A long with no unit stated here; it defaults to 0 when never set.
     */
    private long lastTime;
    private FreightBean freightManage;
    private AddressBean receipt;
    /**
     * userId1 and userVo1 are independent fields; setting one does not update the other.
     */
    private SpellChildUserBean userVo1;
    private OrderListBean order;
    /**
     * Despite the name, this list holds SpellCartsBean lines (quantity, spec ids, spu id), while
     * cartVos holds SpellGoodsListBean.
     */
    private List<SpellCartsBean> userVos;
    private List<SpellGoodsListBean> cartVos;

    public List<SpellGoodsListBean> getCartVos() {
        return cartVos;
    }

    /**
     * Stores the caller's list reference without copying, so later edits to that list show through
     * getCartVos.
     */
    public void setCartVos(List<SpellGoodsListBean> cartVos) {
        this.cartVos = cartVos;
    }

    public FreightBean getFreightManage() {
        return freightManage;
    }

    public void setFreightManage(FreightBean freightManage) {
        this.freightManage = freightManage;
    }

    public AddressBean getReceipt() {
        return receipt;
    }

    public void setReceipt(AddressBean receipt) {
        this.receipt = receipt;
    }

    public String getCarIds() {
        return carIds;
    }

    public void setCarIds(String carIds) {
        this.carIds = carIds;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public float getRestPrice() {
        return restPrice;
    }

    public void setRestPrice(float restPrice) {
        this.restPrice = restPrice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public float getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(float totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public String getUserId1() {
        return userId1;
    }

    public void setUserId1(String userId1) {
        this.userId1 = userId1;
    }

    public OrderListBean getOrder() {
        return order;
    }

    public void setOrder(OrderListBean order) {
        this.order = order;
    }

    public SpellChildUserBean getUserVo1() {
        return userVo1;
    }

    public void setUserVo1(SpellChildUserBean userVo1) {
        this.userVo1 = userVo1;
    }

    /**
     * Returns the SpellCartsBean list; it is null until setUserVos is called.
     */
    public List<SpellCartsBean> getUserVos() {
        return userVos;
    }

    public void setUserVos(List<SpellCartsBean> userVos) {
        this.userVos = userVos;
    }
}
