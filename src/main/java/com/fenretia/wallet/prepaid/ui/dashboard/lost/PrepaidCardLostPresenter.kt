/*
 * Drives the lost prepaid card screen. Selecting a card clears the old lost-card state and shows
 * the card's message, if it has one. Cancelling shows loading around the repository call, then
 * resets the form. Replacing fetches replacement information and maps it into CardReplaceData.
 * processLostCard then sends that data to one of three views. A delivery address returned from
 * another activity is converted to the domain model and merged into a copy of the replace data.
 * Every view update goes through applyOnView.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.lost

import bx.FeeType
import com.fenretia.wallet.base.ui.BasePresenter
import fx.DeliveryField
import fx.DeliveryFieldUtils
import fy.PrepaidCardLostPresenterContract
import fy.PrepaidCardLostView
import com.fenretia.wallet.prepaid.domain.repository.PrepaidCardRepository
import l60.AnalyticsTracker2
import mz.FeeResolver
import ox.ActivityResult2
import ry.ActionConfigurationMapper
import ry.DeliveryAddressMapper
import ry.ReplacementInformationMapper
import sy.CardReplaceData
import app.prepaidcard.PrepaidCardDeliveryAddress as DeliveryAddressUiModel
import sy.LostCardUiModel
import app.auth3.ModelProvider as PresenterFacade

class PrepaidCardLostPresenter(
    presenterFacade: PresenterFacade,
    private val actionConfigurationMapper: ActionConfigurationMapper,
    private val prepaidCardRepository: PrepaidCardRepository,
    private val replacementInformationMapper: ReplacementInformationMapper,
    private val deliveryAddressMapper: DeliveryAddressMapper
) : BasePresenter<PrepaidCardLostView>(presenterFacade), PrepaidCardLostPresenterContract {

    /**
     * Returns null for a null UI model, so a missing address never reaches the mapper.
     */
    private fun toDeliveryAddress(
        deliveryAddressUiModel: DeliveryAddressUiModel?
    ) = deliveryAddressUiModel?.let { deliveryAddressMapper.toDomain(deliveryAddressUiModel) }

    /**
     * The fee branch is checked first and needs both a resolved LOST_CARD_REPLACEMENT_FEE and
     * REPLACEMENT_FEE among the delivery fields. If the fee resolves but the field is absent, the
     * delivery check decides instead. With neither a fee nor delivery, the replace data is shown
     * directly.
     */
    private fun processLostCard(cardReplaceData: CardReplaceData, cardId: String) {
        val replacementFee = FeeResolver.resolve(cardReplaceData.fees, FeeType.LOST_CARD_REPLACEMENT_FEE)
        when {
            replacementFee != null && hasReplacementFee(cardReplaceData) -> {
                val actionConfiguration = actionConfigurationMapper.map(replacementFee, cardId, 13)
                applyOnView {
                    showActionConfiguration(actionConfiguration)
                }
            }
            DeliveryFieldUtils.hasDelivery(cardReplaceData.cardApplyModel.deliveryFields) -> {
                showReplacementConfirmation(cardReplaceData)
            }
            else -> applyOnView {
                showCardReplaceData(cardReplaceData)
            }
        }
    }

    private fun hasReplacementFee(
        cardReplaceData: CardReplaceData
    ) = cardReplaceData.cardApplyModel.deliveryFields.contains(DeliveryField.REPLACEMENT_FEE)

    private fun showReplacementConfirmation(cardReplaceData: CardReplaceData) {
        // A null UI model is passed, so the address view is built only from the card id, card
        // number and delivery fields.
        val deliveryAddressUiModel = deliveryAddressMapper.toUiModel(
            cardId = cardReplaceData.cardId,
            deliveryAddressUiModel = null,
            lastFourDigits = cardReplaceData.cardNumber,
            deliveryFields = cardReplaceData.cardApplyModel.deliveryFields
        )

        applyOnView {
            showReplacementConfirmation(cardReplaceData)
            showDeliveryAddress(deliveryAddressUiModel)
        }
    }

    /**
     * Clears the details and message first, so a previous card's message does not stay on screen
     * when the newly selected card has none.
     */
    private fun showLostCardState() = applyOnView {
        clearLostCardDetails()
        clearLostCardMessage()
    }

    override fun onBackClicked() = applyOnView { hideProgress() }

    override fun onLostCardSelected(lostUiModel: LostCardUiModel) {
        showLostCardState()
        lostUiModel.message?.let { applyOnView { showLostCardMessage(it) } }
    }

    override fun onDialogCancelCardClicked(lostUiModel: LostCardUiModel) {
        AnalyticsTracker2.track(tracker, "ppmc_cancel_alert_cancel_btn")
        launchInScope {
            // Loading is shown before the cancel request and hidden after it returns, together
            // with the form reset.
            applyOnView { showLoading() }
            prepaidCardRepository.cancelCard(lostUiModel.cardId)
            applyOnView {
                hideLoading()
                resetForm()
            }
        }
    }

    override fun onReplaceCardButtonClicked(lostUiModel: LostCardUiModel) {
        launchInViewScope {
            applyOnView { showLoading() }

            val replacementInformationResponse = prepaidCardRepository.getReplacementInformation(
                cardId = lostUiModel.cardId,
                replacementId = lostUiModel.replacementId
            )

            // A copy of cardApplyModel is passed, so the mapped data holds its own instance rather
            // than the UI model's.
            val cardReplaceData = replacementInformationMapper.map(
                cardId = lostUiModel.cardId,
                replacementId = lostUiModel.replacementId,
                prepaidCardReplaceInformationResponse = replacementInformationResponse,
                cardApplyModel = lostUiModel.cardApplyCardModel.copy()
            )
            // Loading is hidden before routing, so the view chosen by processLostCard is not left
            // behind the loader.
            applyOnView { hideLoading() }
            processLostCard(cardReplaceData, lostUiModel.cardId)
        }
    }

    override fun onDeliveryAddressResult(
        result: ActivityResult2,
        cardReplaceData: CardReplaceData?
    ) {
        // Only a success that yields a non-null address, with non-null replace data, updates the
        // view; cancelled and failed results do nothing.
        when (result) {
            is ActivityResult2.Success -> {
                val deliveryAddress = toDeliveryAddress(result.value)
                if (deliveryAddress != null && cardReplaceData != null) {
                    applyOnView {
                        // copy replaces only the delivery address and keeps every other field of
                        // the replace data.
                        showCardReplaceData(cardReplaceData.copy(deliveryAddress = deliveryAddress))
                    }
                }
            }
            ActivityResult2.Cancelled -> Unit
            ActivityResult2.Failure -> Unit
        }
    }
}
