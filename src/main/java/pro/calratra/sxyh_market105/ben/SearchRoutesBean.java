package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * Google Directions reply. The app reads nothing of it.
 */
public class SearchRoutesBean extends BaseBen {
}
