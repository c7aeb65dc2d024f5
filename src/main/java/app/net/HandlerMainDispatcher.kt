/*
 * Queues each block on the main looper, so it runs later even when dispatched from the main
 * thread.
 */
package app.net

import android.os.Handler
import android.os.Looper

class HandlerMainDispatcher : MainThreadDispatcher {
    private val mainHandler = Handler(Looper.getMainLooper())
    override fun dispatch(block: () -> Unit) {
        mainHandler.post(block)
    }
}
