/*
 * Holds the CARD_PRODUCT_NAME value that DigitalCardCreatedProcessor puts into its title.
 */
package notifications.templates

data class DigitalCardCreatedSetParams(
    val cardProductName: String,
)
