/*
 * Holds one filled face: vertex positions and matching per-vertex RGBA colors.
 */
package com.mivonex.android.plyManager;

import java.nio.FloatBuffer;

public class FaceEntity {
    public FloatBuffer faceVertexBuffer;
    public FloatBuffer faceColorBuffer;
}
