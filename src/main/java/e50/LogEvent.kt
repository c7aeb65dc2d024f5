package e50

/**
 * One log line handed to a Logger level.
 */
data class LogEvent(
    val message: String,
    val throwable: Throwable? = null,
)
