package scopes;

import coroutines.TaskScope;
import kotlin.coroutines.CoroutineContext;

/** kotlinx.coroutines' ContextScope under the name BCL calls: a scope over one context. */
public final class ContextBoundScope implements TaskScope {
    private final CoroutineContext context;

    public ContextBoundScope(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
