/*
 * Holds the CARD_PRODUCT_NAME value that DeclinedContactlessPaymentProcessor formats into its
 * body.
 */
package notifications.templates

data class DeclinedContactlessPaymentSetParams(
    val cardProductName: String,
)
