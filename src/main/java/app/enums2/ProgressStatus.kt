/*
 * Enumerates progress states from NOT_STARTED through COMPLETE, plus UNKNOWN.
 */
package app.enums2

enum class ProgressStatus {
    UNKNOWN,
    NOT_STARTED,
    IN_PROGRESS,
    COMPLETE,
}
