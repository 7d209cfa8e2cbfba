package com.mivonex.android.plyManager;

import java.util.ArrayList;

/**
 * One measurement note to draw on the model: its kind ("distance", "angle" or "ThreeFiveEyes"),
 * the label text, the line type (0 line strip, 1 closed loop) and its points as x, y, z triples.
 * ModelRenderer reads {@link #points}; callers hand the points over as a list.
 */
public class LinePointAndTextEntity {
    public String note_type;
    public String text;
    public int type;
    public float[] points;

    private ArrayList<Float> pointsArrayList;

    public ArrayList<Float> getPointsArrayList() {
        return pointsArrayList;
    }

    /**
     * Keeps the list and copies it into {@link #points}.
     */
    public void setPointsArrayList(ArrayList<Float> pointsArrayList) {
        this.pointsArrayList = pointsArrayList;
        points = new float[pointsArrayList.size()];
        for (int i = 0; i < points.length; i++) {
            points[i] = pointsArrayList.get(i);
        }
    }
}
