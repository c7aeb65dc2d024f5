package app.feedback.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers as X_2
import kotlinx.coroutines.SupervisorJob

class CoroutineScopeFactory {

    /**
     * Each call returns a new scope, so cancelling one leaves the others running.
     */
    fun createScope(): CoroutineScope {
        return CoroutineScope(X_2.IO + SupervisorJob())
    }

}
