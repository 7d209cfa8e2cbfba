package com.mivonex.android.message.push;

import java.util.HashMap;
import java.util.Map;

/**
 * Push payload of the custom system notifications: a non-chat push ("200") with the title shown
 * by CustomSystemMessageManager and the page to open ("jump", empty: the home page).
 */
public class DemoPushContentProvider {

    public static Map<String, Object> getCustomPayload() {
        Map<String, Object> payload = new HashMap<>();
        payload.put(DemoMixPushMessageHandler.MSG_TYPE, "200");
        payload.put("pushTitle", "系统通知");
        payload.put(DemoMixPushMessageHandler.JUMP, "");
        return payload;
    }
}
