/*
 * Presenter for the prepaid card settings screen: it shows the configured card actions, routes the
 * picked action to a cancel, report-lost, damaged-replacement or FAQ path, and drives the view
 * through applyOnView. The cancel and replacement paths show loading, fetch from the repository
 * inside launchCoroutine, map the response, then hide loading and open the next screen. A
 * replacement whose required actions include editing the address passes through a delivery address
 * screen first. handleDeliveryResult then puts the chosen address into the replacement
 * configuration before the replace-damaged screen opens.
 */
package com.fenretia.wallet.prepaid.ui.settings

import action.containsEditAddress
import activityresult.runIfTrue
import app.address.result.DeliveryAddressResult
import app.auth3.ModelProvider
import app.cards3.CardAction
import app.cards3.FeedbackReason
import app.model5.PrepaidCardConfiguration
import app.prepaid.mapper.CancellationReasonsMapper
import app.prepaid.mapper.ReplacementScreenMapper
import app.prepaidcard.PrepaidCardReplacementInformationConfiguration
import app.prepaidcard.PrepaidCardSettingsConfiguration
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.prepaid.domain.repository.PrepaidCardRepository
import com.fenretia.wallet.prepaid.ui.mapper.PrepaidCardDeliveryAddressMapper

internal class PrepaidCardSettingsPresenter(
    presenterFacade: ModelProvider,
    private val prepaidCardRepository: PrepaidCardRepository,
    private val deliveryAddressMapper: PrepaidCardDeliveryAddressMapper,
    private val replacementInformationMapper: ReplacementScreenMapper,
    private val cancelCardMapper: CancellationReasonsMapper,
) : BasePresenter<PrepaidCardSettingsView>(presenterFacade),
    PrepaidCardSettingsContract {

    override fun loadSettings(settingsConfiguration: PrepaidCardSettingsConfiguration) {
        applyOnView { showActions(settingsConfiguration.actions) }
    }

    override fun handleSettingsAction(
        settingsAction: CardAction,
        settingsConfiguration: PrepaidCardSettingsConfiguration
    ) {
        // Any action not listed here is ignored, so the view gets no call at all.
        when (settingsAction) {
            CardAction.CANCEL -> handleCancelCard(settingsConfiguration)
            // Reporting a card lost makes no repository call here; it only asks the view for a
            // confirmation dialog.
            CardAction.REPORT_LOST -> applyOnView { showConfirmDialog() }
            CardAction.REPLACE_DAMAGED -> handleReplacement(settingsConfiguration)
            CardAction.SHOW_DCC_MSG -> applyOnView { openDccFaq() }
            else -> Unit
        }
    }

    override fun cancelCard(cardId: String) {
        applyOnView { showLoading() }
        launchCoroutine {
            // The view is updated only after this suspending reset call returns, so loading stays
            // on for the whole request.
            prepaidCardRepository.requestCardReset(cardId)
            applyOnView {
                hideLoading()
                openPrepaidConfiguration(PrepaidCardConfiguration(cardId = cardId))
            }
        }
    }

    private fun handleCancelCard(settingsConfiguration: PrepaidCardSettingsConfiguration) {
        applyOnView { showLoading() }
        launchCoroutine {
            val response = prepaidCardRepository.getCancellationReasons(settingsConfiguration.cardId)

            containsBothSecurityCodes(response.reasons).runIfTrue {
                // log error but do not break flow to notify that both security codes appeared
                crashReporter().logError(IllegalStateException("Both security reasons appeared"))
            }

            // The mapper receives the whole response, so both security reasons are still passed on
            // when they appear together.
            val cancelCardConfig = cancelCardMapper.mapCancellationReasons(
                cardId = settingsConfiguration.cardId,
                cardBrand = settingsConfiguration.cardBrand,
                cancellationResponse = response,
            )
            applyOnView {
                hideLoading()
                showCancellationReasons(cancelCardConfig)
            }
        }
    }

    private fun handleReplacement(
        settingsConfiguration: PrepaidCardSettingsConfiguration,
    ) {
        applyOnView { showLoading() }
        launchCoroutine {
            val replacementModel = prepaidCardRepository.getDamagedReplacementInformation(
                cardId = settingsConfiguration.cardId,
                program = settingsConfiguration.program,
            )
            val replacementInformationConfig =
                replacementInformationMapper.toReplacementScreenModel(
                    cardId = settingsConfiguration.cardId,
                    program = settingsConfiguration.program,
                    replacementInformation = replacementModel,
                    configurationUiModel = settingsConfiguration.configurationUiModel,
                )

            // Loading is hidden before the branch, so both the address screen and the
            // replace-damaged screen open without a spinner.
            applyOnView { hideLoading() }
            // If the required actions contain an edit-address step, the user first sees the
            // delivery screen. Otherwise the replace-damaged screen opens directly with the mapped
            // configuration.
            if (containsEditAddress(replacementInformationConfig.eligibilityUiModel.requiredActions)) {
                showReplacementInformation(replacementInformationConfig)
            } else {
                applyOnView { showReplaceDamaged(replacementInformationConfig) }
            }
        }
    }

    /**
     * Returns true only when both reasons are present. For example, a list holding just
     * SECURITY_PHYSICAL gives false, and so does an empty list.
     */
    private fun containsBothSecurityCodes(reasonList: List<FeedbackReason>): Boolean {
        return (reasonList.contains(FeedbackReason.SECURITY_PHYSICAL)) &&
            (reasonList.contains(FeedbackReason.SECURITY_VIRTUAL))
    }

    /**
     * Turns the configured address into the mapper's address model, then builds the screen model
     * with the same validations and required actions. The second argument is passed as null.
     */
    private fun showReplacementInformation(replacementInformationConfig: PrepaidCardReplacementInformationConfiguration) {
        val addressModel =
            deliveryAddressMapper.toDeliveryAddress(replacementInformationConfig.deliveryAddress)

        val screenModel = deliveryAddressMapper.buildScreenModelFromAddress(
            deliveryAddress = addressModel,
            null,
        addressValidations = replacementInformationConfig.addressValidations,
        requiredActions = replacementInformationConfig.eligibilityUiModel.requiredActions,
        )

        applyOnView { showReplacementDelivery(replacementInformationConfig, screenModel) }
    }

    override fun handleDeliveryResult(
        result: DeliveryAddressResult,
        replacementInformationConfig: PrepaidCardReplacementInformationConfiguration?
    ) {
        when (result) {
            is DeliveryAddressResult.Success -> {
                // With a null configuration a successful address result is dropped and no screen
                // opens.
                replacementInformationConfig?.let {
                    applyOnView {
                        // copy keeps every other field of the configuration and swaps in only the
                        // address the user confirmed.
                        showReplaceDamaged(
                            replacementInformationConfig.copy(
                                deliveryAddress = result.deliveryAddressUiModel
                            )
                        )
                    }
                }
            }

            // Cancelling or dismissing the address screen leaves the view unchanged.
            DeliveryAddressResult.Cancelled,
            DeliveryAddressResult.Dismissed -> Unit
        }
    }
}
