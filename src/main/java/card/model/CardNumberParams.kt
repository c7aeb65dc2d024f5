/*
 * Pairs an entered card number with the list of card types accepted for it.
 */
package card.model

import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType

data class CardNumberParams(
    val cardNumber: String,
    val acceptedCards: List<CardType>
)
