/*
 * A two-value choice between RETRY and NONE.
 */
package app.payment.confirmation

enum class RetryOption {
    RETRY, NONE
}
