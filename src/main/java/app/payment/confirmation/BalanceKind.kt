/*
 * Lists two balance kinds, BALANCE and UNKNOWN, with no extra data.
 */
package app.payment.confirmation

enum class BalanceKind {
    BALANCE,
    UNKNOWN,
}
