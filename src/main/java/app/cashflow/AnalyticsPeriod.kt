package app.cashflow

/**
 * Time span of an analytics report, in display order from week to year. Sent to the server by
 * name and read back from it by the upper-cased name.
 */
enum class AnalyticsPeriod {

    WEEK,
    MONTH,
    QUARTER,
    HALF,
    YEAR
}
