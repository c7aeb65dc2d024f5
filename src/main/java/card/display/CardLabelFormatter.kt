/*
 * Builds the accepted-cards tooltip model for the CVV hint. It keeps only six main card types,
 * joins their localized names with commas and appends a colon. Whether that text is empty sets the
 * model's second argument. AMEX presence sets the third, even though AMEX is never named in the
 * text.
 */
package card.display

import android.content.res.Resources
import app.cvv.CvvTooltipUiModel
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType.*
import com.fenretia.wallet.cardmanagement.addcard.errors.CardErrorMessage

class CardLabelFormatter(
    private val resources: Resources
) {

    /**
     * For [VISA, AMEX, MAESTRO], the model gets "Visa, Maestro:" (localized names), true and true,
     * while [AMEX] alone gives "", false and true.
     */
    fun formatAcceptedCards(acceptedCards: List<CardType>): CvvTooltipUiModel {
        val acceptedCardsText = buildLabel(acceptedCards)
        return CvvTooltipUiModel(acceptedCardsText, acceptedCardsText.isNotEmpty(), acceptedCards.contains(AMEX))
    }

    // Comma-separated names of the accepted main card types, followed by a colon when there are any.
    private fun buildLabel(acceptedCards: List<CardType>): String =
        acceptedCards.filter { acceptedCards.contains(it) }
            .filterMainCards()
            .joinToString { getDisplayName(it) }.ifNotEmpty { "$this:" }

    /**
     * Applies action only to non-empty strings, and an empty string passes through unchanged.
     */
    private fun String.ifNotEmpty(action: String.() -> String): String =
        if (this.isNotEmpty()) this.action() else this

    /**
     * Keeps exactly the six types getDisplayName can name, so buildLabel never reaches its error
     * branch.
     */
    private fun List<CardType>.filterMainCards() =
        filter {
            when (it) {
                VISA, MASTERCARD, JCB, DINERS, CARTEBLEUE, MAESTRO -> true
                AMEX, LASER, MC, NET_PLUS_CARD, NETELLER, SKRILL_CARD, SKRILL_CARD_ATM, SKRILL_CARD_POS, VISA_E, DISCOVER, UNKNOWN -> false
            }
        }

    private fun getDisplayName(cardType: CardType) =
        when (cardType) {
            VISA -> resources.getString(CardErrorMessage.visa)
            MASTERCARD -> resources.getString(CardErrorMessage.mastercard)
            JCB -> resources.getString(CardErrorMessage.jcb)
            DINERS -> resources.getString(CardErrorMessage.diners)
            CARTEBLEUE -> resources.getString(CardErrorMessage.carteBleue)
            MAESTRO -> resources.getString(CardErrorMessage.maestro)
            // Throws IllegalStateException for any type outside the main six.
            AMEX, LASER, MC, NET_PLUS_CARD, NETELLER, SKRILL_CARD, SKRILL_CARD_ATM, SKRILL_CARD_POS, VISA_E, DISCOVER, UNKNOWN ->
                error("Card type not among main cards!")
        }

}
