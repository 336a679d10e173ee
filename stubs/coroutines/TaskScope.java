package coroutines;

import kotlinx.coroutines.CoroutineScope;

/** kotlinx.coroutines' CoroutineScope under the name BCL calls. */
public interface TaskScope extends CoroutineScope {
}
