package com.mivonex.android.utils;

import java.math.BigDecimal;

/**
 * Amounts arrive in fen (1/100 yuan) and are shown in yuan with two decimals, e.g. 1250 gives
 * "12.50". Callers split the result on ".".
 */
public class MoneyUtils {

    public static String changeF2Ys(Long amount) {
        return BigDecimal.valueOf(amount).divide(new BigDecimal(100)).setScale(2).toString();
    }

    public static String changeF2Ys(Integer amount) {
        return changeF2Ys(amount.longValue());
    }
}
