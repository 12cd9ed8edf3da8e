/*
 * An empty subclass of BaseBen that adds no fields or methods of its own.
 */
package pro.calratra.sxyh_market105.http;

import pro.calratra.sxyh_market105.base.BaseBen;

public class BaseReqestBean extends BaseBen {
}
