package com.mivonex.android.utils;

import java.util.UUID;

/**
 * Unique ids for upload sessions, e.g. "3f2a...-photos" as a Session-ID header.
 */
public class OnlyIdUtils {

    public static String next() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
