/*
 * Pairs a RenneNixFailure key with an optional currency string.
 */
package app.payment.confirmation

data class MerchantDisclaimer(
        val key: RenneNixFailure,
        val currency: String?
)
