/*
 * Enumerates feedback reasons such as fees, failed transactions, competitors and security
 * concerns.
 */
package app.cards3

enum class FeedbackReason {
    OTHER,
    FEES,
    FAILED_TRANSACTION,
    COMPETITOR,
    SECURITY_PHYSICAL,
    SECURITY_VIRTUAL,
    UNKNOWN
}
