/*
 * Lists the transaction states, from scheduled through processed, failed or canceled, plus
 * UNKNOWN.
 */
package app.model4

enum class TransactionStatus {
    PROCESSED,
    SCHEDULED,
    PENDING,
    PENDING_REVIEW,
    AUTHORIZED,
    FAILED,
    CANCELED,
    CONFIRMED,
    UNKNOWN
}
