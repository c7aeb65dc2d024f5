/*
 * Holds the card product name that the parser reads from notification data.
 */
package notifications.templates

data class CardExpirationParams(
    val productName: String
)
