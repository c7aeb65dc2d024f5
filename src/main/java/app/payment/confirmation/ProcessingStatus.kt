/*
 * Three processing outcomes: PROCESSED, FAILED and a separate UNKNOWN value.
 */
package app.payment.confirmation

enum class ProcessingStatus {
    PROCESSED,
    FAILED,
    UNKNOWN,
}
