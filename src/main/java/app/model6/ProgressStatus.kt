/*
 * Tracks coarse progress from sent to completed; UNKNOWN is last, ordinal three.
 */
package app.model6

enum class ProgressStatus {
    SENT,
    IN_PROGRESS,
    COMPLETED,
    UNKNOWN
}
