/*
 * Holds only the module id, which cannot be changed through this class once the object exists.
 */
package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * Home goods module.
 */
public class HomeModelBean extends BaseBen {
    private String id;

    public String getId() {
        return id;
    }
}
