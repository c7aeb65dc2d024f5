/*
 * Payment option update kinds: a single update type plus UNKNOWN.
 */
package app.transfer.recipient

enum class PaymentOptionUpdateType {
    UPDATE_PAYMENT_OPTION, UNKNOWN
}
