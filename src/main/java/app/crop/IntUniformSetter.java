/*
 * Queued GL task that sets one integer uniform at a fixed location, for whichever program is in
 * use when it runs.
 */
package app.crop;

import android.opengl.GLES20;

public final class IntUniformSetter implements Runnable {
    public final int location;
    public final int value;

    public IntUniformSetter(int location, int value) {
        this.location = location;
        this.value = value;
    }

    @Override
    public final void run() {
        GLES20.glUniform1i(this.location, this.value);
    }
}
