/*
 * Holds a card product name and a date string that is already formatted.
 */
package notifications.templates

data class CardExpirationAndAnnualFeeNotPaidParams(
    val cardProductName: String,
    val feeCoverLastDate: String
)
