/*
 * A LifecycleOwner whose state is pushed from outside through dispatchState, with each accepted
 * change posted to the given coroutine scope.
 */
package ixrerex.camerax

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScopedLifecycleOwner(private val mainScope: CoroutineScope) : LifecycleOwner {

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    private val lifecycleRegistry = LifecycleRegistry(this)

    fun dispatchState(state: Lifecycle.State) {
        val current = lifecycleRegistry.currentState
        // Moving from INITIALIZED straight to DESTROYED, and leaving DESTROYED, are dropped; both
        // checks read the state at call time, before earlier queued changes have run.
        when {
            state == Lifecycle.State.DESTROYED && current == Lifecycle.State.INITIALIZED -> {
                //skip
            }
            state != Lifecycle.State.DESTROYED && current == Lifecycle.State.DESTROYED -> {
                //skip
            }
            else -> {
                mainScope.launch {
                    lifecycleRegistry.currentState = state
                }
            }
        }
    }
}
