/*
 * Each call builds a new scope on the IO dispatcher, where a supervisor job keeps one child's
 * failure from cancelling the others.
 */
package app.feedback.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class CoroutineScopeFactory {

    fun createScope(): CoroutineScope {
        return CoroutineScope(Dispatchers.IO + SupervisorJob())
    }

}
