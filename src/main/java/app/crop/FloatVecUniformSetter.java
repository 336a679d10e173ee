/*
 * Queued GL task that uploads one two-component float vector to a uniform location.
 * FloatBuffer.wrap does not copy the array, so the upload uses the values it holds when the task
 * runs.
 */
package app.crop;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

public final class FloatVecUniformSetter implements Runnable {
    public final int location;
    public final float[] values;

    public FloatVecUniformSetter(int location, float[] values) {
        this.location = location;
        this.values = values;
    }

    @Override
    public final void run() {
        FloatBuffer buffer = FloatBuffer.wrap(values);
        GLES20.glUniform2fv(location, 1, buffer);
    }
}
