/*
 * Holds an amount as a display string beside its currency string.
 */
package app.payment.confirmation

data class CurrencyAmount(
        val displayAmount: String,
        val currency: String
)
