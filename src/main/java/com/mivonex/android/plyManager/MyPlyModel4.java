/*
 * Loads a triangle mesh in PLY form, ASCII or binary little-endian, with three vertex indices and
 * six UV floats per face, and renders it textured with OpenGL ES 3.1, followed by overlay lines,
 * quads and text labels. initData parses the header and body on any thread, then sortAnything
 * expands the mesh so each face corner gets its own position, matching the per-corner UV layout.
 * init must then run on the GL thread: it builds the program, two array buffers, one element
 * buffer and the texture. draw renders the mesh first and the overlays after it. putVertexBuffer
 * must precede shapeChangeData, because it supplies the shared shapeBuffer that the edits change.
 */
package com.mivonex.android.plyManager;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES31;
import android.opengl.Matrix;
import android.util.Log;

import com.mivonex.android.MyApplication;
import com.mivonex.android.utils.LogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;

public class MyPlyModel4 extends Model {
    /**
     * gl_vbo[0] holds the expanded corner positions and gl_vbo[1] the corner UVs; gl_ebo[0] holds
     * the sequential corner indices from indexLocation.
     */
    private int[] gl_vbo, gl_ebo;
    private int[] gl_texture;
    protected FloatBuffer vertexLocation;//顶点缓存数据  //连续的储存 X Y  Z =》 XYZ
    protected FloatBuffer texCoordLocation;//索引数据缓存map坐标   //连续的储存 U V  =》 UV
    protected IntBuffer indexLocation; //面顶点数据的索引  //连续的储存 V0 V1 V2 => 012  这个是为了画顶点用的
    /**
     * Holds the face vertex indices read from the file, three per triangle; putVertexBuffer and
     * shapeChangeData reuse it to rebuild positions.
     */
    int[] facesArray;
    float[] floatArray; //xyz 坐标
    protected IntBuffer indicesLocation; //面顶点数据的索引 //连续的储存 V0 V1 V2   //连续的储存 V3 V4 V5
    protected int vertexCount = 0;//顶点数量
    /**
     * Set to the face count, the same value as indicesCount.
     */
    protected int textureCount = 0;//面数量
    /**
     * Holds the triangle count from "element face"; draw uses indicesCount * 3 corners.
     */
    protected int indicesCount = 0;//世界面数量
    protected InputStream inputStream;
    protected BufferedReader reader;
    String texture_url;
    private boolean isNeedRefresh = false;
    private int gl_programs = -1;


    /**
     * Size of the header reader's buffer, in chars.
     */
    protected static final int INPUT_BUFFER_SIZE = 1024000;
    protected static int SizeOfFloat = 4;


