package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * Home banner. type "模块" opens a module, "分类" a category (categorys is "parentId,childId"
 * or one id), anything else opens linkSrc.
 */
public class BannerListBean extends BaseBen {
    private String type;
    private String moduleId;
    private String categorys;
    private String img;
    private String linkSrc;

    public String getType() {
        return type;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getCategorys() {
        return categorys;
    }

    public String getImg() {
        return img;
    }

    public String getLinkSrc() {
        return linkSrc;
    }
}
