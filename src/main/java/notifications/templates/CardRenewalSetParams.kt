/*
 * Carries the card product name and the already formatted expiry date for renewal notices.
 */
package notifications.templates

internal data class CardRenewalSetParams(
    val cardProductName: String,
    val expiryDate: String,
)
