package app.crypto2

/**
 * Represents predefined percentage thresholds.
 */
enum class PercentThreshold {
    /**
     * Constants are listed in ascending order, so ordinal and compareTo rank the thresholds.
     */
    PERCENT_25,
    PERCENT_50,
    PERCENT_75,
    PERCENT_100
}
