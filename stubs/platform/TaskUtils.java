package platform;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Stand-in alias: Play services' {@link Tasks} under the name the app calls. */
public final class TaskUtils {

    public static <T> Task<T> call(Executor executor, Callable<T> callable) {
        return Tasks.call(executor, callable);
    }

    public static <T> Task<T> forResult(T result) {
        return Tasks.forResult(result);
    }
}
