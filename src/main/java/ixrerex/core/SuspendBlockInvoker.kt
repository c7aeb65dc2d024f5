/*
 * Holds a suspending block and runs it when run is called.
 */
package ixrerex.core

internal class SuspendBlockInvoker(val block: suspend () -> Unit) {
    suspend fun run() = block()
}
