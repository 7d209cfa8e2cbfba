package com.mivonex.android.plyManager;

/**
 * Byte helpers for the model messages, whose numbers are little-endian.
 */
public class ProtocolByteTools {

    /**
     * The int in the first four bytes, lowest byte first: {1, 0, 0, 0} is 1, {0, 1, 0, 0} is 256.
     */
    public static int byteArrayToIntLow(byte[] b4) {
        return (b4[0] & 0xFF)
                | (b4[1] & 0xFF) << 8
                | (b4[2] & 0xFF) << 16
                | (b4[3] & 0xFF) << 24;
    }
}
