// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode), written for this project.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.TypedValue;

/** Small helpers of the QR code library. */
public final class BGAQRCodeUtil {

    private BGAQRCodeUtil() {
    }

    /** Converts dp to whole pixels for this device. */
    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }
}
