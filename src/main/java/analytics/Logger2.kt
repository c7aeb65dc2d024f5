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
}
