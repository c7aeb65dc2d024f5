/*
 * Payment kinds: prepaid card or withdrawal, plus UNKNOWN.
 */
package app.risk.status

enum class PaymentType {
    PREPAID_CARD,
    WITHDRAW,
    UNKNOWN,
}
