/*
 * Builds GL programs from shader source on the current context. loadShader compiles one stage, and
 * createProgram compiles both stages, links them and returns the program id. A failure is logged
 * with GL's info log and ends in 0, GL's id for no object.
 */
package app.crop;

import android.opengl.GLES20;
import android.util.Log;

public final class ShaderProgram {

    /**
     * Compiles and links the two shaders on the current GL context; 0 when either step fails.
     */
    public static int createProgram(String vertexShader, String fragmentShader) {
        int vertex = loadShader(GLES20.GL_VERTEX_SHADER, vertexShader);
        int fragment = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader);
        if (vertex == 0 || fragment == 0) {
            return 0;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        // GL writes the status into the array at offset 0; a value of 0 means the link failed.
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        // The shaders are no longer needed once linked into the program.
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        // On failure the program is deleted, so returning 0 leaves no program object behind.
        if (status[0] == 0) {
            Log.e("ShaderProgram", "link failed: " + GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    /**
     * Returns the compiled shader id, which the caller owns. On a compile error it logs, deletes
     * the shader and returns 0.
     */
    public static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            Log.e("ShaderProgram", "compile failed: " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }
}
