package fetch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

import configstore.ConfigFetcher;

/**
 * The fetch from Firebase's server: the stand-in part of the Remote Config replacement. No server is
 * reached; the fetch completes with nothing new, so the stored fetched values stay as they are.
 */
public final class FetchStep implements Continuation<Object, Task<Object>> {

    private final ConfigFetcher fetcher;

    /**
     * Ignores interval and headers; Firebase honours both.
     */
    public FetchStep(ConfigFetcher fetcher, long minimumFetchIntervalSeconds, Map<String, String> headers) {
        this.fetcher = fetcher;
    }

    @Override
    public Task<Object> then(Task<Object> cached) {
        return Tasks.forResult(fetcher.fetchedCache.current());
    }
}
