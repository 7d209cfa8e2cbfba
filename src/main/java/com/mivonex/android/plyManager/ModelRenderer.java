/*
 * GLSurfaceView renderer that holds camera state for one Model and forwards annotation data to it.
 * translate and rotate change the pan, zoom distance and angles and rebuild viewMatrix through
 * updateViewMatrix, while networkMark overwrites the view, projection and model matrix with
 * supplied values. drawLine and drawFace turn point lists into direct float buffers for the model.
 * The surface callbacks set GL state, the viewport and the initial camera, and onDrawFrame passes
 * the matrices and the needsRedraw flag to Model.draw.
 */
package com.mivonex.android.plyManager;

import android.opengl.GLES31;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import com.mivonex.android.utils.LogUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class ModelRenderer implements GLSurfaceView.Renderer {


    private static final float MODEL_BOUND_SIZE = 50.0f;

    public static final float Z_NEAR = 2f;

    public static final float Z_FAR = 500f;

    private float ratio;

    /**
     * Built from the homogeneous point (0, 0, Z_FAR, 1) and passed to every draw call.
     */
    private final Light light = new Light(new float[]{0, 0, Z_FAR, 1});

    private final float[] projectionMatrix = new float[16];

    private final float[] viewMatrix = new float[16];


    // 传给 draw 的标志：本地手势操作后为 true，networkMark 后为 false
    private boolean needsRedraw = true;

    // 模型渲染对象
    private Model plyModel;

    //模型平移，旋转的角度
    private float translateX, translateY, translateZ, rotateAngleX, rotateAngleY;
/**
 * Shared buffers that each drawLine or drawFace clears and refills before the model copies their
 * contents.
 */
ArrayList<LineEntity> listLine=new ArrayList<>();
    ArrayList<FaceEntity> listFace=new ArrayList<>();
    public ModelRenderer(Model plyModel) {
        this.plyModel = plyModel;
    }
    /**
     * Each element of view is copied over viewMatrix, so view may hold at most 16 floats. ratio
     * comes from onSurfaceChanged and is 0 until that has run. The model array is passed on by
     * reference.
     */
    public void networkMark(float[] view,float[] model,float perspective, float near, float far){
        needsRedraw = false;
        for (int i=0;i<view.length;i++){
            viewMatrix[i]=view[i];
        }
        //配置透视投影的mat4矩阵。
        Matrix.perspectiveM(projectionMatrix, 0, perspective, ratio, near, far);
        if (plyModel!=null){
            plyModel.setMyModelMatrix(model);
        }
    }

    /**
     * 传入画面的数据
     *
     * @param list
     */
    public void drawFace(ArrayList<LinePointAndTextEntity> list) {
        // One RGBA value is repeated per vertex: 9 point floats make 3 vertices and therefore 12
        // color floats.
        ArrayList<Float> list1 = new ArrayList<>();
            list1.add(0f);
            list1.add(251f);
            list1.add(228f);
            list1.add(0.1f);
        listFace.clear();
        for (LinePointAndTextEntity entity : list) {
            float[] points = entity.points;

            if(points.length<3) return;
            FaceEntity entity1=new FaceEntity();
            entity1.faceVertexBuffer = ByteBuffer.allocateDirect(points.length * 4)
                    .order(ByteOrder.nativeOrder()).asFloatBuffer();
            entity1.faceVertexBuffer.put(points).position(0);
            ArrayList<Float> list2 = new ArrayList<>();
            for (int i=0;i<points.length/3;i++){
                list2.addAll(list1);
            }
            float[] colors = new float[list2.size()];
            for (int i = 0; i < list2.size(); i++) {
                colors[i] = list2.get(i);
            }

            entity1.faceColorBuffer = ByteBuffer.allocateDirect(colors.length * 4)
                    .order(ByteOrder.nativeOrder()).asFloatBuffer();
            entity1.faceColorBuffer.put(colors).position(0);

            listFace.add(entity1);
        }
        if (plyModel!=null){
            plyModel.setFaceEntityArrayList(listFace);
        }
    }
    public void drawLine(ArrayList<LinePointAndTextEntity> list) {
        ArrayList<Float> list1 = new ArrayList<>();
            list1.add(0f);
            list1.add(251f);
            list1.add(228f);
            list1.add(1f);
        listLine.clear();
        for (LinePointAndTextEntity entity : list) {
            float[] points = entity.points;

            if(points.length<3) return;
            ArrayList<Float> list2 = new ArrayList<>();
            for (int i=0;i<points.length/3;i++){
                list2.addAll(list1);
            }
            float[] colors = new float[list2.size()];
            for (int i = 0; i < list2.size(); i++) {
                colors[i] = list2.get(i);
            }
            LineEntity lineEntity=new LineEntity();
            lineEntity.lineBuffer = ByteBuffer.allocateDirect(points.length * 4)
                    .order(ByteOrder.nativeOrder()).asFloatBuffer();

            lineEntity.lineBuffer.put(points).position(0);

            lineEntity.lineColorBuffer = ByteBuffer.allocateDirect(colors.length * 4)
                    .order(ByteOrder.nativeOrder()).asFloatBuffer();
            lineEntity.lineColorBuffer.put(colors).position(0);

            lineEntity.setFontText(entity.text);
            lineEntity.note_type=entity.note_type;
            lineEntity.linePointCount=points.length/3;
            // note_type must not be null here. A distance label sits at the midpoint of the first
            // and last vertex in X and Y and takes the last vertex's Z, so a first vertex of
            // (0,0,1) and a last of (4,2,3) give (2, 1, 3).
            if (lineEntity.note_type.equals("distance")) {
                //数组默认从0开始
                float z0 = points[0];
                float z = points[1];
                float g0 = points[2];
                float z1 = points[points.length - 3];
                float z2 = points[points.length - 2];
                float z3 = points[points.length - 1];
                lineEntity.fontX = (z1 + z0) / 2;
                lineEntity.fontY = (z2 + z) / 2;
                lineEntity.fontZ1 = z3;
                lineEntity.fontZ2 = lineEntity.fontZ1;
                lineEntity.fontZ3 = lineEntity.fontZ1;
                lineEntity.fontZ4 = lineEntity.fontZ1;
            }
            // An angle label sits on the second-to-last vertex, so at least two vertices are
            // needed; the text is then rebuilt with a degree sign.
            if (lineEntity.note_type.equals("angle")) {
                float z1 = points[points.length - 6];
                float y1 = points[points.length - 5];
                float z2 = points[points.length - 4];
                lineEntity.fontX = z1;
                lineEntity.fontY = y1;
                lineEntity.fontZ1 = z2;
                lineEntity.fontZ2 = lineEntity.fontZ1;
                lineEntity.fontZ3 = lineEntity.fontZ1;
                lineEntity.fontZ4 = lineEntity.fontZ1;
                lineEntity.setFontText(entity.text+"°");
            }
            lineEntity.type=entity.type;
            listLine.add(lineEntity);
        }
        if (plyModel!=null){
            plyModel.setLineEntityArrayList(listLine);
        }
    }

    public void putVertexBuffer(float[] vertexBuffer) {
        if (plyModel != null) {
            LogUtils.e("dddss","dddss");
            plyModel.putVertexBuffer(vertexBuffer);
        }else {
            LogUtils.e("ddd", "ddd");
        }
    }

    public void shapeChangeData(ArrayList<ShapeDataEntity> array) {
        if (plyModel != null) {
            plyModel.shapeChangeData(array);
        }
    }

    /**
     * Panning moves a quarter of the drag, so an f0 of 8 adds 2 to translateX. f2 divides the
     * eye's Z distance as a zoom factor, so -110 divided by 1.1 gives -100 and brings the eye
     * closer; an f2 of 0 leaves the distance unchanged.
     */
    public void translate(float f0, float f1, float f2) {
        needsRedraw = true;
        //通过移动的距离计算出在模型上移动的距离
        translateX += f0 * 1f * 0.25f;
        translateY += f1 * 1f * 0.25f;

        if (f2 != 0) {
            translateZ /= f2;
        }

        updateViewMatrix();
    }

    public void translate(float f0) {
        needsRedraw = true;

        if (f0 != 0) {
            translateZ /= f0;
        }

        updateViewMatrix();
    }

    public void rotate(float xRotate, float yRotate) {
        needsRedraw = true;
        // Half a degree per unit of movement with the sign inverted: an xRotate of 10 lowers
        // rotateAngleX by 5.
        rotateAngleX -= xRotate * 0.5f;
        rotateAngleY -= yRotate * 0.5f;
        updateViewMatrix();

    }

    /**
     * The eye sits at (0, 0, translateZ) and looks at the origin with Y up. The pan and rotations
     * are post-multiplied, so model points are rotated about Y, then about X, then panned.
     */
    private void updateViewMatrix() {
        // 设置相机位置(视矩阵)
        Matrix.setLookAtM(viewMatrix, 0, 0, 0, translateZ, 0f, 0f, 0f, 0f, 1f, 0f);
        // 平移
        Matrix.translateM(viewMatrix, 0, -translateX, -translateY, 0);

        // 旋转
        Matrix.rotateM(viewMatrix, 0, rotateAngleX, 1, 0, 0);
        Matrix.rotateM(viewMatrix, 0, rotateAngleY, 0, 1, 0);

    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (plyModel == null) {
            return;
        }
        // Exceptions from draw are printed so that the next frame still runs.
        try {
            plyModel.draw(viewMatrix, projectionMatrix, light, needsRedraw);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES31.glViewport(0, 0, width, height);
        // Aspect ratio used both by frustumM here and by perspectiveM in networkMark; at the near
        // plane the frustum spans -ratio to ratio horizontally and -1 to 1 vertically.
        ratio = (float) width / height;
        //配置透视投影的mat4矩阵。
        Matrix.frustumM(projectionMatrix, 0, -ratio, ratio, -1, 1, Z_NEAR, Z_FAR);
        // The camera is reset on every size change; a PlyModel starts turned 180 degrees about X
        // only, and any other model about both X and Y.
        if (plyModel instanceof PlyModel) {
            rotateAngleX = 180;
            rotateAngleY = 0;
            translateX = 0.0f;
            translateY = 0.0f;
        } else {
            rotateAngleX = 180;
            rotateAngleY = 180;
            translateX = 0.0f;
            translateY = 0.0f;
        }

        // The eye starts 110 units from the origin on negative Z, between Z_NEAR and Z_FAR.
        translateZ = -110f;

        updateViewMatrix();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        //透明背景
        GLES31.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);

        //容许深度调用
        GLES31.glEnable(GLES31.GL_DEPTH_TEST);

        // Source-alpha blending, so fragments with alpha below 1 mix with what is already drawn.
        GLES31.glEnable(GLES31.GL_BLEND);
        GLES31.glBlendFunc(GLES31.GL_SRC_ALPHA, GLES31.GL_ONE_MINUS_SRC_ALPHA);

        // 图形开始绘制
        if (plyModel != null) {
            // Model.init runs here, once the GL context exists, to build the model matrix from the
            // model's bounds.
            plyModel.init(MODEL_BOUND_SIZE);
        }
    }
}
