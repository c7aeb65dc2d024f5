package ixrerex.core

/**
 * Calls a suspending block of code.
 */
internal class SuspendBlockRunner(private val block: suspend () -> Unit) {
    /**
     * Runs the block in the caller's coroutine, so its exceptions reach the caller.
     */
    suspend fun run() = block()
}
