/*
 * Turns a card name into a CardType, returning UNKNOWN when the name is null or matches no
 * constant name exactly.
 */
package app.cardmanagement.mapper

import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType

class CardTypeParser {
    fun toCardType(cardName: String?): CardType =
        try {
            enumValueOf<CardType>(cardName.orEmpty())
        } catch (e: IllegalArgumentException) {
            null
        } ?: CardType.UNKNOWN
}
