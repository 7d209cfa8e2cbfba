// Stand-in for the Heytap (OPPO) push SDK (com.heytap.msp.push), written for this project; there is no Heytap push service here.
package com.heytap.msp.push;

import android.content.Context;
import android.util.Log;

/** Entry point of the OPPO push SDK. Without the Heytap service there is nothing to start; init only logs when asked to. */
public final class HeytapPushManager {

    private HeytapPushManager() {
    }

    public static void init(Context context, boolean needLog) {
        if (needLog) {
            Log.d("HeytapPushManager", "init: no Heytap push service here, push stays off");
        }
    }
}
