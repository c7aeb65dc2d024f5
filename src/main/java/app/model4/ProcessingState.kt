/*
 * Lists the three processing states: processed, pending and failed.
 */
package app.model4

enum class ProcessingState {
    PROCESSED,
    PENDING,
    FAILED,
}
