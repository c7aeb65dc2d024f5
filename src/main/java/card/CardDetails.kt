/*
 * Holds a card number and CVV, and masks both in its toString output.
 */
package card

data class CardDetails(
    val cardNumber: String,
    val cvv: String
) {
    override fun toString(): String = "Card(cardNumber=${maskedCardNumber()}, cvv=***)"

    /**
     * For "1234567890" this yields "****7890"; four or fewer characters give just "****".
     */
    private fun maskedCardNumber(): String =
        if (cardNumber.length > 4) "****" + cardNumber.takeLast(4) else "****"
}
