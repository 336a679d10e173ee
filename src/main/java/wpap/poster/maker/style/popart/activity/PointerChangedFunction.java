package wpap.poster.maker.style.popart.activity;

import kotlin.Unit;

import functions.SingleArgFunction;

import references.BoundFunctionReference;

/**
 * Bound to ActivityCamera.pointerChanged.
 */
public final class PointerChangedFunction extends BoundFunctionReference implements SingleArgFunction {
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
