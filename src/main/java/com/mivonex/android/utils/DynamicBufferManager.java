package com.mivonex.android.utils;

/**
 * A byte buffer that grows as data is written. Buffer holds the bytes, of which the first
 * DataCount are data.
 */
public class DynamicBufferManager {
    public byte[] Buffer;
    public int DataCount;

    public DynamicBufferManager(int capacity) {
        Buffer = new byte[capacity];
        DataCount = 0;
    }

    /**
     * Appends len bytes of src from off. When they do not fit the buffer is doubled, or grown to
     * just fit if doubling is not enough.
     */
    public void WriteBuffer(byte[] src, int off, int len) {
        int needed = DataCount + len;
        if (needed > Buffer.length) {
            byte[] bigger = new byte[Math.max(needed, Buffer.length * 2)];
            System.arraycopy(Buffer, 0, bigger, 0, DataCount);
            Buffer = bigger;
        }
        System.arraycopy(src, off, Buffer, DataCount, len);
        DataCount = needed;
    }

    /** Empties the buffer; the next write starts at the beginning. */
    public void Clear() {
        DataCount = 0;
    }
}
