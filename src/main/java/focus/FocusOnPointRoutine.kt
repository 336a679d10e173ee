/*
 * Suspends in coroutineScope, passing forPoint to d on i.a0(), then calling a.
 */
package focus

import kotlinx.coroutines.coroutineScope
import q9.d_2
import r9.a_2

public suspend fun d_2.focusOnPoint(
    forPoint: a_2
) = coroutineScope {
    val camera = i.a0()
    camera.d(forPoint)
    camera.a()
}