    /**
     * 初始化数据，加载方法需要
     */
    @Override
    public void initData(InputStream inputStreams, String texture_url) throws Exception {

        super.initData(inputStreams, texture_url);
        try {
            // Causes the next draw to call onRefreshData once, after the new mesh has been drawn.
            isNeedRefresh = true;
            this.texture_url = texture_url;
            reader = new BufferedReader(new InputStreamReader(inputStreams), INPUT_BUFFER_SIZE);
            //解析文件头
            String line;
            boolean isBinary = false;
            while ((line = reader.readLine()) != null) {
                String tempLine = line.trim();
                if (tempLine.startsWith("format ")) {
                    if (tempLine.contains("binary")) {
                        isBinary = true;
                    }
                } else if (tempLine.startsWith("element vertex")) {
                    // For "element vertex 1200", split(" ")[2] gives 1200; the header line needs
                    // single spaces between its tokens.
                    vertexCount = Integer.parseInt(tempLine.split(" ")[2]);
                } else if (tempLine.startsWith("element face")) {
                    textureCount = indicesCount = Integer.parseInt(tempLine.split(" ")[2]);
                } else if (tempLine.startsWith("end_header")) {
                    break;
                }
            }
            // Returns before any buffer is built when the header has no vertices. This also keeps
            // the centre-of-mass division below from dividing by zero.
            if (vertexCount <= 0) {
                return;
            }
            long time = System.currentTimeMillis();
            LogUtils.e("time1", time + "");
            // 初始化缓存数组
            float vertexArray[] = floatArray = new float[vertexCount * 3];// 顶点坐标数组
            facesArray = new int[indicesCount * 3];//顶点索引数组
            // Each face has three corners with two floats each. Two faces give 6 ints in
            // facesArray and 12 floats here.
            float uvArray[] = new float[indicesCount * 3 * 2];// 纹理坐标数组

            // 读取数据数据(顶点坐标、纹理坐标、顶点索引）
            if (isBinary) {
                // The BufferedReader may already have read past the header, so the binary body
                // comes from a new stream on filePath. readVerticesBinary then finds the header's
                // end again.
                inputStream = new BufferedInputStream(new FileInputStream(filePath));
                inputStream.markSupported();
                readVerticesBinary(vertexArray, inputStream);
                readFaceTextBinary(facesArray, uvArray, inputStream);
            } else {

                readVerticesText(vertexArray);
                readFaceText(facesArray, uvArray);

            }

            // 缓存顶点索引数组
            indicesLocation = ByteBuffer.allocateDirect(facesArray.length * 4)
                    .order(ByteOrder.nativeOrder())
                    .asIntBuffer().put(facesArray);
            // put() leaves the position at the end, and GL reads from the current position, so it
            // is reset to zero.
            indicesLocation.position(0);//指针数据游标归零

            // 缓存纹理坐标数组
            texCoordLocation = ByteBuffer.allocateDirect(uvArray.length * 4)
                    .order(ByteOrder.nativeOrder())
                    .asFloatBuffer()
                    .put(uvArray);
            texCoordLocation.position(0);

            //对原始顶点数据根据索引值进行生成

            sortAnything(vertexArray, facesArray);
            long time2 = System.currentTimeMillis();
            LogUtils.e("time2", time2 + "");
            LogUtils.e("加载耗时", ((float) (time2 - time)) / 1000 + "秒");

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("错误", "11111");
            throw e;
        }
    }

