package e50

import android.util.Log

/**
 * Log levels as functions: Logger.debug(LogEvent(...)).
 */
object Logger {
    private const val TAG = "ObroVia"

    val debug: (LogEvent) -> Unit = { event -> Log.d(TAG, event.message, event.throwable) }
}
