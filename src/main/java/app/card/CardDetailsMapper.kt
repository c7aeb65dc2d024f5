/*
 * Copies progress start text, end text and limits progress from the card details params into a
 * limits UI model, in that order.
 */
package app.card

import app.card.limits.CardLimitsUiModel
import card.details.CardDetailsParams

class CardDetailsMapper {
    fun mapCardDetails(cardDetailsParams: CardDetailsParams): CardLimitsUiModel =
        CardLimitsUiModel(
            cardDetailsParams.progressStartText,
            cardDetailsParams.progressEndText,
            cardDetailsParams.limitsProgress
        )
}
