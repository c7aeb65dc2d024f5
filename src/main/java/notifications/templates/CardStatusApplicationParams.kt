/*
 * Carries one value, the card brand, with data-class equality and copy.
 */
package notifications.templates

data class CardStatusApplicationParams(
    val cardBrand: String
)
