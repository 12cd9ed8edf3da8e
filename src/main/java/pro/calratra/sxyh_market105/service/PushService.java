/*
 * Subclasses the JPush common service unchanged, so all behavior comes from JCommonService.
 */
package pro.calratra.sxyh_market105.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
