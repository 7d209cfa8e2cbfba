/*
 * Loads an ASCII PLY-style model and renders it with OpenGL ES 3.1. initData parses the header for
 * vertex and face counts, then reads every vertex line into position and 0–1 color arrays while
 * tracking bounds and the centroid. Face index lines are read afterwards on a background thread
 * that keeps using the same reader, so nothing else may read from it once readText returns. init
 * must then run on the GL thread to build the program and the buffers. draw shows points until the
 * face thread sets isLoadFaceSuccess, then indexed triangles, followed by overlay lines, quads and
 * text labels.
 */
package com.mivonex.android.plyManager;

import android.opengl.GLES31;
import android.opengl.Matrix;
import android.util.Log;

import com.mivonex.android.R;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;

public class PlyModel extends Model {
    private final float[] pointColor = {255.0f, 1.0f, 1.0f};
    BufferedInputStream stream; // input-stream of the model file
    BufferedReader reader; // reader of the model
    protected FloatBuffer vertexBuffer;
    protected FloatBuffer colorsBuffer;
    protected IntBuffer facesBuffer;
    /**
     * Holds the same array that backs vertexBuffer's contents (x,y,z per vertex), so
     * shapeChangeData can patch single vertices and rebuild the direct buffer from it.
     */
    private float[] shapeBuffer;//用于存储所有顶点数据
    protected int vertexCount; // total number of vertices in the model

    protected int faceCount; // total number of faces in the model

    /**
     * 3 floats of 4 bytes each, i.e. 12 bytes per vertex position.
     */
    protected static final int VERTEX_STRIDE = 3 * 4; // The stride in bytes
    
    /**
     * Set once the index buffer has been uploaded, so bindFaceData uploads faces only on the first
     * draw after they are loaded.
     */
    private boolean isShowFace = false;// 是否开始绘制面
    /**
     * Raised by the vertex-editing methods and cleared by bindVertexData after re-uploading, so
     * GPU uploads happen lazily on the next draw.
     */
    private boolean isChangeVertex = false;// 顶点数据是否被改变
    /**
     * Volatile because the face-loading thread writes it while the GL thread reads it in draw.
     */
    private volatile boolean isLoadFaceSuccess = false;// 是否将所有面加载完成
    /**
     * Three GL buffer names: [0] positions, [1] colors, [2] face indices.
     */
    private int[] bufferIdx; // Index of the model's OpenGL buffer

    /**
     * 1024 * 1000 = 1,024,000 bytes, used for both the input stream and the reader.
     */
    protected static final int INPUT_BUFFER_SIZE = 1024 * 1000; // buffer

    @Override
    public void initData(InputStream inputStream,String fileName) throws Exception {
        super.initData(inputStream,fileName);
        stream = new BufferedInputStream(inputStream, INPUT_BUFFER_SIZE);
        // Parses synchronously and returns once vertices are in memory; faces continue loading on
        // another thread.
        readText();
    }

    //==============================================================================================
    // Draw-related
    //==============================================================================================

