package app.io2

import kotlin.addSuppressed

/**
 * Closes [closeable] if present; when [e] is set, a failure while closing is
 * attached to [e] as a suppressed exception instead of being thrown.
 */
public fun closeFinally(closeable: AutoCloseable?, e: Throwable?) {
    when {
        closeable == null -> Unit
        // With no pending exception, a close failure propagates to the caller.
        e == null -> closeable.close()
        else ->
            try {
                closeable.close()
            } catch (closeException: Throwable) {
                e.addSuppressed(closeException)
            }
    }
}
