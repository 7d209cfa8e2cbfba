package com.mivonex.android.plyManager;

/**
 * One point of a measurement note, in model coordinates. The notes JSON gives the numbers as
 * strings ("x":"150"); Gson reads those into the floats.
 */
public class Vertex {

    private float x;

    private float y;

    private float z;

    public void setX(float x) {
        this.x = x;
    }

    public float getX() {
        return x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }

    public void setZ(float z) {
        this.z = z;
    }

    public float getZ() {
        return z;
    }
}
