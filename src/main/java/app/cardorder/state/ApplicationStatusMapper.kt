/*
 * Decides the next card order screen from the eligibility status, the list of pending actions and
 * the card format. The when checks its branches from top to bottom and returns the first match, so
 * the order of the branches is their priority.
 */
package app.cardorder.state

import action.ActionType
import action.containsCardPin
import action.containsDeliveryAddress
import action.containsEditAddress
import action.containsFeeOrKyc
import app.card.types.CardFormat
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardEligibilityResponse

class ApplicationStatusMapper {

    private fun hasZipCodeMismatch(actions: List<ActionType>): Boolean =
        ActionType.ZIP_CODE_MISMATCH in actions

    private fun hasPersonalInfo(actions: List<ActionType>): Boolean =
        ActionType.PERSONAL_INFO in actions

    fun mapState(
        actions: List<ActionType>,
        cardType: CardFormat,
        applicationStatus: PrepaidCardEligibilityResponse.EligibilityStatus
    ): CardOrderState = when {
        applicationStatus == PrepaidCardEligibilityResponse.EligibilityStatus.POMELO_APPLICATION_IN_PROGRESS ->
            CardOrderState.PendingApplication

        applicationStatus == PrepaidCardEligibilityResponse.EligibilityStatus.POMELO_APPLICATION_REJECTED ->
            CardOrderState.RejectedApplication

        applicationStatus == PrepaidCardEligibilityResponse.EligibilityStatus.MAX_CARD_ORDERS_REACHED ->
            CardOrderState.MaxCardOrdersReached

        // Action checks run only when the eligibility status is none of the three above. For
        // example, an in-progress application with ZIP_CODE_MISMATCH in its actions still gives
        // PendingApplication.
        containsFeeOrKyc(actions) ->
            CardOrderState.CheckList

        containsEditAddress(actions) ->
            CardOrderState.EditDeliveryAddress

        containsCardPin(actions) ->
            CardOrderState.PinSetup

        // This is checked before PERSONAL_INFO, so actions that hold both give InvalidZipCode.
        hasZipCodeMismatch(actions) ->
            CardOrderState.InvalidZipCode

        hasPersonalInfo(actions) ->
            CardOrderState.PersonalInfo

        actions.containsDeliveryAddress() ->
            CardOrderState.DeliveryAddress

        // Card format decides only when no action check matched, and any other format falls
        // through to NoApplyFlowEvent.
        cardType == CardFormat.PHYSICAL ->
            CardOrderState.ApplyForPhysicalCard

        cardType == CardFormat.VIRTUAL ->
            CardOrderState.ApplyForVirtualCard

        else ->
            CardOrderState.NoApplyFlowEvent
    }
}
