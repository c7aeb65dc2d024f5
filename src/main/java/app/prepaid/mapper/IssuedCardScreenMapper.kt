package app.prepaid.mapper

import androidx.annotation.StringRes
import app.prepaidcard.PrepaidCardInfo
import app.prepaidcard.PrepaidCardReplacementOnTheWayModel

/**
 * A class responsible for mapping the PrepaidCardInfo to PrepaidCardReplacementOnTheWayModel.
 */
class IssuedCardScreenMapper {

    /**
     * Maps the PrepaidCardInfo to PrepaidCardReplacementOnTheWayModel.
     *
     * @param issuedCard The PrepaidCardInfo object to be mapped.
     * @param screenTitle The title of the screen.
     * @return A PrepaidCardReplacementOnTheWayModel representing the issued card.
     */
    fun toIssuedCardScreenModel(issuedCard: PrepaidCardInfo, @StringRes screenTitle: Int): PrepaidCardReplacementOnTheWayModel {
        // Every field is copied as is, except a null availableActions, which becomes an empty
        // list. screenTitle stays a string resource id and is not resolved into text here.
        return PrepaidCardReplacementOnTheWayModel(
            deliveryAddressUiModel = issuedCard.deliveryAddress,
            daysBetweenCreateDeliveryDate = issuedCard.daysBetweenCreateDeliveryDate,
            createdDate = issuedCard.createdDate,
            deliveryDate = issuedCard.deliveryDate,
            cardDeliveryProgress = issuedCard.cardDeliveryProgress,
            configurationUiModel = issuedCard.configurationUiModel,
            cardBrand = issuedCard.cardBrand,
            cardId = issuedCard.cardId,
            provider = issuedCard.provider,
            availableActions = issuedCard.availableActions ?: listOf(),
            expiryMonthYear = issuedCard.expiryMonthYear,
            disclaimers = issuedCard.disclaimers,
            reissueType = issuedCard.reissueType,
            screenTitle = screenTitle
        )
    }
}
