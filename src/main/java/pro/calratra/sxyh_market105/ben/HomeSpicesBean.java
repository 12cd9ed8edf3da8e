package pro.calratra.sxyh_market105.ben;

import java.util.ArrayList;
import java.util.List;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * Category. The client hangs sub categories into childSpices; select is client-only and
 * empty marks a blank cell that only pads the home grid.
 */
public class HomeSpicesBean extends BaseBen {
    private String id;
    private String name;
    private String img;
    private String parentId;
    /**
     * 0 for a top level category.
     */
    private int level;
    private List<HomeSpicesBean> childSpices = new ArrayList<>();
    private List<GoodsDetailBean> spuVos;
    private boolean select;
    private boolean empty;

    public HomeSpicesBean() {
    }

    public HomeSpicesBean(String name, boolean empty) {
        this.name = name;
        this.empty = empty;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getParentId() {
        return parentId;
    }

    public int getLevel() {
        return level;
    }

    public List<HomeSpicesBean> getChildSpices() {
        return childSpices;
    }

    public List<GoodsDetailBean> getSpuVos() {
        return spuVos;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isEmpty() {
        return empty;
    }
}
