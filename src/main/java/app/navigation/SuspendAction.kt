/*
 * Describes one suspending operation with no input or result, so callers can hand over work to be
 * run inside a coroutine.
 */
package app.navigation

interface SuspendAction {

    suspend fun execute()
}