    /**
     * 初始化数据
     */
    @Override
    public void init(float size) {

        // refreshData runs here, not in initData, because it needs a current GL context. Any
        // exception it throws is only printed, and init carries on.
        super.init(size);

        gl_programs = AssetsDataManager.loadProgramFromAssets("ply_vertex3.glsl", "ply_fragment3.glsl");
        LogUtils.e("gl err", "program: " + GLES31.glGetError());
        try {
            refreshData();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 生成缓冲区（vbo，ebo,texture）
     */
    private void refreshData() {
        //VBO ebo
        //顶点缓冲区 && 顶点数据缩影 && 纹理坐标数组
        gl_vbo = new int[2];
        // Both array buffers are allocated in one call: index 0 for positions and index 1 for UVs.
        GLES31.glGenBuffers(gl_vbo.length, gl_vbo, 0);
        GLES31.glBindBuffer(GLES31.GL_ARRAY_BUFFER, gl_vbo[0]);
        GLES31.glBufferData(GLES31.GL_ARRAY_BUFFER, SizeOfFloat * vertexLocation.capacity(), vertexLocation, GLES31.GL_STATIC_DRAW);
        GLES31.glBindBuffer(GLES31.GL_ARRAY_BUFFER, 0);
        GLES31.glBindBuffer(GLES31.GL_ARRAY_BUFFER, gl_vbo[1]);
        GLES31.glBufferData(GLES31.GL_ARRAY_BUFFER, SizeOfFloat * texCoordLocation.capacity()
                , texCoordLocation, GLES31.GL_STATIC_DRAW);
        GLES31.glBindBuffer(GLES31.GL_ARRAY_BUFFER, 0);
        LogUtils.e("gl err", "vbo: " + GLES31.glGetError());
        gl_ebo = new int[1];
        GLES31.glGenBuffers(gl_ebo.length, gl_ebo, 0);
        GLES31.glBindBuffer(GLES31.GL_ELEMENT_ARRAY_BUFFER, gl_ebo[0]);
        // SizeOfFloat is used for the int indices too; an int is also 4 bytes.
        GLES31.glBufferData(GLES31.GL_ELEMENT_ARRAY_BUFFER, SizeOfFloat * indexLocation.capacity()
                , indexLocation, GLES31.GL_STATIC_DRAW);

        // 加载纹理
        Bitmap bitmap = BitmapFactory.decodeFile(texture_url);
        // With no readable texture, gl_texture holds 0, so draw binds the default texture.
        if (bitmap == null || bitmap.isRecycled()) {
            gl_texture = new int[1];
            return;
        }


        int[] supSize = new int[1];
        GLES31.glGetIntegerv(GLES31.GL_MAX_TEXTURE_SIZE, supSize, 0);
        LogUtils.e("gl err", "texture: " + supSize[0] + ";");
        // Falls back to 8192 when the driver reports no maximum texture size.
        int maxSize = supSize[0] > 0 ? supSize[0] : 8 * 1024;
        if (bitmap.getWidth() > maxSize || bitmap.getHeight() > maxSize) {
            float byWidth = (float) maxSize / bitmap.getWidth();//等比例缩放的比例
            float byHeight = (float) maxSize / bitmap.getHeight();//等比例缩放的比例
            // Uses the smaller ratio so that both sides fit. Example: a 10000x5000 image with a
            // maximum of 8192 gives ratios 0.8192 and 1.6384; 0.8192 is chosen, which gives
            // 8192x4096.
            float realBy = byWidth > byHeight ? byHeight : byWidth;

            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * realBy), (int) (bitmap.getHeight() * realBy), true);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // The pixels are reduced to packed RGB, 3 bytes per pixel, to match the GL_RGB upload
        // below.
        ByteBuffer allocate = ByteBuffer.wrap(bitmap2rgb(bitmap));
        gl_texture = new int[1];
        GLES31.glGenTextures(gl_texture.length, gl_texture, 0);
        GLES31.glBindTexture(GLES31.GL_TEXTURE_2D, gl_texture[0]);
        GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_WRAP_S, GLES31.GL_REPEAT);
        GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_WRAP_T, GLES31.GL_REPEAT);
        GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_MIN_FILTER, GLES31.GL_NEAREST);
        GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_MAG_FILTER, GLES31.GL_NEAREST);

        // RGB rows need not be multiples of 4 bytes; a width of 5 gives 15 bytes per row.
        // Alignment 1 stops GL from expecting padding at the end of each row.
        GLES31.glPixelStorei(GLES31.GL_UNPACK_ALIGNMENT, 1);
        GLES31.glTexImage2D(GLES31.GL_TEXTURE_2D, 0, GLES31.GL_RGB, width, height, 0, GLES31.GL_RGB, GLES31.GL_UNSIGNED_BYTE, allocate);
        GLES31.glGenerateMipmap(GLES31.GL_TEXTURE_2D);
        GLES31.glBindTexture(GLES31.GL_TEXTURE_2D, 0);
        LogUtils.e("gl err", "texture: " + GLES31.glGetError());
    }


    @Override
    public void draw(float[] cameraMatrix, float[] projectMatrix, Light light, boolean isscale) {
        // The whole frame is cleared here, so this model draws over anything drawn earlier in the
        // frame.
        GLES31.glClear(GLES31.GL_COLOR_BUFFER_BIT | GLES31.GL_DEPTH_BUFFER_BIT);


            /*    指定一个纹理单元，激活纹理单元，绑定纹理。调用 glDrawXXX()方法通知opengl绘制。片段着色器取纹理单元中的纹理的一个片段。
                */

        LogUtils.e("执行", "draw");
        // gl_programs stays -1 until init runs, and returns to -1 after clear, so nothing is drawn
        // in those states.
        if (gl_programs == -1) return;

        GLES31.glUseProgram(gl_programs);

        int aPosition1 = GLES31.glGetAttribLocation(gl_programs, "vPosition");
        int vTexCoord = GLES31.glGetAttribLocation(gl_programs, "vTexCoord");
        int vTextureMap = GLES31.glGetUniformLocation(gl_programs, "textureMap");
        int mMatrixHandle = GLES31.glGetUniformLocation(gl_programs, "transform");
        int pointSizeHandle = GLES31.glGetUniformLocation(gl_programs, "u_PointThickness");
        int mSHaderFrag = GLES31.glGetUniformLocation(gl_programs, "shaderFrag");
        int mAColor = GLES31.glGetAttribLocation(gl_programs, "vColor");
        int mu_TextureUnit = GLES31.glGetUniformLocation(gl_programs, "u_TextureUnit");
        int mTextureCoordinates = GLES31.glGetAttribLocation(gl_programs, "a_TextureCoordinates");


        // isscale picks modelMatrix; otherwise myModelMatrix is used. Either way the result is
        // projection * camera * model.
        if (isscale) {
            Matrix.multiplyMM(mvMatrix, 0, cameraMatrix, 0, modelMatrix, 0);// 计算变换矩阵
            Matrix.multiplyMM(mvpMatrix, 0, projectMatrix, 0, mvMatrix, 0);//模型复杂时使用
            GLES31.glUniformMatrix4fv(mMatrixHandle, 1, false, mvpMatrix, 0);


        } else {


            Matrix.multiplyMM(mvMatrix, 0, cameraMatrix, 0, myModelMatrix, 0);// 计算变换矩阵
            Matrix.multiplyMM(mvpMatrix, 0, projectMatrix, 0, mvMatrix, 0);//模型复杂时使用
            GLES31.glUniformMatrix4fv(mMatrixHandle, 1, false, mvpMatrix, 0);

        }
        // Resets the attribute state left by the overlay passes of the previous frame before the
        // mesh is set up.
        GLES31.glDisableVertexAttribArray(mTextureCoordinates);
        GLES31.glDisableVertexAttribArray(aPosition1);
        GLES31.glDisableVertexAttribArray(mAColor);
        // The shaderFrag uniform is 1 for the mesh pass, 3 for lines and quads, and 2 for labels.
        GLES31.glUniform1i(mSHaderFrag, 1);
        //绑定纹理 uniform
        GLES31.glActiveTexture(GLES31.GL_TEXTURE0);
        GLES31.glBindTexture(GLES31.GL_TEXTURE_2D, gl_texture[0]);
        //选择纹理采样器 Uniform
        GLES31.glUniform1i(vTextureMap, 0);
        GLES31.glEnable(GLES31.GL_DEPTH_TEST);//启用深度比较
        LogUtils.e("gl err", "texture sample: " + GLES31.glGetError());
        //执行绘制
        bindVertexData();
        GLES31.glBindBuffer(GLES31.GL_ARRAY_BUFFER, gl_vbo[0]);
        GLES31.glVertexAttribPointer(aPosition1, 3, GLES31.GL_FLOAT, false, 0, 0);
        GLES31.glEnableVertexAttribArray(aPosition1);


        GLES31.glBindBuffer(GLES31.GL_ARRAY_BUFFER, gl_vbo[1]);
        // UVs are tightly packed as two floats, so the stride is 8 bytes.
        GLES31.glVertexAttribPointer(vTexCoord, 2, GLES31.GL_FLOAT, false, SizeOfFloat * 2, 0);
        GLES31.glEnableVertexAttribArray(vTexCoord);


        GLES31.glBindBuffer(GLES31.GL_ELEMENT_ARRAY_BUFFER, gl_ebo[0]);
        // The element buffer holds 0..n-1 over the expanded corners, so the count is the triangle
        // count times three.
        GLES31.glDrawElements(GLES31.GL_TRIANGLES, indicesCount * 3, GLES31.GL_UNSIGNED_INT, 0);


        // 解绑
        GLES31.glBindTexture(GLES31.GL_TEXTURE_2D, 0);
        GLES31.glBindVertexArray(0);
        // Unbinding the array buffer is needed because the overlay passes below pass client-side
        // FloatBuffers, which GL only reads when no array buffer is bound.
        GLES31.glBindBuffer(GLES31.GL_ARRAY_BUFFER, 0);
        //流式绘制顶点
        GLES31.glEnableVertexAttribArray(aPosition1);
        GLES31.glEnableVertexAttribArray(mAColor);
        GLES31.glUniform1i(mSHaderFrag, 3);

        // Overlays are drawn without depth testing, so they stay visible over the mesh.
        GLES31.glDisable(GLES31.GL_DEPTH_TEST);//关闭深度比较
        //绘制点和直线
        if (lineEntityArrayList != null) {
            for (LineEntity entity : lineEntityArrayList) {

                GLES31.glVertexAttribPointer(aPosition1, 3, GLES31.GL_FLOAT, false,
                        0, entity.lineBuffer);
                GLES31.glVertexAttribPointer(mAColor, 4, GLES31.GL_FLOAT, false,
                        0, entity.lineColorBuffer);

                //选取绘制的线段宽度
                GLES31.glLineWidth(5);
                // Type 0 draws an open polyline and type 1 a closed loop; the same vertices are
                // then drawn as points of size 10.
                if (entity.type == 0) {
                    GLES31.glDrawArrays(GLES31.GL_LINE_STRIP, 0,
                            entity.linePointCount);
                }
                if (entity.type == 1) {
                    GLES31.glDrawArrays(GLES31.GL_LINE_LOOP, 0,
                            entity.linePointCount);
                }
                //绘制点
                GLES31.glUniform1f(pointSizeHandle, 10.0f);
                GLES31.glDrawArrays(GLES31.GL_POINTS, 0,
                        entity.linePointCount);
            }
        }
        //流式绘制面
        if (faceEntityArrayList != null) {
            for (FaceEntity entity : faceEntityArrayList) {
                GLES31.glVertexAttribPointer(aPosition1, 3, GLES31.GL_FLOAT, false,
                        0, entity.faceVertexBuffer);
                GLES31.glVertexAttribPointer(mAColor, 4, GLES31.GL_FLOAT, false,
                        0, entity.faceColorBuffer);

                // Each FaceEntity is drawn as a quad: four vertices in triangle-strip order.
                GLES31.glDrawArrays(GLES31.GL_TRIANGLE_STRIP, 0, 4);
            }
        }
//绘制文字
        if (lineEntityArrayList != null) {
            for (LineEntity entity : lineEntityArrayList) {
                //将纹理单元0分配给u_TextureUnit
                GLES31.glUniform1i(mu_TextureUnit, 0);
                GLES31.glUniform1i(mSHaderFrag, 2);
                GLES31.glEnableVertexAttribArray(mTextureCoordinates);
                drawFont(entity.bitmap);
                // fontX + fontWidth is the right edge. The corners go right-top, right-bottom,
                // left-top, left-bottom, each with its own z, to form a strip quad of fontWidth by
                // fontHeight.
                float x = entity.fontX + entity.fontWidth;
                float y = entity.fontY;
                float z1 = entity.fontZ1;
                float z2 = entity.fontZ2;
                float z3 = entity.fontZ3;
                float z4 = entity.fontZ4;
                float[] vertex = {//triangle_strip方式绘制三角形
                        x, y, z1,
                        x, y - entity.fontHeight, z2,
                        x - entity.fontWidth, y, z3,
                        x - entity.fontWidth, y - entity.fontHeight, z4
                };
                // The label's vertex buffer is rebuilt on every frame from the entity's current
                // font fields.
                entity.fontVertexBuffer = ByteBuffer.allocateDirect(4 * vertex.length).order(ByteOrder.nativeOrder())
                        .asFloatBuffer().put(vertex);
                entity.fontVertexBuffer.position(0);
                /**
                 * 参数2：顶点数据中每个顶点的纹理坐标数，因子纹理坐标是二维的，所以这里是2
                 * 参数3: 数据类型，参数4: 是否归一化，
                 * 参数5: 表示连续的纹理坐标之间的间隔（跨距），这里是0 参数6：a_TextureCoordinates数据在缓存中的起始位置。
                 */
                GLES31.glVertexAttribPointer(aPosition1, 3, GLES31.GL_FLOAT, false, 0, entity.fontVertexBuffer);
                GLES31.glVertexAttribPointer(mTextureCoordinates, 2, GLES31.GL_FLOAT, false, 0, entity.fontTextureBuffer);

                GLES31.glDrawArrays(GLES31.GL_TRIANGLE_STRIP, 0, 4);
            }
        }

        //刷新数据
        if (isNeedRefresh) {
            // Fires once after the first draw that follows initData, and the flag is then reset.
            if (plyModelInitFaceCallback != null) {
                plyModelInitFaceCallback.onRefreshData();
            }
            isNeedRefresh = false;
        }
    }

    /**
     * 读取文本文件 点坐标算法
     */
    private void readVerticesText(float[] vertexArray) throws IOException {
        //读取顶点信息
        int index = 0;
        float tempX = 0;
        float tempY = 0;
        float tempZ = 0;
        for (int i = 0; i < vertexCount; i++) {
            // Takes the first three space-separated tokens of each vertex line as x, y and z; any
            // further tokens are ignored.
            String[] tempXYZ = reader.readLine().split(" ");
            float oldX = Float.parseFloat(tempXYZ[0]);
            float oldY = Float.parseFloat(tempXYZ[1]);
            float oldZ = Float.parseFloat(tempXYZ[2]);
            vertexArray[(index++)] = oldX;
            vertexArray[(index++)] = oldY;
            vertexArray[(index++)] = oldZ;

            //记录XYZ 最大最小值，确定box
            adjustMaxMin(oldX, oldY, oldZ);

            tempX += oldX;
            tempY += oldY;
            tempZ += oldZ;
        }

        // Centre of mass is the mean position. vertexCount is above zero here, because initData
        // returns earlier otherwise.
        centerMassX = tempX / vertexCount;
        centerMassY = tempY / vertexCount;
        centerMassZ = tempZ / vertexCount;

    }

    /**
     * 读取文本文件 面顶点索引
     */
    private void readFaceText(int[] facesArray, float[] uvArray) {
        //读取面索引数据
        int index = 0;
        //用于计算纹理坐标
        int texIndex = 0;
        try {
            for (int i = 0; i < indicesCount; i++) {
                // Expected tokens: 3, then i0 i1 i2, then the UV count 6, then u1 v1 u2 v2 u3 v3.
                // Tokens 0 and 4 are skipped, so only triangles are read correctly.
                String[] tempString = reader.readLine().split(" ");
                //点在vertex顶点索引
                int A = Integer.parseInt(tempString[1]);
                int B = Integer.parseInt(tempString[2]);
                int C = Integer.parseInt(tempString[3]);
                //纹理uv
                float u1 = Float.parseFloat(tempString[5]);
                float v1 = Float.parseFloat(tempString[6]);
                float u2 = Float.parseFloat(tempString[7]);
                float v2 = Float.parseFloat(tempString[8]);
                float u3 = Float.parseFloat(tempString[9]);
                float v3 = Float.parseFloat(tempString[10]);
                //创建每个面中每个顶点的索引值，
                facesArray[(index++)] = A;
                facesArray[(index++)] = B;
                facesArray[(index++)] = C;
                //存入纹理顶点数据
                uvArray[(texIndex++)] = u1;
                uvArray[(texIndex++)] = v1;
                uvArray[(texIndex++)] = u2;
                uvArray[(texIndex++)] = v2;
                uvArray[(texIndex++)] = u3;
                uvArray[(texIndex++)] = v3;


            }
            LogUtils.e("加载面数据完成", "加载面数据完成");
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse or read failure, including a line with fewer tokens, is rethrown as
            // IllegalStateException and passes up through initData.
            throw new IllegalStateException(e);
        }

        try {
            // The header reader is closed once the ASCII body has been read.
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载二进制文件的点坐标
     */
    private void readVerticesBinary(float[] vertexArray, InputStream inputStream) throws IOException {
        //读取顶点信息
        //创建4k缓存
        byte[] head_buffer = new byte[4096];
        inputStream.mark(1);

        // The header is looked for in the first 4096 bytes only, then the stream is rewound to its
        // start.
        inputStream.read(head_buffer);
        //创建一个字符串
        String tempString = new String(head_buffer);
        //找到"end_header"出现的位置
        int startIndex = tempString.indexOf("end_header");
        //计算header的长度,+11表示的是算上"end_header"和最后的\n的占位
        int headerLength = startIndex + 11;
        //重置读取位置到header末尾
        inputStream.reset();
        inputStream.skip(headerLength);
        int index = 0;
        //三个坐标
        byte[] temp = new byte[12];
        double tempX = 0;
        double tempY = 0;
        double tempZ = 0;

        for (int i = 0; i < vertexCount; i++) {

            //每个顶点12个字节：x,y,z 三个小端浮点数
            inputStream.read(temp, 0, 12);
            //顶点x,y,z三个坐标

            float x = java.lang.Float.intBitsToFloat(Util.readIntLe(temp, 0));
            float y = java.lang.Float.intBitsToFloat(Util.readIntLe(temp, 4));
            float z = java.lang.Float.intBitsToFloat(Util.readIntLe(temp, 8));


            vertexArray[index++] = x;
            vertexArray[index++] = y;
            vertexArray[index++] = z;

            //记录XYZ 最大最小值，确定box
            adjustMaxMin(x, y, z);

            tempX += x;
            tempY += y;
            tempZ += z;

        }
        // The sums are kept in double and narrowed to float only for the final mean.
        centerMassX = (float) (tempX / vertexCount);
        centerMassY = (float) (tempY / vertexCount);
        centerMassZ = (float) (tempZ / vertexCount);
    }

    /**
     * 读取二进制文件的纹理坐标
     */
    private void readFaceTextBinary(int[] facesArray, float[] uvArray, InputStream inputStream) {

        try {

            //读取面索引数据

            int index = 0;
            //用于计算纹理坐标
            int texIndex = 0;
            //一个面38字节：1字节顶点数 + 3个int索引 + 1字节纹理坐标数 + 6个float纹理坐标
            byte[] faces = new byte[38];
            for (int i = 0; i < indicesCount; i++) {
                inputStream.read(faces, 0, 38);
                //点在vertex顶点索引
                int A = Util.readIntLe(faces, 1);
                int B = Util.readIntLe(faces, 5);
                int C = Util.readIntLe(faces, 9);
                //纹理uv
                float u1 = Float.intBitsToFloat(Util.readIntLe(faces, 14));
                float v1 = Float.intBitsToFloat(Util.readIntLe(faces, 18));
                float u2 = Float.intBitsToFloat(Util.readIntLe(faces, 22));
                float v2 = Float.intBitsToFloat(Util.readIntLe(faces, 26));
                float u3 = Float.intBitsToFloat(Util.readIntLe(faces, 30));
                float v3 = Float.intBitsToFloat(Util.readIntLe(faces, 34));
                //创建每个面中每个顶点的索引值，
                facesArray[index++] = A;
                facesArray[index++] = B;
                facesArray[index++] = C;
                //存入纹理顶点数据
                uvArray[texIndex++] = u1;
                uvArray[texIndex++] = v1;
                uvArray[texIndex++] = u2;
                uvArray[texIndex++] = v2;
                uvArray[texIndex++] = u3;
                uvArray[texIndex++] = v3;
            }
            Log.e("加载面数据完成", "加载面数据完成");

        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }

        try {
            // Closes both the header reader and the binary stream once all faces have been read.
            reader.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 根据面索引每个TRIANGLES的连接点坐标存储点数据
     */
    private void sortAnything(float[] vertexArray, int[] facesArray) {
        // The positions are already expanded per corner, so the element indices are just
        // 0,1,2,...,n-1.
        final int[] indices = new int[facesArray.length];
        for (int i = 0; i < facesArray.length; i++) {
            indices[i] = i;
        }
        int size = indices.length;
        // 缓存顶点索引数组
        indexLocation = ByteBuffer.allocateDirect(size * 4)
                .order(ByteOrder.nativeOrder())
                .asIntBuffer();
        indexLocation.put(indices).position(0);

        //原始的vertexbuffer  上面建立索引绘制效果的数组
        float[] vertexArray1 = new float[facesArray.length * 3];
        for (int i = 0; i < facesArray.length; i++) {
            // Copies the position of the vertex that the corner uses. For facesArray
            // [0,1,2,2,1,3], corner 3 reads vertexArray[6..8], the position of vertex 2.
            vertexArray1[i * 3] = vertexArray[facesArray[i] * 3];
            vertexArray1[i * 3 + 1] = vertexArray[facesArray[i] * 3 + 1];
            vertexArray1[i * 3 + 2] = vertexArray[facesArray[i] * 3 + 2];
        }
        //注意:这里释放顶点缓存
        if (vertexLocation != null)
            vertexLocation.clear();

        //优化的vertexbuffer
        vertexLocation = ByteBuffer.allocateDirect(4 * vertexArray1.length).order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertexLocation.put(vertexArray1).position(0);


    }


    /**
     * Reads each 4-byte pixel and keeps its first three bytes, dropping the fourth. An image of w
     * x h pixels yields w * h * 3 bytes.
     */
    private byte[] bitmap2rgb(Bitmap bitmap) {
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);
        byte[] rgba = buffer.array();
        byte[] rgb = new byte[rgba.length / 4 * 3];

        for (int i = 0; i < rgba.length / 4; ++i) {
            rgb[i * 3] = rgba[i * 4];
            rgb[i * 3 + 1] = rgba[i * 4 + 1];
            rgb[i * 3 + 2] = rgba[i * 4 + 2];
        }

        return rgb;
    }


    private Bitmap getImageFromAssetsFile(String fileName) {
        Bitmap image = null;
        AssetManager am = MyApplication.getContext().getResources().getAssets();
        try {
            // Returns null when the asset cannot be opened or decoded.
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return image;

    }

    private float[] shapeBuffer;
    private boolean isChangeVertex = false;

    //绑定顶点坐标改变后的vbo
    private void bindVertexData() {
        // Re-uploads only after putVertexBuffer or shapeChangeData have set the flag, and the flag
        // is cleared so that the next frame skips the upload.
        if (vertexLocation != null && isChangeVertex) {
            GLES31.glBindBuffer(GLES31.GL_ARRAY_BUFFER, gl_vbo[0]);
            GLES31.glBufferData(GLES31.GL_ARRAY_BUFFER, vertexLocation.capacity() * 4, vertexLocation, GLES31.GL_STATIC_DRAW);
            isChangeVertex = false;
        }
    }

    @Override
    public void putVertexBuffer(float[] vertexArray) {
        LogUtils.e("putVertexBuffer", vertexArray.length + ";");
        isChangeVertex = true;
        // Keeps a reference to the caller's array. shapeChangeData later changes it in place, and
        // those changes are visible to the caller.
        shapeBuffer = vertexArray;
        // The new positions are indexed by the original vertex numbers and expanded against the
        // existing face list; the array needs at least (largest index + 1) * 3 floats.
        sortAnything(vertexArray, facesArray);
        plyModelInitFaceCallback.onRefreshData();// 重新生成面
    }

    @Override
    public void shapeChangeData(ArrayList<ShapeDataEntity> shapeDataEntityArrayList) {
        LogUtils.e("shapeChangeData", "shapeChangeData");
        isChangeVertex = true;
        for (int i = 0; i < shapeDataEntityArrayList.size(); i++) {
            ShapeDataEntity entity = shapeDataEntityArrayList.get(i);
            //根据序号修改该点的坐标
            shapeBuffer[entity.getIndex() * 3] = entity.getX();
            shapeBuffer[entity.getIndex() * 3 + 1] = entity.getY();
            shapeBuffer[entity.getIndex() * 3 + 2] = entity.getZ();
        }
        // All corners are expanded again, so every face that uses a moved vertex picks up its new
        // position.
        sortAnything(shapeBuffer, facesArray);
        plyModelInitFaceCallback.onRefreshData();
    }

    @Override
    public void clear() {
        try {
            LogUtils.e("clear", "clear");
            //删除内存中缓存数据
            GLES31.glDeleteProgram(glProgram1);
            GLES31.glDeleteProgram(gl_programs);
            // Setting gl_programs back to -1 makes draw return early from now on.
            gl_programs = -1;
            GLES31.glDeleteBuffers(2, gl_vbo, 0);
            GLES31.glDeleteBuffers(1, gl_ebo, 0);
            GLES31.glDeleteTextures(1, gl_texture, 0);

            if (vertexLocation != null) {
                vertexLocation.clear();
                vertexLocation = null;
            }
            if (texCoordLocation != null) {
                texCoordLocation.clear();
                texCoordLocation = null;
            }
            if (indicesLocation != null) {
                indicesLocation.clear();
                indicesLocation = null;
            }
            if (indexLocation != null) {
                indexLocation.clear();
                indexLocation = null;
            }

            if (lineEntityArrayList != null) {
                for (LineEntity lineEntity : lineEntityArrayList) {
                    // Each label's bitmap is recycled before the lists are dropped.
                    if (lineEntity.bitmap != null) {
                        lineEntity.bitmap.recycle();
                    }
                }
                lineEntityArrayList.clear();
                lineEntityArrayList = null;
            }

            if (faceEntityArrayList != null) {
                faceEntityArrayList.clear();
                faceEntityArrayList = null;
            }
            // An exception at any step stops the remaining steps and is only printed.
            reader.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
