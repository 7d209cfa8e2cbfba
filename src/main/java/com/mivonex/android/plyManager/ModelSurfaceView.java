package com.mivonex.android.plyManager;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * Shows one Model through a {@link ModelRenderer} on an OpenGL ES 3 surface. It draws only when
 * asked (RENDERMODE_WHEN_DIRTY). One finger turns the model; two fingers pan it and pinch to
 * zoom. The data methods hand over to the renderer and ask for a new frame.
 */
public class ModelSurfaceView extends GLSurfaceView {

    private final ModelRenderer renderer;

    /** Where the last move event was: the finger, or the middle of the first two fingers. */
    private float previousX;
    private float previousY;
    /** Distance between the first two fingers at the last move event. */
    private float previousSpacing;
    /** Set when a finger goes down or up: the next move only records where the fingers are. */
    private boolean restart;

    public ModelSurfaceView(Activity context, Model model) {
        super(context);
        setEGLContextClientVersion(3);
        // RGBA with a depth buffer on a translucent surface: the renderer clears to alpha 0 so
        // what lies behind the view shows where the model is not drawn, and it depth-tests.
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        renderer = new ModelRenderer(model);
        setRenderer(renderer);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                previousX = event.getX();
                previousY = event.getY();
                restart = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // The number of fingers changes, so the next move starts from where they are then.
                restart = true;
                break;
            case MotionEvent.ACTION_MOVE:
                boolean oneFinger = event.getPointerCount() == 1;
                float x = oneFinger ? event.getX() : (event.getX(0) + event.getX(1)) / 2;
                float y = oneFinger ? event.getY() : (event.getY(0) + event.getY(1)) / 2;
                float spacing = oneFinger ? 0 : spacing(event);
                final float dx = x - previousX;
                final float dy = y - previousY;
                final float scale = previousSpacing == 0 ? 0 : spacing / previousSpacing;
                previousX = x;
                previousY = y;
                previousSpacing = spacing;
                if (restart) {
                    restart = false;
                    break;
                }
                if (oneFinger) {
                    // An up or down drag turns about the x axis, a sideways drag about the y axis.
                    queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            renderer.rotate(dy, dx);
                        }
                    });
                } else {
                    // Fingers moving apart give a ratio above 1, which brings the camera closer.
                    queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            renderer.translate(dx, dy, scale);
                        }
                    });
                }
                requestRender();
                break;
            default:
                break;
        }
        return true;
    }

    private static float spacing(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /** Replaces all vertex positions (x, y, z per vertex). */
    public void putVertexBuffer(float[] vertexBuffer) {
        renderer.putVertexBuffer(vertexBuffer);
        requestRender();
    }

    /** Moves the listed vertices. */
    public void shapeChangeData(ArrayList<ShapeDataEntity> array) {
        renderer.shapeChangeData(array);
        requestRender();
    }

    /** Takes the camera (view matrix), model matrix and perspective from the other side of a call. */
    public void networkMark(float[] view, float[] model, float fovy, float near, float far) {
        renderer.networkMark(view, model, fovy, near, far);
        requestRender();
    }

    /** Draws the distance and angle notes with their labels. */
    public void drawLine(ArrayList<LinePointAndTextEntity> list) {
        renderer.drawLine(list);
        requestRender();
    }

    /** Draws the translucent faces of the three-courts-five-eyes notes. */
    public void drawFace(ArrayList<LinePointAndTextEntity> list) {
        renderer.drawFace(list);
        requestRender();
    }
}
