/*
 * Holds a card's expiry month and year, both as strings.
 */
package card.model

data class CardExpiryDate(
    val month: String,
    val year: String
)
