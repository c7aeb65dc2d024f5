/*
 * Names five checkout flows, including an UNKNOWN entry beside four named ones.
 */
package app.payment.confirmation

enum class CheckoutType {
    ONE_TAP,
    FAST_LANE,
    DEFAULT,
    RECURRING,
    UNKNOWN,
}
