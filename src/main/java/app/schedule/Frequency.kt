/*
 * Schedule repeat intervals, with UNKNOWN for any unrecognised value.
 */
package app.schedule

enum class Frequency {
    DAILY,
    WEEKLY,
    MONTHLY,
    UNKNOWN,
}
