/*
 * Adapts ActivityCamera's scaleZoom as a one-argument Kotlin function. invoke takes a scale factor
 * and turns it into a change of the camera's zoomLevel. When the result stays between 0 and 1, it
 * stores the result, dispatches a zoom task to the camera controller and shows the matching zoom
 * ratio in mTvZoom.
 */
package wpap.poster.maker.style.popart.activity;

import kotlin.math.MathKt;

import camera.CameraZoomTask;

import parameters.CameraCapabilities;

import control.CameraController;

import dispatch.CameraDispatcher;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

public final class CameraZoomFunction extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        float floatValue = ((Number) obj).floatValue();
        ActivityCamera activityCamera = (ActivityCamera) this.receiver;
        // turn the scale factor into a zoom delta around 1
        if (floatValue < 1.0f) {
            floatValue = (1 - floatValue) * -1;
        } else {
            floatValue -= 1;
        }
        float newZoom = activityCamera.zoomLevel + floatValue;
        // An out-of-range result is dropped, not clamped: at zoomLevel 0.9 a factor of 1.2 gives
        // 1.1, so nothing changes and no task is dispatched.
        if (!(newZoom < 0.0f) && !(newZoom > 1.0f)) {
            activityCamera.zoomLevel = newZoom;
            CameraController cameraController = activityCamera.cameraController;
            float zoom = activityCamera.zoomLevel;
            cameraController.dispatcher.dispatch(new CameraDispatcher.CameraEventPayload<>(true, new CameraZoomTask(cameraController, zoom)));
            CameraCapabilities.CameraZoomConfig cameraZoomConfig = activityCamera.capabilities;
            // The level selects an entry of zoomRatios: with stepCount 10 and zoomLevel 0.7 the
            // index is 7, and an entry of 150 divided by 10 shows as 15.
            int index = MathKt.roundToInt(cameraZoomConfig.stepCount * activityCamera.zoomLevel);
            CameraCapabilities.CameraZoomConfig cameraZoomConfig2 = activityCamera.capabilities;
            float ratio = ((float) ((Number) cameraZoomConfig2.zoomRatios.get(index)).intValue()) / 10;
            activityCamera.mTvZoom.setText(String.valueOf(MathKt.roundToInt(ratio)));
        }
        return Unit.INSTANCE;
    }

    public CameraZoomFunction(ActivityCamera activityCamera) {
        // Arity 1, the activity as receiver, the owner class, and the name and JVM signature of
        // the referenced method.
        super(1, activityCamera, ActivityCamera.class, "scaleZoom", "scaleZoom(F)V", 0);
    }
}
