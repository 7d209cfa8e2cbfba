/*
 * Base class for a drawable 3D model. adjustMaxMin grows a bounding box point by point, and init
 * then builds modelMatrix, which centers, scales and rotates the model so its largest extent fits
 * the given bound size. The renderer hands over line and face annotations, which are copied into
 * Vector lists, and drawFont uploads a label bitmap into a texture before a draw. initData,
 * putVertexBuffer, shapeChangeData and clear are empty hooks that subclasses may override.
 */
package com.mivonex.android.plyManager;

import android.graphics.Bitmap;
import android.opengl.GLES31;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Vector;

public abstract class Model {

	protected static final int BYTES_PER_FLOAT = 4;
    protected static final int COORDS_PER_VERTEX = 3;
    protected int glProgram1 = -1;
    protected float[] modelMatrix = new float[16];
    protected float[] myModelMatrix;
    protected float[] mvMatrix = new float[16];
    protected float[] mvpMatrix = new float[16];
    /**
     * The setters refill these Vectors in place, so the list objects held here keep their
     * identity.
     */
    protected Vector<LineEntity> lineEntityArrayList=new Vector<>();
    protected Vector<FaceEntity> faceEntityArrayList=new Vector<>();
    /**
     * The bounds start as inverted extremes, so the first adjustMaxMin call sets both max and min
     * to that point.
     */
    protected float maxX = -Float.MAX_VALUE;
    protected float maxY = -Float.MAX_VALUE;
    protected float maxZ = -Float.MAX_VALUE;
    protected float minX = Float.MAX_VALUE;
    protected float minY = Float.MAX_VALUE;
    protected float minZ = Float.MAX_VALUE;
    private String title = "";
    private int fontTexture = 0;

    // Model offset
    protected float centerMassX;
    protected float centerMassY;
    protected float centerMassZ;
    protected float floorOffset;
    public String filePath = "";
    protected PlyModelInitFaceCallback plyModelInitFaceCallback;
    public void init(float boundSize) {
        initModelMatrix(boundSize);
    }

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    /**
     * Empty hook here; it is declared to throw so an override may fail while reading the stream.
     */
    public void initData(InputStream buf, String plyName) throws Exception {

    }
    protected void initModelMatrix(float boundSize) {
        initModelMatrix(boundSize, 0f, 0f, 0f);
    }

    /**
     * Each call post-multiplies the matrix, so a vertex is first shifted by minus the center of
     * mass, then scaled, then rotated about Z, Y and X in that order. The bounds must already be
     * filled, because the scale is taken from them.
     */
    protected void initModelMatrix(float boundSize, float rotateX, float rotateY, float rotateZ) {
        Matrix.setIdentityM(modelMatrix, 0);
        Matrix.rotateM(modelMatrix, 0, rotateX, 1, 0, 0);
        Matrix.rotateM(modelMatrix, 0, rotateY, 0, 1, 0);
        Matrix.rotateM(modelMatrix, 0, rotateZ, 0, 0, 1);
        scaleModelMatrixToBounds(boundSize);
        Matrix.translateM(modelMatrix, 0, -centerMassX, -centerMassY, -centerMassZ);
    }

    /**
     * Keeps the caller's array itself, not a copy.
     */
    public void setMyModelMatrix(float[] myModelMatrix) {
        this.myModelMatrix=myModelMatrix;
    }

    public  abstract void draw(float[] view,float[] perspective, Light light,boolean isMyself);
    protected void adjustMaxMin(float x, float y, float z) {
        if (x > maxX) {
            maxX = x;
        }
        if (y > maxY) {
            maxY = y;
        }
        if (z > maxZ) {
            maxZ = z;
        }
        if (x < minX) {
            minX = x;
        }
        if (y < minY) {
            minY = y;
        }
        if (z < minZ) {
            minZ = z;
        }
    }
    public void shapeChangeData(ArrayList<ShapeDataEntity> array){

    }

    /**
     * Largest extent divided by the bound size: spans of 100, 40 and 20 on X, Y and Z with a bound
     * size of 50 give 2.
     */
    protected float getBoundScale(float boundSize) {
        float xRange = (maxX - minX) / boundSize;
        float yRange = (maxY - minY) / boundSize;
        float zRange = (maxZ - minZ) / boundSize;
        float boundScale = (yRange > xRange) ? yRange : xRange;
        boundScale = (zRange > boundScale) ? zRange : boundScale;
        return boundScale;
    }

    private void scaleModelMatrixToBounds(float boundSize) {
        float boundScale = getBoundScale(boundSize);
        // The reciprocal, 0.5 in that example, makes the largest span equal the bound size; a
        // scale of 0, as from a single point, skips the step to avoid dividing by zero.
        if (boundScale != 0) {
            boundScale = 1 / boundScale;
            Matrix.scaleM(modelMatrix, 0, boundScale, boundScale, boundScale);
        }
    }
    public void putVertexBuffer(float[] data){

    }
    /**
     * Copies the entries, so the caller may clear and refill its own list afterwards without
     * touching this model's copy.
     */
    public void setLineEntityArrayList(ArrayList<LineEntity> list){
        lineEntityArrayList.clear();
        lineEntityArrayList.addAll(list);
    }
    public void setFaceEntityArrayList(ArrayList<FaceEntity> list){
        faceEntityArrayList.clear();
        faceEntityArrayList.addAll(list);
    }
    public void setPlyModelInitFaceCallback(PlyModelInitFaceCallback plyModelInitFaceCallback){
        this.plyModelInitFaceCallback=plyModelInitFaceCallback;
    }
    public interface PlyModelInitFaceCallback{
        void onRefreshData();
    }
    /**
     * Creates a new texture name on every call, deleting the one from the previous call, and leaves
     * it bound to GL_TEXTURE_2D for the draw that follows. A recycled bitmap is skipped, leaving
     * that texture with no image.
     */
    protected void drawFont(Bitmap bitmap){

        int[] textures = new int[1];

        // Deleting first means only one label texture is alive at a time.
        if (fontTexture != 0) {
            GLES31.glDeleteTextures(1, new int[]{fontTexture}, 0);
            fontTexture = 0;
        }
        GLES31.glGenTextures(1, textures, 0);
        fontTexture = textures[0];

        if (textures[0]!=0){
            //绑定纹理
            GLES31.glBindTexture(GLES31.GL_TEXTURE_2D, textures[0]);
            //GL_TEXTURE_MIN_FILTER:缩小过滤为最近点
            GLES31.glTexParameterf(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_MIN_FILTER,GLES31.GL_NEAREST);
            //GL_TEXTURE_MAG_FILTER:放大过滤为线性
            GLES31.glTexParameterf(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_MAG_FILTER, GLES31.GL_LINEAR);
            //设置环绕方向S，截取纹理坐标到[1/2n,1-1/2n]。将导致永远不会与border融合
            GLES31.glTexParameterf(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_WRAP_S, GLES31.GL_CLAMP_TO_EDGE);
            //设置环绕方向T，截取纹理坐标到[1/2n,1-1/2n]。将导致永远不会与border融合
            GLES31.glTexParameterf(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_WRAP_T, GLES31.GL_CLAMP_TO_EDGE);

            //根据以上指定的参数，生成一个2D纹理
            try {
                // texImage2D uploads level 0 in the bitmap's own format; any exception is printed
                // and the texture is kept.
                if(!bitmap.isRecycled()) {
                    GLUtils.texImage2D(GLES31.GL_TEXTURE_2D, 0, bitmap, 0);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    public  void clear(){

    };
}
