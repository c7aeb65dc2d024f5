/*
 * Pairs a card type with its key pattern and length bounds.
 */
package app.card.info

import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType

data class CardInfo(
    val type: CardType,
    val keyPattern: String,
    val minLength: Int,
    val maxLength: Int
)
