package app.feedback.ui

import kotlinx.coroutines.CoroutineScope
import wt.A0_2
import wt.X_2

class CoroutineScopeFactory {

    /**
     * Each call returns a new scope, so cancelling one leaves the others running.
     */
    fun createScope(): CoroutineScope {
        return CoroutineScope(X_2.b() + A0_2.b())
    }

}
