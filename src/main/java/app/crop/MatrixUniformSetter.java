/*
 * Queued GL task that uploads one 4×4 float matrix, read from index 0 without transposing, to a
 * uniform of the program in use.
 */
package app.crop;

import android.opengl.GLES20;

public final class MatrixUniformSetter implements Runnable {
    public final int location;
    public final float[] matrix;

    public MatrixUniformSetter(int location, float[] matrix) {
        this.location = location;
        this.matrix = matrix;
    }

    @Override
    public final void run() {
        GLES20.glUniformMatrix4fv(this.location, 1, false, this.matrix, 0);
    }
}
