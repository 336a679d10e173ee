/*
 * A single shared Kotlin function that ActivityCamera sets as the controller's error callback.
 * Each call casts its argument to CameraException, rejects null through Kotlin's parameter check,
 * and logs the exception with its stack trace under the tag "Camera error".
 */
package wpap.poster.maker.style.popart.activity;

import android.util.Log;

import kotlin.Unit;

import errors.CameraException;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class CameraErrorLogger extends Lambda implements Function1 {
    public static final CameraErrorLogger INSTANCE = new CameraErrorLogger();

    public CameraErrorLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        CameraException cameraException = (CameraException) obj;
        Intrinsics.checkNotNullParameter(cameraException, "it");
        Log.e("Camera error", "Camera error: ", cameraException);
        return Unit.INSTANCE;
    }
}
