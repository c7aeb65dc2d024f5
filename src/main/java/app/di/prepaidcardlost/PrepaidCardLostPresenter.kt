/*
 * Runs the lost prepaid card flow. On load it shows a loading state and any replacement fee text.
 * On replace it fetches replacement information, maps it to a screen configuration and sends the
 * view to one of three screens. On cancel it locks the card. Network calls run inside
 * launchWithErrorHandling, with progress shown before and hidden after, and delivery address
 * dialog results come back through onDialogResult together with the configuration the view holds.
 */
package app.di.prepaidcardlost

import action.ActionType
import action.containsEditAddress
import app.address.result.DeliveryAddressResult
import app.auth3.ModelProvider
import app.payment2.findFeeByType
import app.cards3.FeeType as DepositOptionType
import app.prepaid.mapper.DepositInfoFactory
import app.prepaid.mapper.ReplacementScreenMapper
import app.prepaidcard.PrepaidCardDeliveryAddress
import app.prepaidcard.PrepaidCardLostUiModel
import app.prepaidcard.PrepaidCardReplacementInformationConfiguration
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.prepaid.data.network.model.DeliveryAddress
import com.fenretia.wallet.prepaid.domain.repository.PrepaidCardRepository
import com.fenretia.wallet.prepaid.ui.deposit.info.DepositScreenType
import com.fenretia.wallet.prepaid.ui.mapper.PrepaidCardDeliveryAddressMapper

/**
 * Keeps no state of its own, so each call must receive its UI model or configuration from the
 * view.
 */
