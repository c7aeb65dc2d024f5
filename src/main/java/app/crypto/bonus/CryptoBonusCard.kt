/*
 * Holds the title and message text for one bonus card.
 */
package app.crypto.bonus

data class CryptoBonusCard(
    val title: String,
    val message: String
)
