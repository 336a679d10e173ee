package configstore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** One stored set of Remote Config values (part of the Remote Config replacement); kept in memory. */
public final class ConfigCache {

    private ConfigContainer container;

    public synchronized Task<Object> put(ConfigContainer container) {
        this.container = container;
        return Tasks.forResult(container);
    }

    public synchronized Task<Object> get() {
        return Tasks.forResult(container);
    }

    public synchronized ConfigContainer current() {
        return container;
    }
}
