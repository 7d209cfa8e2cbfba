package com.mivonex.android.plyManager;

import android.content.res.Resources;
import android.opengl.GLES20;

import androidx.annotation.RawRes;

import com.mivonex.android.MyApplication;
import com.mivonex.android.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * GL and byte helpers of the model classes.
 */
public class Util {

    /**
     * Builds a program from two shaders in res/raw, binding attribs[i] to attribute location i
     * before linking. Needs a current GL context on the calling thread. Compile and link errors
     * are logged; the program id is returned either way.
     */
    public static int compileProgram1(@RawRes int vertexShader, @RawRes int fragmentShader, String[] attribs) {
        Resources res = MyApplication.getContext().getResources();
        int vertex = compileShader(GLES20.GL_VERTEX_SHADER, readRaw(res, vertexShader));
        int fragment = compileShader(GLES20.GL_FRAGMENT_SHADER, readRaw(res, fragmentShader));
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        for (int i = 0; i < attribs.length; i++) {
            GLES20.glBindAttribLocation(program, i, attribs[i]);
        }
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            LogUtils.e("Util", "link: " + GLES20.glGetProgramInfoLog(program));
        }
        // Once linked, the program keeps the code; the shader objects are no longer needed.
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        return program;
    }

    private static int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            LogUtils.e("Util", "compile: " + GLES20.glGetShaderInfoLog(shader));
        }
        return shader;
    }

    private static String readRaw(Resources res, @RawRes int id) {
        try (InputStream in = res.openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read shader resource " + id, e);
        }
    }

    /**
     * The little-endian int at buf[offset..offset+3], as binary PLY files store it.
     */
    public static int readIntLe(byte[] buf, int offset) {
        return (buf[offset] & 0xFF)
                | (buf[offset + 1] & 0xFF) << 8
                | (buf[offset + 2] & 0xFF) << 16
                | (buf[offset + 3] & 0xFF) << 24;
    }
}
