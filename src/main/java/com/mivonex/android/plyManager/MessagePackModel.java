/*
 * Public-field data holder with default header values, one nested HandShapeMessagePackModel, a
 * list of DeformDataMessagePackModel objects that each carry a byte array and integers, and a
 * string field.
 */
package com.mivonex.android.plyManager;

import java.util.ArrayList;

public class MessagePackModel {
    public String mh = "";
    public int ver = 0;
    public int s_id = 0;
    public int mt = 0;
    public HandShapeMessagePackModel ct;
    public ArrayList<DeformDataMessagePackModel> cts;
    public String ctString = "";

    public static class HandShapeMessagePackModel {
        public int d_id = 0;

        public int c_info = 0;
    }

    public static class DeformDataMessagePackModel {
        public int f = 0;
        public byte[] d;
        public int id0 = 0;
        public int id1 = 0;
    }
}
