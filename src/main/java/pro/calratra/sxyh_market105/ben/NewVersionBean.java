package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * App version. url is relative to the server base; obliged "ENABLE" forces the update.
 */
public class NewVersionBean extends BaseBen {
    private String versionNum;
    private String url;
    private String modifyNote;
    private String obliged;

    public String getVersionNum() {
        return versionNum;
    }

    public String getUrl() {
        return url;
    }

    public String getModifyNote() {
        return modifyNote;
    }

    public String getObliged() {
        return obliged;
    }
}
