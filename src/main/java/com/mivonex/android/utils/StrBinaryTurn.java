package com.mivonex.android.utils;

/**
 * Turns the 4-byte words of the model messages into numbers. The words are little-endian, the
 * same byte order as ProtocolByteTools.byteArrayToIntLow.
 */
public class StrBinaryTurn {

    /**
     * The IEEE 754 float in the first four bytes, lowest byte first: {0, 0, 0x80, 0x3F} is 1.0.
     */
    public static float getFloat(byte[] b4) {
        int bits = (b4[0] & 0xFF)
                | (b4[1] & 0xFF) << 8
                | (b4[2] & 0xFF) << 16
                | (b4[3] & 0xFF) << 24;
        return Float.intBitsToFloat(bits);
    }
}
