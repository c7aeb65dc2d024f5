/*
 * Holds the entered card details, storage consent and nickname used when adding a card.
 */
package card.model

data class AddCardParameters(
    val type: String,
    val number: String,
    val expiryMonth: String,
    val expiryYear: String,
    val cvv: String,
    val storeCardConsent: Boolean,
    val cardNickname: String,
)
