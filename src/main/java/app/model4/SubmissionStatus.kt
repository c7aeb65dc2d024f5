/*
 * Lists the submission states, including canceled and an UNKNOWN value.
 */
package app.model4

enum class SubmissionStatus {
    PROCESSED,
    FAILED,
    IN_PROGRESS,
    CANCELED,
    SUBMITTED,
    UNKNOWN
}
