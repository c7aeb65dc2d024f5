/*
 * Picks the dashboard title and checklist button string resources for a card's funding type.
 */
package app.prepaid.mapper

import app.card.types.CardFundingType
import app.prepaidcard.PrepaidCardPurposeUiModel
import res.ResourceIds

internal class CardPurposeMapper {
    fun toCardPurposeUi(cardPurpose: CardFundingType): PrepaidCardPurposeUiModel {
        return when (cardPurpose) {
            CardFundingType.PREPAID -> PrepaidCardPurposeUiModel(
                dashboardScreenTitle = ResourceIds.PREPAID_CARD_TITLE,
                checkListAboutCardButtonName = ResourceIds.PREPAID_CARD_PURPOSE,
            )

            // CREDIT and UNKNOWN share the debit-card strings, so only PREPAID gets the prepaid
            // wording.
            CardFundingType.CREDIT, CardFundingType.UNKNOWN -> PrepaidCardPurposeUiModel(
                dashboardScreenTitle = ResourceIds.DEBIT_CARD_TITLE,
                checkListAboutCardButtonName = ResourceIds.DEBIT_CARD_PURPOSE,
            )
        }
    }
}
