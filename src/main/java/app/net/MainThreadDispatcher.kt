/*
 * Declares how a block is handed off to run on the main thread.
 */
package app.net

interface MainThreadDispatcher {
    fun dispatch(block: () -> Unit)
}
