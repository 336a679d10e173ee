package steps;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** A Remote Config chain step that passes on an empty result (part of the Remote Config replacement). */
public final class TaskStep implements SuccessContinuation<Object, Object> {

    public TaskStep(int kind) {
    }

    @Override
    public Task<Object> then(Object result) {
        return Tasks.forResult(null);
    }
}
