package com.mivonex.android.plyManager;

/**
 * One moved vertex of a shape change: the vertex number in the PLY and its new x, y and z.
 * The models write it into their vertex array at index * 3.
 */
public class ShapeDataEntity {
    private int index;
    private float x;
    private float y;
    private float z;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getZ() {
        return z;
    }

    public void setZ(float z) {
        this.z = z;
    }
}
