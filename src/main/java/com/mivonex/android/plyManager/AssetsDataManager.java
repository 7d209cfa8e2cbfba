/*
 * Builds OpenGL ES 3.1 shader programs: loadProgramFromAssets reads both shader sources as text
 * from the app's assets, loadShader compiles each stage, and createProgram links them. At each
 * failing step the GL info log is written and 0 is returned, so a 0 result means there is no
 * usable program and callers must check for it. Every GLES call here needs a current GL context.
 */
package com.mivonex.android.plyManager;

import android.content.res.Resources;
import android.opengl.GLES31;

import com.mivonex.android.MyApplication;
import com.mivonex.android.utils.LogUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class AssetsDataManager {
    /**
     * A missing asset gives an empty source string, which then fails to compile and ends in a 0
     * program.
     */
    public static int loadProgramFromAssets(String vertexString, String fragString) {
        String vertexTxt = loadFromAssetsFile(vertexString, MyApplication.getInstances().getResources());
        String fragTxt = loadFromAssetsFile(fragString, MyApplication.getInstances().getResources());
        return createProgram(vertexTxt, fragTxt);
    }


    public static int createProgram(String vertexSource, String fragmentSource) {
        int vertexShader = loadShader(GLES31.GL_VERTEX_SHADER, vertexSource);
        if (0 == vertexShader) {
            return 0;
        }

        // If the fragment stage fails, the vertex shader that already compiled is deleted so it
        // does not leak.
        int fragmentShader = loadShader(GLES31.GL_FRAGMENT_SHADER, fragmentSource);
        if (0 == fragmentShader) {
            GLES31.glDeleteShader(vertexShader);
            return 0;
        }

        int program = GLES31.glCreateProgram();
        if (0 != program) {
            GLES31.glAttachShader(program, vertexShader);
            GLES31.glAttachShader(program, fragmentShader);
            GLES31.glLinkProgram(program);

            int[] linkStatus = new int[1];
            GLES31.glGetProgramiv(program, GLES31.GL_LINK_STATUS, linkStatus, 0);

            // GL_LINK_STATUS reads 1 (GL_TRUE) on success; the log is fetched before deletion
            // because it belongs to the program object.
            if (1 != linkStatus[0]) {

                LogUtils.e("ES31_Error1",  GLES31.glGetProgramInfoLog(program));
                GLES31.glDeleteProgram(program);
                program = 0;

            }

        }
        return program;
    }


    public static int loadShader(int shaderType, String source) {
        int shader = GLES31.glCreateShader(shaderType);

        if (0 != shader) {
            GLES31.glShaderSource(shader, source);
            GLES31.glCompileShader(shader);

            int[] compiled = new int[1];
            GLES31.glGetShaderiv(shader, GLES31.GL_COMPILE_STATUS, compiled, 0);

            if (0 == compiled[0]) {
                LogUtils.e("ES31_Error2",  GLES31.glGetShaderInfoLog(shader));
                GLES31.glDeleteShader(shader);
                shader = 0;

            }


        } else {
            LogUtils.e("ES31_Error3",  "创建glCreateShader失败");

        }
        return shader;
    }

    /**
     * Each line gets a trailing \n so the shader source keeps its line structure; any read error
     * throws away partial text and returns an empty string.
     */
    public static String loadFromAssetsFile(String fname, Resources r) {
        String result = "";

        try (InputStreamReader inputReader = new InputStreamReader(r.getAssets().open(fname));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            while ((line = bufReader.readLine()) != null)
                result += line + "\n";

        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }
}