    /**** Initializes the model by loading the OpenGL program, the model matrix and the buffers. ****/
    @Override
    public void init(float scale) {
        // Recompile the OpenGL program
        if (GLES31.glIsProgram(glProgram1)) {
            GLES31.glDeleteProgram(glProgram1);
            glProgram1 = -1;
        }
        // Any previous program is deleted first so repeated init calls do not leak programs;
        // "a_Position" is passed along to the compile helper.
        glProgram1 = Util.compileProgram1(R.raw.ply_point_cloud_vertex, R.raw.ply_single_color_fragment, new String[]{"a_Position"});

        // Generate the model matrix
        initModelMatrix(scale);

        // Init vertex Buffer
        bufferIdx = new int[3];
        // Buffers are generated even when data is missing; the null checks below only skip the
        // uploads. Byte sizes are float or int counts times 4.
        GLES31.glGenBuffers(3, bufferIdx, 0);
        // Init static buffers
        if (vertexBuffer != null) {
            GLES31.glBindBuffer(GLES31.GL_ARRAY_BUFFER, bufferIdx[0]);
            GLES31.glBufferData(GLES31.GL_ARRAY_BUFFER, vertexBuffer.capacity() * 4, vertexBuffer, GLES31.GL_STATIC_DRAW);
        }
        if (colorsBuffer != null) {
            GLES31.glBindBuffer(GLES31.GL_ARRAY_BUFFER, bufferIdx[1]);
            GLES31.glBufferData(GLES31.GL_ARRAY_BUFFER, colorsBuffer.capacity() * 4, colorsBuffer, GLES31.GL_STATIC_DRAW);
        }
        // Faces are usually still loading at init time, in which case bindFaceData uploads them
        // later during draw.
        if (facesBuffer != null) {
            GLES31.glBindBuffer(GLES31.GL_ELEMENT_ARRAY_BUFFER, bufferIdx[2]);
            GLES31.glBufferData(GLES31.GL_ELEMENT_ARRAY_BUFFER, faceCount * 3 * 4, facesBuffer, GLES31.GL_STATIC_DRAW);
        }
    }

    /**** Initializes the model matrix.****/
    @Override
    public void initModelMatrix(float scale) {
        initModelMatrix(scale, 0, 180, 0);
        // A zero bound scale falls back to 1 so the division below cannot divide by zero. Example:
        // minY -2, centerMassY 0, scale 4 gives floorOffset -0.5.
        float myScale = getBoundScale(scale);
        if (myScale == 0) myScale = 1;
        floorOffset = (minY - centerMassY) / myScale;
    }