class PrepaidCardLostPresenter(
    presenterFacade: ModelProvider,
    private val actionConfigurationMapper: DepositInfoFactory,
    private val prepaidCardRepository: PrepaidCardRepository,
    private val replacementInformationMapper: ReplacementScreenMapper,
    private val deliveryAddressMapper: PrepaidCardDeliveryAddressMapper,
) : BasePresenter<PrepaidCardReplacementView>(presenterFacade), PrepaidCardLostContract {
    override fun onCancelled() {
        applyOnView { dismissDialog() }
    }

    /**
     * The configuration passed to the mapper is a copy with isBlurred set to false, so the
     * original model from the view is left unchanged.
     */
    override fun onReplaceCardButtonClicked(lostUiModel: PrepaidCardLostUiModel) {
        launchWithErrorHandling {
            applyOnView { showProgress() }

            // A failed lookup hides progress and is passed on to the error handling.
            runCatching {
                prepaidCardRepository.getLostReplacementInformation(
                    cardId = lostUiModel.cardId,
                    program = lostUiModel.program,
                )
            }.onSuccess { cardInfo ->
                val replacementScreenModel =
                    replacementInformationMapper.toReplacementScreenModel(
                        cardId = lostUiModel.cardId,
                        program = lostUiModel.program,
                        replacementInformation = cardInfo,
                        configurationUiModel = lostUiModel.configurationUiModel.copy(isBlurred = false)
                    )

                // Progress is hidden before handleReplacement runs, so whichever screen it picks
                // appears after the spinner is gone.
                applyOnView { hideProgress() }

                handleReplacement(replacementScreenModel, lostUiModel.cardId)
            }.onFailure { error ->
                applyOnView { hideProgress() }
                // Rethrowing hands the original error to launchWithErrorHandling; without it the
                // failure would end here silently.
                throw error
            }
        }
    }

    override fun onDialogResult(
        result: DeliveryAddressResult,
        replacementInformationConfig: PrepaidCardReplacementInformationConfiguration?
    ) {
        // Only Success changes the view. Cancelled and Dismissed leave it as it is, and Success is
        // also ignored when no configuration is passed. For example, Success with a new address
        // shows the replacement info again with only deliveryAddress replaced.
        when (result) {
            DeliveryAddressResult.Cancelled -> {}
            DeliveryAddressResult.Dismissed -> {}
            is DeliveryAddressResult.Success -> {
                replacementInformationConfig?.let { config ->
                    applyOnView { showReplacementInfo(config.copy(deliveryAddress = result.deliveryAddressUiModel)) }
                }
            }
        }
    }

    override fun onLostCardLoaded(lostUiModel: PrepaidCardLostUiModel) {
        showLoadingState()
        // The loading state above is shown every time, but the fee is shown only when the model
        // carries a fee string.
        lostUiModel.replacementFeeCurrencyAndAmount?.let { depositAmount ->
            applyOnView { showFeeAmount(depositAmount) }
        }
    }

    override fun onDialogCancelCardClicked(lostUiModel: PrepaidCardLostUiModel) {
        // The event is tracked before the coroutine starts, so it is logged even if locking the
        // card fails.
        analyticsTracker().trackEvent("ppmc_cancel_alert_cancel_btn")
        launchWithErrorHandling {
            applyOnView { showProgress() }
            // If lockCard throws, hideProgress and showCancelSuccess are skipped and the error
            // goes to launchWithErrorHandling.
            prepaidCardRepository.lockCard(cardId = lostUiModel.cardId)
            applyOnView {
                hideProgress()
                showCancelSuccess()
            }
        }
    }

    /**
     * Converts the UI address into the network model that buildScreenModelFromAddress takes.
     */
    private fun mapDeliveryAddress(deliveryAddressUiModel: PrepaidCardDeliveryAddress): DeliveryAddress =
        deliveryAddressMapper.toDeliveryAddress(deliveryAddressUiModel)

    private fun handleReplacement(
        replacementInformationConfig: PrepaidCardReplacementInformationConfiguration,
        cardId: String,
    ) {
        // A null result means the fees contain no lost card replacement fee.
        val replacementFeeConfig = replacementInformationConfig.fees.findFeeByType(
            DepositOptionType.LOST_CARD_REPLACEMENT_FEE
        )

        // Both checks must pass. A fee entry without a required REPLACEMENT_FEE action falls
        // through to the address or info branch, and so does a required action with no matching
        // fee.
        if (replacementFeeConfig != null && hasReplacementFee(replacementInformationConfig)) {
            val depositInfo = actionConfigurationMapper.createDepositInfo(
                fee = replacementFeeConfig,
                cardId = cardId,
                screenType = DepositScreenType.TransferDeposit,
            )
            applyOnView { showDepositInfo(depositInfo) }
        } else if (containsEditAddress(replacementInformationConfig.eligibilityUiModel.requiredActions)) {
            // Reached only when there is no payable fee and an edit-address action is required.
            showDeliveryAddressForm(replacementInformationConfig)
        } else {
            applyOnView { showReplacementInfo(replacementInformationConfig) }
        }
    }

    /**
     * True when REPLACEMENT_FEE appears anywhere in the eligibility model's required actions.
     */
    private fun hasReplacementFee(
        replacementInformationConfig: PrepaidCardReplacementInformationConfiguration
    ) = ActionType.REPLACEMENT_FEE in replacementInformationConfig.eligibilityUiModel.requiredActions

    private fun showDeliveryAddressForm(replacementInformationConfig: PrepaidCardReplacementInformationConfiguration) {
        // countryName is passed as null, and the validations and required actions come straight
        // from the configuration.
        val prepaidConfiguration = deliveryAddressMapper.buildScreenModelFromAddress(
            deliveryAddress = mapDeliveryAddress(replacementInformationConfig.deliveryAddress),
            countryName = null,
            addressValidations = replacementInformationConfig.addressValidations,
            requiredActions = replacementInformationConfig.eligibilityUiModel.requiredActions
        )

        // The fee summary is shown first, then the address form, both within one applyOnView call.
        applyOnView {
            showReplacementFee(replacementInformationConfig)
            showDeliveryAddress(prepaidConfiguration)
        }
    }

    /**
     * Used only by onLostCardLoaded, before any fee amount is shown.
     */
    private fun showLoadingState() {
        applyOnView {
            showLoading()
            hideLostCardMessage()
        }
    }
}
