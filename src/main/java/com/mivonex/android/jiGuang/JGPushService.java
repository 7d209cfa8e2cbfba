/*
 * JPush common service subclass that adds no behavior; all of its work stays in JCommonService.
 */
package com.mivonex.android.jiGuang;

import cn.jpush.android.service.JCommonService;

public class JGPushService extends JCommonService {
}
