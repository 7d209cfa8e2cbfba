/*
 * Draws a fixed text label as a textured square in an OpenGL ES scene. init compiles the shader
 * program and sets up the model matrix, and it must run before draw, which uses that program. Each
 * draw call renders the text into a bitmap, uploads it to a fresh texture and draws the square
 * through the view and projection matrices it is given. The texture is deleted again at the end of
 * the same call.
 */
package com.mivonex.android.plyManager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.opengl.GLES31;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import com.mivonex.android.R;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class MyDrawModel extends Model {

    protected FloatBuffer lineBuffer;
    protected int lineCount;

    protected FloatBuffer lineColorBuffer;
    float[] lineColor = {0.0f, 1.0f, 0.0f, 1.0f};

    private int mPositionHandle;
    private int mMVPMatrixHandle;
    private int mColorHandle;

    /**
     * Corners of a 50 by 50 square in the plane z = 20, in triangle-strip order: bottom-left,
     * bottom-right, top-left, top-right.
     */
    private float[] vertex = new float[]{
            -25, -25, 20,   25, -25, 20,    -25, 25, 20,   25, 25, 20,
    };

    /**
     * One (u, v) pair per corner. The u values run from 1 at x = -25 to 0 at x = 25, so the bitmap
     * is mirrored along x across the square. v goes from 0 at y = -25 to 1 at y = 25.
     */
    private float[] coord = new float[]{
            1, 0,    0, 0,   1, 1,    0, 1
    };

    @Override
    public void init(float voer_ground) {

        // Any program left from an earlier init is deleted before a new one is compiled, so
        // calling init again does not leave the old program alive in GL.
        if (GLES31.glIsProgram(glProgram1)) {
            GLES31.glDeleteProgram(glProgram1);
            glProgram1 = -1;
        }
        glProgram1 = Util.compileProgram1(R.raw.ply_point_cloud_vertex, R.raw.ply_single_color_fragment, new String[]{"a_Position"});
        initModelMatrix(voer_ground);
    }

    @Override
    public void initModelMatrix(float voer_ground) {
        initModelMatrix(voer_ground, 0, 180, 0);
    }


    @Override
    public void draw(float[] viewMtx, float[] projMtx, Light light, boolean is_ply) {
        GLES31.glUseProgram(glProgram1);

        // initialize matrice unform variables.
        int uMVPMatrixLoc = GLES31.glGetUniformLocation(glProgram1, "u_MVP");

        // initialize vertex attributes.
        int aPositionLoc = GLES31.glGetAttribLocation(glProgram1, "a_Position");
        GLES31.glGetUniformLocation(glProgram1, "u_PointThickness");
        int uSingleFragLoc = GLES31.glGetUniformLocation(glProgram1, "shaderFrag");
        int vColorLoc = GLES31.glGetAttribLocation(glProgram1, "vColor");

        GLES31.glGetUniformLocation(glProgram1, "u_TextureUnit");
        int aTextureCoordinatesLocation = GLES31.glGetAttribLocation(glProgram1, "a_TextureCoordinates");

        // Set configurations
        GLES31.glEnableVertexAttribArray(aPositionLoc);
        GLES31.glEnableVertexAttribArray(vColorLoc);

        // Copy matrices to GPU.
        if (is_ply) {
            // is_ply decides which inherited model matrix places the square, modelMatrix or
            // myModelMatrix. The chosen one is multiplied as view × model and then as projection ×
            // view-model.
            Matrix.multiplyMM(mvMatrix, 0, viewMtx, 0, modelMatrix, 0);
        } else {
            Matrix.multiplyMM(mvMatrix, 0, viewMtx, 0, myModelMatrix, 0);
        }
        Matrix.multiplyMM(mvpMatrix, 0, projMtx, 0, mvMatrix, 0);

        // Set MVP matrix.
        GLES31.glUniformMatrix4fv(uMVPMatrixLoc, 1, false, mvpMatrix, 0);

        GLES31.glUniform1i(uSingleFragLoc, 2);

        int[] textures = new int[1];
        // A new texture is created on every draw and deleted at its end, so no texture outlives a
        // frame. A generated name of 0 ends the draw before anything is drawn.
        GLES31.glGenTextures(1, textures, 0);
        if (textures[0] == 0) {

            return;
        }
        GLES31.glBindTexture(GLES31.GL_TEXTURE_2D, textures[0]);
        GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_WRAP_S,
                GLES31.GL_REPEAT);
        GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_WRAP_T,
                GLES31.GL_REPEAT);
        GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_MIN_FILTER,
                GLES31.GL_LINEAR);
        GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_MAG_FILTER,
                GLES31.GL_LINEAR);

        // Draw
        Bitmap bit = getTextBitmap();
        GLUtils.texImage2D(GLES31.GL_TEXTURE_2D, 0, bit, 0);
        // texImage2D has already copied the pixels into GL, so the bitmap can be freed here.
        bit.recycle();

        GLES31.glEnableVertexAttribArray(aTextureCoordinatesLocation);

        // Each float takes 4 bytes: the 12 vertex floats need 48 bytes and the 8
        // texture-coordinate floats need 32.
        FloatBuffer tex1Buffer = ByteBuffer.allocateDirect(vertex.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(vertex);
        // put leaves the position at the end of the buffer, and glVertexAttribPointer reads from
        // the current position, so it is reset to 0.
        tex1Buffer.position(0);
        FloatBuffer tex2Buffer = ByteBuffer.allocateDirect(coord.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(coord);
        tex2Buffer.position(0);
        GLES31.glVertexAttribPointer(aPositionLoc, 3, GLES31.GL_FLOAT, false, 0, tex1Buffer);
        GLES31.glVertexAttribPointer(aTextureCoordinatesLocation, 2, GLES31.GL_FLOAT, false, 0, tex2Buffer);
        GLES31.glDrawArrays(GLES31.GL_TRIANGLE_STRIP, 0, 4);


        GLES31.glDisableVertexAttribArray(aPositionLoc);
        GLES31.glDisableVertexAttribArray(vColorLoc);
        GLES31.glDisableVertexAttribArray(aTextureCoordinatesLocation);
        GLES31.glDeleteTextures(1, textures, 0);

    }

    /**
     * Makes a red bitmap of a fixed string at text size 20. It is as wide as the string's bounds
     * and as tall as the font's line.
     */
    private Bitmap getTextBitmap() {
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        paint.setTextSize(20);
        Paint.FontMetricsInt fm  = paint.getFontMetricsInt();
        int height = fm.bottom - fm.top;
        Rect bounds = new Rect();
        paint.getTextBounds("测试文字",0,"测试文字".length(),bounds);
        // The height comes from font metrics, bottom - top, not from the string's bounds. For
        // example, top = -19 and bottom = 5 give 24 rows.
        Bitmap bitmap = Bitmap.createBitmap(bounds.width(),height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The baseline sits at -ascent, so the ascent of the glyphs starts at row 0 of the bitmap.
        canvas.drawText("测试文字", 0 , -fm.ascent, paint);
        canvas.save();
        return bitmap;
    }

}
