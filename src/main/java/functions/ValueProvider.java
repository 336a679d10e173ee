package functions;

import java.util.Arrays;

import wpap.poster.maker.style.popart.R;
import wpap.poster.maker.style.popart.activity.ActivityLanguage;

/** The app's lazy initializers, chosen by an int. */
public final class ValueProvider implements kotlin.jvm.functions.Function0<Object> {

    private final Object target;
    private final int action;

    public ValueProvider(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public Object invoke() {
        // Any other action gives null.
        switch (action) {
            case 13:
                // The languages the app's resources hold, as language tags.
                return Arrays.asList(((ActivityLanguage) target).getResources().getStringArray(R.array.languages));
            default:
                return null;
        }
    }
}
