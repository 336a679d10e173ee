package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The dispatcher of BCL's scope (kotlinx.coroutines' Dispatchers.Default). */
public final class DispatcherHolder {
    public static final CoroutineDispatcher dispatcher = Dispatchers.getDefault();
}
