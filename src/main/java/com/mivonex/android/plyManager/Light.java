package com.mivonex.android.plyManager;

/**
 * A point light given as a homogeneous position {x, y, z, w}; handed to every Model.draw.
 */
public class Light {
    public final float[] position;

    public Light(float[] position) {
        this.position = position;
    }
}
