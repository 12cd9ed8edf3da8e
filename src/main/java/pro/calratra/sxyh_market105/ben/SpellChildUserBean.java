package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * A user of a group order. The app reads nothing of it.
 */
public class SpellChildUserBean extends BaseBen {
}
