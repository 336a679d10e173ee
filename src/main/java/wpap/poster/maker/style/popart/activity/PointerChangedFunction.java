/*
 * Wraps ActivityCamera's pointerChanged as a one-argument Kotlin function whose invoke unboxes the
 * argument as an int, reads the receiver and returns Unit.INSTANCE without changing any state.
 */
package wpap.poster.maker.style.popart.activity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PointerChangedFunction extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        ActivityCamera activityCamera = (ActivityCamera) this.receiver;
        int flag = ActivityCamera.DEFAULT_FLAG;
        activityCamera.getClass();
        return Unit.INSTANCE;
    }

    public PointerChangedFunction(ActivityCamera activityCamera) {
        super(1, activityCamera, ActivityCamera.class, "pointerChanged", "pointerChanged(I)V", 0);
    }
}
