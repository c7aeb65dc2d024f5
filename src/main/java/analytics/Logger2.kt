package analytics

/**
 * AnalyticsHub implements this and also returns it through getLogger.
 */
interface Logger2 {

    /**
     * Set debug enabled.
     *
     * @param isEnabled whether to enable debug
     */
    fun setDebugEnabled(isEnabled: Boolean)

    /**
     * Logs the [message].
     *
     * @param message message to log
     */
    fun log(message: String)

    /**
     * Logs the [throwable].
     *
     * @param throwable throwable to log
     */
    fun logError(throwable: Throwable)

    fun trackException(throwable: Throwable) = logError(throwable)

    // Other names callers log a throwable or a message by.
    fun trackError(throwable: Throwable) = logError(throwable)

    fun reportError(throwable: Throwable) = logError(throwable)

    fun recordError(throwable: Throwable) = logError(throwable)

    fun recordException(throwable: Throwable) = logError(throwable)

    fun logException(throwable: Throwable) = logError(throwable)

    fun record(throwable: Throwable) = logError(throwable)

    fun logMessage(message: String) = log(message)

    fun reportNonFatal(throwable: Throwable) = logError(throwable)

    fun reportException(throwable: Throwable) = logError(throwable)
}
