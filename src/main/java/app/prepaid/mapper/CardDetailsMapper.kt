/*
 * Builds the manage-card screen model from a PrepaidCardInfo. It defaults null ids and action
 * lists, masks the card configuration, and turns the disclaimer list and PIN state into a flag, an
 * optional footer disclaimer and a string resource.
 */
package app.prepaid.mapper

import androidx.annotation.StringRes
import app.cards3.DisclaimerType
import app.prepaidcard.PrepaidCardInfo
import app.prepaidcard.PrepaidCardManageUiModel
import res.ResourceIds

internal class CardDetailsMapper {

    fun toDetailsUi(prepaidCardInfo: PrepaidCardInfo): PrepaidCardManageUiModel {
        // A null action list and a null card id become empty values, so the UI model never
        // receives null for either.
        val availableActions = prepaidCardInfo.availableActions.orEmpty()
        val cardId = prepaidCardInfo.cardId.orEmpty()
        val disclaimers = prepaidCardInfo.disclaimers
        // This is INC_FOOTER_DISCLAIMER when the list contains it and null otherwise, so no other
        // disclaimer type reaches the footer.
        val footerDisclaimer = disclaimers.firstOrNull { disclaimer ->
            disclaimer == DisclaimerType.INC_FOOTER_DISCLAIMER
        }
        return PrepaidCardManageUiModel(
            availableActions = availableActions,
            cardId = cardId,
            cardBrand = prepaidCardInfo.cardBrand,
            provider = prepaidCardInfo.provider,
            program = prepaidCardInfo.program,
            reissueFee = prepaidCardInfo.reissueFee,
            limits = prepaidCardInfo.limits,
            configurationUiModel = prepaidCardInfo.configurationUiModel.withMaskedCard(
                prepaidCardInfo.obfuscatedCardNumber,
            ),
            issuedCard = prepaidCardInfo.issuedCard,
            tokenRefIds = prepaidCardInfo.tokenRefIds,
            lastFourDigits = prepaidCardInfo.lastFourDigits,
            expiryDayMonth = prepaidCardInfo.expiryDayMonth,
            expiryMonthYear = prepaidCardInfo.expiryMonthYear,
            shouldShowReadyToUseTag = hasReadyToUseDisclaimer(disclaimers),
            deliveryDetails = prepaidCardInfo.deliveryDetails,
            disclaimer = footerDisclaimer,
            pinSetTitle = pinTitleRes(isSetPin = !prepaidCardInfo.isPinSet),
            cardType = prepaidCardInfo.cardType,
            cancelScreenTitle = ResourceIds.ACCOUNT_CREATION,
        )
    }

    /**
     * The parameter names the action to offer: toDetailsUi passes the negation of isPinSet. A card
     * with no PIN yet gets the set-PIN title, and a card that has a PIN gets the change-PIN title.
     */
    @StringRes
    private fun pinTitleRes(isSetPin: Boolean): Int {
        return if (isSetPin) {
            ResourceIds.MANAGE_SET_PIN_TITLE
        } else {
            ResourceIds.MANAGE_CHANGE_PIN_TITLE
        }
    }

    private fun hasReadyToUseDisclaimer(disclaimers: List<DisclaimerType>): Boolean {
        return disclaimers.contains(DisclaimerType.READY_TO_USE_DISCLAIMER)
    }
}
