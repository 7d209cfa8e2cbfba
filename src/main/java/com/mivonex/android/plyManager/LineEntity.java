/*
 * Holds one measurement line for drawing: its vertex and RGBA color buffers, a label position and
 * a label bitmap drawn from text. ModelRenderer.drawLine fills the buffers and the label position
 * and calls setFontText, which rebuilds the bitmap along with the fontWidth and fontHeight derived
 * from it.
 */
package com.mivonex.android.plyManager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextPaint;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class LineEntity {
    public int type = 0;
    public int fontWidth = 0;
    public int fontHeight = 0;
    public float fontX;
    public float fontY;
    public float fontZ1;
    public float fontZ2;
    public float fontZ3;
    public float fontZ4;
    public FloatBuffer lineBuffer;
    public FloatBuffer lineColorBuffer;
    public FloatBuffer fontVertexBuffer;
    public FloatBuffer fontTextureBuffer;
    public int linePointCount;
    private float[] texture = {// 四个角的纹理坐标(u,v)
            0f, 1f, 0f, 0f, 1f, 1f, 1f, 0f};

    {
        // Runs for each instance before the constructor body: 8 floats take 32 bytes, and the
        // position is reset to 0 so GL reads from the first pair.
        fontTextureBuffer = ByteBuffer.allocateDirect(4 * texture.length)
                .order(ByteOrder.nativeOrder()).asFloatBuffer().put(texture);
        fontTextureBuffer.position(0);
    }

    public String note_type;
    private String text;
    public Bitmap bitmap;

    /**
     * A second call replaces the text, bitmap, fontWidth and fontHeight together.
     */
    public void setFontText(String text) {
        this.text = text;
        bitmap = getTextBitmap(text);
    }

    public String getText() {
        return text;
    }

    private Bitmap getTextBitmap(String str) {

        TextPaint paint = new TextPaint();
        paint.setTextSize(50f);
        paint.setColor(Color.parseColor("#00FBE4"));
        int w = Math.max(1, (int) Math.ceil(paint.measureText(str)));
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Height spans font top to bottom, and drawing at baseline |ascent| keeps glyph tops
        // inside. An empty string measures 0 wide, so width is kept at least 1 because
        // createBitmap rejects a zero width.
        int h = (int) Math.ceil(Math.abs(fm.bottom) + Math.abs(fm.top));
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawText(str, 0, Math.abs(fm.ascent), paint);
        Matrix matrix = new Matrix();
        // A scale of (-1, 1) mirrors the text horizontally into a new bitmap.
        matrix.setScale(-1, 1);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        // Label size is the pixel size divided by 6 with integer division, so a bitmap 130 px wide
        // gives fontWidth 21.
        fontWidth = w / 6;
        fontHeight = h / 6;
        return bitmap;
    }
}