    /**** Reading the ASCII model file.****/
    private void readText() throws Exception {
        reader = new BufferedReader(new InputStreamReader(stream), INPUT_BUFFER_SIZE);
        stream.mark(1024 * 1024);
        String line;
        // Scans header lines until "end_header"; e.g. "element vertex 1000" splits on single
        // spaces to field [2] = "1000". Other header lines are ignored, and without "end_header"
        // the whole file is consumed here.
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.startsWith("element vertex")) {
                vertexCount = Integer.parseInt(line.split(" ")[2]);
            } else if (line.startsWith("element face")) {
                faceCount = Integer.parseInt(line.split(" ")[2]);
            } else if (line.startsWith("end_header")) {
                break;
            }
        }
        // With no vertices, no buffers are created and no face thread starts, so draw returns
        // immediately because vertexBuffer stays null.
        if (vertexCount <= 0) {
            reader.close();
            stream.close();
            return;
        }
        long time1 = System.currentTimeMillis();
        Log.e("time1", time1 + "");
        // multiplyExact throws ArithmeticException on int overflow before any allocation; the
        // second call checks the byte size the same way.
        int vertexComponents = Math.multiplyExact(vertexCount, 3);
        Math.multiplyExact(vertexCount, VERTEX_STRIDE);
        float[] vertexDataArray = new float[vertexComponents];
        float[] vertexColorArray = new float[vertexComponents];
        try {
            // On a parse failure both streams are closed before the exception is rethrown to
            // initData's caller.
            readVerticesText(vertexDataArray, vertexColorArray);
        } catch (Exception e) {
            reader.close();
            stream.close();
            throw e;
        }
        long time2 = System.currentTimeMillis();
        Log.e("time2", time2 + "");
        float timeDerivation1 = (float) (time2 - time1) / 1000;
        Log.e("加载耗时", timeDerivation1 + "秒");
        // Plain reference assignment: shapeBuffer and the local array are the same object.
        shapeBuffer = vertexDataArray;
        // Direct buffers in native byte order are what GLES31.glBufferData reads from; position(0)
        // rewinds after put so the upload starts at the first float.
        vertexBuffer = ByteBuffer.allocateDirect(vertexDataArray.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertexBuffer.put(vertexDataArray).position(0);
        colorsBuffer = ByteBuffer.allocateDirect(vertexColorArray.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        colorsBuffer.put(vertexColorArray).position(0);
        //开启一个线程加载面数据
        threadLoadFace();
    }

    /**** 读取顶点和颜色数据.****/
    private void readVerticesText(float[] vertexDataArray, float[] vertexColorArray) throws IOException {
        int n = 0;//vertexDataArray数据次数
        int m = 0;//vertexColorArray数据次数
        float centerMassAllX = 0f;
        float centerMassAllY = 0f;
        float centerMassAllZ = 0f;
        // Each line must hold at least six space-separated fields "x y z r g b"; fewer fields or
        // an early end of file makes this loop throw. Example: vertex i=1 writes slots 3,4,5 in
        // both arrays, and r=255 becomes 1.0 while r=128 becomes about 0.502.
        for (int i = 0; i < vertexCount; i++) {
            String line = reader.readLine();
            final String[] params = line.split(" ");
            final float x = Float.parseFloat(params[0]);
            final float y = Float.parseFloat(params[1]);
            final float z = Float.parseFloat(params[2]);
            final float r = Float.parseFloat(params[3]);
            final float g = Float.parseFloat(params[4]);
            final float b = Float.parseFloat(params[5]);
            vertexDataArray[n] = x;
            vertexColorArray[m] = r / 255;
            m++;
            vertexDataArray[n + 1] = y;
            vertexColorArray[m] = g / 255;
            m++;
            vertexDataArray[n + 2] = z;
            vertexColorArray[m] = b / 255;
            m++;
            n += 3;
            adjustMaxMin(x, y, z);
            centerMassAllX += x;
            centerMassAllY += y;
            centerMassAllZ += z;
        }
        // Centroid is the plain mean, e.g. x values 0, 2, 4 give centerMassX 2.
        centerMassX = centerMassAllX / vertexCount;
        centerMassY = centerMassAllY / vertexCount;
        centerMassZ = centerMassAllZ / vertexCount;
    }

    /**** 开启一个线程加载面数据.****/
    private void threadLoadFace() {
        // The thread reads from the shared reader positioned just after the last vertex line, so
        // readText must not read further after starting it.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                readFaceText();
            }
        });
        thread.start();
    }

    /**** 读取面数据,并回调告诉外部加载完成.****/
    private void readFaceText() {
        try {
            int m = 0;//index数据次数
            // faceCount of 0 passes through: an empty index array is built, isLoadFaceSuccess
            // stays false and draw keeps rendering points, but the callback still fires.
            if (faceCount < 0) {
                throw new IOException("Invalid face count: " + faceCount);
            }
            int faceIndexCount = Math.multiplyExact(faceCount, 3);
            Math.multiplyExact(faceIndexCount, 4);
            int[] indexDataArray = new int[faceIndexCount];
            for (int i = 0; i < faceCount; i++) {
                // A face line like "3 0 1 2" yields indices 0, 1, 2; field [0] is skipped, so only
                // the first three vertices of each face are used as one triangle.
                String line = reader.readLine();
                final String[] params = line.split(" ");
                int index1 = Integer.parseInt(params[1]);
                int index2 = Integer.parseInt(params[2]);
                int index3 = Integer.parseInt(params[3]);
                indexDataArray[m] = index1;
                m++;
                indexDataArray[m] = index2;
                m++;
                indexDataArray[m] = index3;
                m++;
            }
            Log.e("绘制面完成", "绘制面完成");
            facesBuffer = ByteBuffer.allocateDirect(indexDataArray.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
            facesBuffer.put(indexDataArray).position(0);
            isLoadFaceSuccess = faceCount > 0;
            // Runs on the loader thread, not the GL thread; the actual GL upload is deferred to
            // bindFaceData inside draw.
            plyModelInitFaceCallback.onRefreshData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The reader and stream are closed whether or not face loading succeeded.
        try {
            reader.close();
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindFaceData() {
        if (facesBuffer != null && !isShowFace) {
            GLES31.glBindBuffer(GLES31.GL_ELEMENT_ARRAY_BUFFER, bufferIdx[2]);
            // Size is faceCount * 3 indices * 4 bytes, e.g. 10 faces upload 120 bytes.
            GLES31.glBufferData(GLES31.GL_ELEMENT_ARRAY_BUFFER, faceCount * 3 * 4, facesBuffer, GLES31.GL_STATIC_DRAW);
            isShowFace = true;
        }
    }

    private void bindVertexData() {
        if (vertexBuffer != null && isChangeVertex) {
            GLES31.glBindBuffer(GLES31.GL_ARRAY_BUFFER, bufferIdx[0]);
            GLES31.glBufferData(GLES31.GL_ARRAY_BUFFER, vertexBuffer.capacity() * 4, vertexBuffer, GLES31.GL_STATIC_DRAW);
            isChangeVertex = false;
        }
    }

    @Override
    public void putVertexBuffer(float[] vertexBufferArray) {
        // The new array replaces shapeBuffer and becomes what shapeChangeData patches later; the
        // GPU copy is refreshed on the next draw.
        isChangeVertex = true;
        shapeBuffer = vertexBufferArray;
        vertexBuffer = ByteBuffer.allocateDirect(shapeBuffer.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertexBuffer.put(shapeBuffer).position(0);
        plyModelInitFaceCallback.onRefreshData();
    }

    @Override
    public void shapeChangeData(ArrayList<ShapeDataEntity> entityArrayList) {
        isChangeVertex = true;
        for (int i = 0; i < entityArrayList.size(); i++) {
            ShapeDataEntity dataEntity = entityArrayList.get(i);
            // Each entity addresses a vertex by index, e.g. index 5 overwrites slots 15, 16 and
            // 17; the whole direct buffer is then rebuilt from shapeBuffer.
            int index = dataEntity.getIndex() * 3;
            shapeBuffer[index] = dataEntity.getX();
            shapeBuffer[index + 1] = dataEntity.getY();
            shapeBuffer[index + 2] = dataEntity.getZ();
        }
        vertexBuffer = ByteBuffer.allocateDirect(shapeBuffer.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertexBuffer.put(shapeBuffer).position(0);
        plyModelInitFaceCallback.onRefreshData();
    }

    @Override
    public void clear() {
        // A failure in any step is printed and swallowed, and the remaining steps in the block are
        // skipped.
        try {
            GLES31.glDeleteBuffers(3, bufferIdx, 0);
            GLES31.glDeleteProgram(glProgram1);
            if (vertexBuffer != null) {
                ((Buffer) vertexBuffer).clear();
                vertexBuffer = null;
            }
            if (colorsBuffer != null) {
                ((Buffer) colorsBuffer).clear();
                colorsBuffer = null;
            }
            if (facesBuffer != null) {
                ((Buffer) facesBuffer).clear();
                facesBuffer = null;
            }
            // Label bitmaps are recycled before the list is dropped so their pixel memory is
            // released.
            if (lineEntityArrayList != null) {
                for (LineEntity lineEntity : lineEntityArrayList) {
                    if (lineEntity.bitmap != null) lineEntity.bitmap.recycle();
                }
                lineEntityArrayList.clear();
                lineEntityArrayList = null;
            }
            if (faceEntityArrayList != null) {
                faceEntityArrayList.clear();
                faceEntityArrayList = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void draw(float[] viewMatrix, float[] projectionMatrix, Light light, boolean useModelMatrix) {
        if (vertexBuffer == null) return;
        GLES31.glUseProgram(glProgram1);
        // Clears color and depth here, so anything drawn earlier in the frame is erased before the
        // model is drawn.
        GLES31.glClear(GLES31.GL_COLOR_BUFFER_BIT | GLES31.GL_DEPTH_BUFFER_BIT);
        int uMatrix = GLES31.glGetUniformLocation(glProgram1, "u_MVP");
        int aPoint = GLES31.glGetAttribLocation(glProgram1, "a_Position");
        int pointThickness = GLES31.glGetUniformLocation(glProgram1, "u_PointThickness");
        int shaderFrag = GLES31.glGetUniformLocation(glProgram1, "shaderFrag");
        int vcolor = GLES31.glGetAttribLocation(glProgram1, "vColor");
        int uTextureUnit = GLES31.glGetUniformLocation(glProgram1, "u_TextureUnit");
        int aTextureCoordinates = GLES31.glGetAttribLocation(glProgram1, "a_TextureCoordinates");

        // The fragment shader mode is 1 for the model, lines and quads, and is switched to 2 only
        // for the text labels below.
        GLES31.glUniform1i(shaderFrag, 1);

        GLES31.glEnableVertexAttribArray(aPoint);//允许使用顶点坐标
        GLES31.glEnableVertexAttribArray(vcolor);

        GLES31.glEnable(GLES31.GL_DEPTH_TEST);// 开启深度测试

        // MVP = projection × view × model, with either the inherited modelMatrix or myModelMatrix
        // as the model part.
        if (useModelMatrix) {
            Matrix.multiplyMM(mvMatrix, 0, viewMatrix, 0, modelMatrix, 0);
            Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, mvMatrix, 0);
            GLES31.glUniformMatrix4fv(uMatrix, 1, false, mvpMatrix, 0);
        } else {
            Matrix.multiplyMM(mvMatrix, 0, viewMatrix, 0, myModelMatrix, 0);
            Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, mvMatrix, 0);
            GLES31.glUniformMatrix4fv(uMatrix, 1, false, mvpMatrix, 0);
        }
        bindVertexData();//顶点绑定缓冲区优化顶点数据传递
        GLES31.glBindBuffer(GLES31.GL_ARRAY_BUFFER, bufferIdx[0]);
        GLES31.glVertexAttribPointer(aPoint, 3, GLES31.GL_FLOAT, false, 0, 0);//顶点数据

        GLES31.glBindBuffer(GLES31.GL_ARRAY_BUFFER, bufferIdx[1]);
        GLES31.glVertexAttribPointer(vcolor, 3, GLES31.GL_FLOAT, false, 0, 0);//颜色数据

        // Draws triangles once faces are loaded, otherwise point size 4 over every vertex; both
        // read positions and colors from the bound buffers.
        if (isLoadFaceSuccess) {
            // 绘制模型--面
            bindFaceData();
            GLES31.glBindBuffer(GLES31.GL_ELEMENT_ARRAY_BUFFER, bufferIdx[2]);
            GLES31.glDrawElements(GLES31.GL_TRIANGLES, faceCount * 3, GLES31.GL_UNSIGNED_INT, 0);
        } else {
            // 绘制模型--点
            GLES31.glUniform1f(pointThickness, 4f);
            GLES31.glDrawArrays(GLES31.GL_POINTS, 0, vertexCount);
        }

        // Unbinding the array buffer is required because the overlay pointers below pass
        // client-side Buffers, which GL only reads when no array buffer is bound. Depth testing is
        // disabled, so overlays draw on top of the model.
        GLES31.glBindBuffer(GLES31.GL_ARRAY_BUFFER, 0);
        GLES31.glDisable(GLES31.GL_DEPTH_TEST);// 关闭深度测试


        // 绘制线段
        if (lineEntityArrayList != null) {
            for (LineEntity lineEntity : lineEntityArrayList) {
                GLES31.glVertexAttribPointer(aPoint, 3, GLES31.GL_FLOAT, false, 0, lineEntity.lineBuffer);
                // Overlay colors have 4 components per vertex, while the model's colors have 3.
                GLES31.glVertexAttribPointer(vcolor, 4, GLES31.GL_FLOAT, false, 0, lineEntity.lineColorBuffer);
                GLES31.glLineWidth(5.0f);
                // type 0 draws an open strip and type 1 a closed loop; any other type draws only
                // the size-10 points marking the line vertices.
                if (lineEntity.type == 0) {
                    GLES31.glDrawArrays(GLES31.GL_LINE_STRIP, 0, lineEntity.linePointCount);
                }
                if (lineEntity.type == 1) {
                    GLES31.glDrawArrays(GLES31.GL_LINE_LOOP, 0, lineEntity.linePointCount);
                }
                GLES31.glUniform1f(pointThickness, 10f);
                GLES31.glDrawArrays(GLES31.GL_POINTS, 0, lineEntity.linePointCount);
            }
        }

        // 绘制面
        if (faceEntityArrayList != null) {
            for (FaceEntity faceEntity : faceEntityArrayList) {
                GLES31.glVertexAttribPointer(aPoint, 3, GLES31.GL_FLOAT, false, 0, faceEntity.faceVertexBuffer);
                GLES31.glVertexAttribPointer(vcolor, 4, GLES31.GL_FLOAT, false, 0, faceEntity.faceColorBuffer);
                // Each face entity is a 4-vertex triangle strip, i.e. one quad.
                GLES31.glDrawArrays(GLES31.GL_TRIANGLE_STRIP, 0, 4);
            }
        }

        // 绘制字体
        if (lineEntityArrayList != null) {
            for (LineEntity lineEntity : lineEntityArrayList) {
                GLES31.glUniform1i(uTextureUnit, 0);
                GLES31.glUniform1i(shaderFrag, 2);
                GLES31.glEnableVertexAttribArray(aTextureCoordinates);//允许使用纹理坐标
                drawFont(lineEntity.bitmap);
                // fontX is the label's right edge. Example: fontX 1, width 2, fontY 3, height 1
                // gives corners (3,3), (3,2), (1,3), (1,2), in the order a triangle strip needs to
                // form the quad.
                float fontX = lineEntity.fontX + lineEntity.fontWidth;
                float fontY = lineEntity.fontY;

                float fontZ1 = lineEntity.fontZ1;
                float fontZ2 = lineEntity.fontZ2;
                float fontZ3 = lineEntity.fontZ3;
                float fontZ4 = lineEntity.fontZ4;
                float[] posData = {//文字顶点坐标
                        fontX, fontY, fontZ1,
                        fontX, fontY - lineEntity.fontHeight, fontZ2,
                        fontX - lineEntity.fontWidth, fontY, fontZ3,
                        fontX - lineEntity.fontWidth, fontY - lineEntity.fontHeight, fontZ4
                };
                // The 12-float (48-byte) position buffer is rebuilt every frame, so label
                // coordinates changed on the entity take effect immediately.
                lineEntity.fontVertexBuffer = ByteBuffer.allocateDirect(12 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(posData);
                ((Buffer) lineEntity.fontVertexBuffer).position(0);

                GLES31.glVertexAttribPointer(aPoint, 3, GLES31.GL_FLOAT, false, 0, lineEntity.fontVertexBuffer);//顶点数据
                GLES31.glVertexAttribPointer(aTextureCoordinates, 2, GLES31.GL_FLOAT, false, 0, lineEntity.fontTextureBuffer);//纹理顶点数据
                GLES31.glDrawArrays(GLES31.GL_TRIANGLE_STRIP, 0, 4);
            }
        }

        // All three attribute arrays are disabled so the next draw starts from a known attribute
        // state.
        GLES31.glDisableVertexAttribArray(aTextureCoordinates);
        GLES31.glDisableVertexAttribArray(aPoint);//禁止使用顶点坐标
        GLES31.glDisableVertexAttribArray(vcolor);
    }

}
