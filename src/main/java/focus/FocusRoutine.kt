/*
 * Suspends in coroutineScope and calls a on the object i.a0() returns.
 */
package focus

import kotlinx.coroutines.coroutineScope
import q9.d_2

public suspend fun d_2.focus() = coroutineScope {
    i.a0().a()
}
