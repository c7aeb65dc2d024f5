/*
 * Processing-time bands for a transfer, from instant through calendar-day and working-day ranges,
 * plus UNKNOWN.
 */
package transfer.types

enum class ProcessingTime {
    INSTANT,
    MAX_1_HOUR,
    DAYS_1_5,
    DAYS_2_5,
    DAYS_3_5,
    DAYS_10,
    DAYS_21,
    WORKING_DAYS_MAX_1,
    WORKING_DAYS_MAX_2,
    WORKING_DAYS_MAX_3,
    WORKING_DAYS_1_2,
    UNKNOWN
}
