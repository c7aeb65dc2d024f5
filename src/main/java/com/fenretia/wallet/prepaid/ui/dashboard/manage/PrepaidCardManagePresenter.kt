/*
 * Turns a loaded prepaid card model into view commands and handles taps on the card manage screen.
 * Data enters through onManageUiModelLoaded, which walks the card's available actions, blocking
 * actions, limits, notice flag, status and replacement info, and each step emits commands through
 * applyOnView. Sensitive actions such as showing the PIN or card details go through
 * handleCardAction, which either opens a biometric prompt or runs the event's fallback. The
 * prompt's outcome comes back through onBiometricsSuccess or onBiometricsError, which fetch the
 * PIN reminder or virtual details from the repository inside coroutines. Google Pay flows load
 * tokenization data through TokenHelper, map it, and send failures to handleError; the class
 * declares no mutable fields, so all context travels in arguments or in the PinReminderInfo event.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.manage

import app.prepaid.di.PrepaidCardManageView
import android.content.res.Resources
import androidx.annotation.StringRes
import prepaidcard.ActionRequirement
import prepaidcard.BankTransferDetailsMapper
import prepaidcard.CardAction
import prepaidcard.CardListItem
import prepaidcard.NavigationType
import prepaidcard.ReplacementType
import prepaidcard.WalletCard
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.UnsupportedApiCallException
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardAvailableAction
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardVirtualDetailsResponse
import carddetails.CardTransactionEvent
import com.fenretia.wallet.prepaid.ui.pushprovisioning.PushProvisioningResult
import com.fenretia.wallet.prepaid.domain.repository.PrepaidCardRepository
import managecontract.PrepaidCardManageContract
import biometrics.BiometricsManager
import dashboard.PrepaidCardDashboardResolver
import biometric.BiometricError
import customer.CustomerSharedApi
import com.fenretia.wallet.utils.analytics.AnalyticsEvent.AnalyticsEventBuilder
import tokenization.TokenHelper
import mappers.BiometricsPromptMapper
import mappers.LimitsMapper
import mappers.PrepaidCardDigitalCardActivationMapper
import mappers.PushProvisioningMapper
import mappers.ReplacementOnTheWayMapper
import mappers.SettingsConfigurationMapper
import mappers.ShowCardDetailsAvailableOptionsMapper
import mappers.ShowPinConfigurationMapper
import card.CardDetails
import uimodel.CardStatusInput
import uimodel.DialogCallback
import app.auth3.ModelProvider as PresenterFacade
import resources.ManageStrings

/**
 * Every dependency is a read-only constructor property, and the facade is handed straight to
 * BasePresenter. The super.onError call in handleError resolves to the base class.
 */
internal class PrepaidCardManagePresenter(
    presenterFacade: PresenterFacade,
    private val prepaidCardRepo: PrepaidCardRepository,
    private val resources: Resources,
    private val prepaidCardDashboardResolver: PrepaidCardDashboardResolver,
    private val pushProvisioningMapper: PushProvisioningMapper,
    private val biometrics: BiometricsManager,
    private val customerSharedApi: CustomerSharedApi,
    private val showPinConfigurationMapper: ShowPinConfigurationMapper,
    private val biometricsPromptMapper: BiometricsPromptMapper,
    private val replacementOnTheWayMapper: ReplacementOnTheWayMapper,
    private val showCardDetailsAvailableOptionsMapper: ShowCardDetailsAvailableOptionsMapper,
    private val tokenHelper: TokenHelper,
    private val prepaidCardDigitalCardActivationMapper: PrepaidCardDigitalCardActivationMapper,
    private val limitsMapper: LimitsMapper,
    private val settingsConfigurationMapper: SettingsConfigurationMapper
) : BasePresenter<PrepaidCardManageView>(
    presenterFacade
), PrepaidCardManageContract {

    /**
     * Emits in a fixed order: per-action controls, then the blocking check, the limits list, the
     * notice, the card status and finally the replacement message. cardStatus and replacement are
     * optional, and each is skipped when it is null.
     */
    override fun onManageUiModelLoaded(prepaidCardManageUiModel: CardDetails, isCardRevealed: Boolean) {
        applyCardActions(prepaidCardManageUiModel, isCardRevealed)
        checkBlockingActions(prepaidCardManageUiModel.availableActions)
        showCardList(prepaidCardManageUiModel.limits)
        // shouldShowNotice is a Boolean; run only scopes it as this so the flag can be tested.
        prepaidCardManageUiModel.shouldShowNotice.run {
            if (this) {
                applyOnView {
                    ShowOsAction
                }
            }
        }
        prepaidCardManageUiModel.cardStatus?.run {
            showCardStatus(this)
        }
        prepaidCardManageUiModel.replacement?.run {
            // replacementMessageArg may be null; showReplacementMessage substitutes an empty
            // string for it in the renewed-expired text.
            showReplacementMessage(this, prepaidCardManageUiModel.replacementMessageArg)
        }
    }

    override fun onCardStatusChangeClicked(cardId: String, isEnableCardAction: Boolean) {
        applyOnView { this.ShowStatusAction(cardId, isEnableCardAction) }
    }

    /**
     * The options mapper gets the inverse of the revealed flag. A revealed card maps with false
     * and a hidden card maps with true.
     */
    override fun onCardRevealedChanged(isCardRevealed: Boolean) {
        applyOnView { showCardDetailsOptions(showCardDetailsAvailableOptionsMapper.map(!isCardRevealed)) }
    }

    /**
     * Resetting gives the same options as a revealed card, map(false), whatever the current reveal
     * state.
     */
    override fun onCardDetailsOptionsReset() {
        applyOnView { showCardDetailsOptions(showCardDetailsAvailableOptionsMapper.map(false)) }
    }

    /**
     * Dispatches on the PinReminderInfo subtype that handleCardAction passed into the biometric
     * prompt. Pin fetches the PIN reminder. Card and Detail both fetch virtual details; they
     * differ in the outcome reported on failure and in what happens to the result: Card forwards
     * it to cardDetailsLoaded, Detail shows it directly. Any other subtype is ignored.
     */
    override fun onBiometricsSuccess(
        secureDeviceId: String,
        cardDetailsFlowEvent: PinReminderInfo,
        cardNumber: String?
    ) {
        if (cardDetailsFlowEvent is PinReminderInfo.Pin) {
            handleShowPinChallenge(cardDetailsFlowEvent, secureDeviceId, cardNumber)
        } else if (cardDetailsFlowEvent is PinReminderInfo.Card) {
            handleCardDetailsChallenge(
                cardDetailsFlowEvent,
                secureDeviceId,
                CardTransactionEvent.FailureOutcome(cardDetailsFlowEvent.manageModel.cardId),
                { cardId, virtualDetails ->
                    cardDetailsLoaded(cardId, virtualDetails)
                }
            )
        } else if (cardDetailsFlowEvent is PinReminderInfo.Detail) {
            handleCardDetailsChallenge(
                cardDetailsFlowEvent,
                secureDeviceId,
                CardTransactionEvent.SuccessOutcome(cardDetailsFlowEvent.manageModel.cardId),
                { _, virtualDetails ->
                    applyOnView { ShowVirtualDetailsAction(virtualDetails) }
                }
            )
        }
    }

    /**
     * The tap is tracked before branching, so it is recorded even when no flow starts, for example
     * MANUAL with a null or empty cardPanId.
     */
    override fun onGooglePayClicked(cardId: String, provisioning: NavigationType, cardPanId: String?) {
        trackCardEvent("ppc_google_pay_btn_tap", cardId, provisioning)
        if (provisioning == NavigationType.PUSH) {
            startPushTokenizationFlow(cardId)
        } else if (provisioning == NavigationType.MANUAL && !cardPanId.isNullOrEmpty()) {
            startManualTokenizationFlow(cardId, cardPanId)
        }
    }

    /**
     * Success tracks the event and saves the token reference only when tokenReferenceId is
     * non-null, tagged "GOOGLE". Cancelled does nothing. Retry restarts the whole push flow, and
     * any other result falls through silently.
     */
    override fun onPushProvisioningResult(pushProvisioningResult: PushProvisioningResult, cardId: String) {
        when {
            pushProvisioningResult is PushProvisioningResult.Success -> {
                trackCardEvent("ppc_google_pay_push_provisioning_success", cardId)
                pushProvisioningResult.tokenReferenceId?.run {
                    handleTokenRefId(cardId, this, "GOOGLE")
                }
            }
            pushProvisioningResult == PushProvisioningResult.Cancelled -> {
            }
            pushProvisioningResult == PushProvisioningResult.Retry -> {
                startPushTokenizationFlow(cardId)
            }
        }
    }

    /**
     * Only the listed errors run the event's fallback. Any other BiometricError leaves the screen
     * as it is.
     */
    override fun onBiometricsError(error: BiometricError, cardDetailsFlowEvent: PinReminderInfo) {
        when (error) {
            BiometricError.ERROR_GENERAL,
            BiometricError.ERROR_BELOW_MIN_SDK,
            BiometricError.ERROR_CANNOT_RECOVER_STATE,
            BiometricError.ERROR_BIOMETRICS_LOCKED,
            BiometricError.ERROR_DIALOG_DISMISSED,
            BiometricError.ERROR_BIOMETRICS_PERMANENTLY_LOCKED,
            BiometricError.ERROR_PERMANENTLY_INVALID -> {
                // The fallback is the trailing lambda given when the PinReminderInfo was built.
                // For show PIN, for example, it calls showCardNumber.
                cardDetailsFlowEvent.fallback.invoke()
            }
            else -> {
            }
        }
    }

    /**
     * Hide and Show toggle a view flag, and CardDataEvent passes the event itself to the view.
     * DialogAction goes to showReplacementCardInfo, which ignores a null callback.
     */
    override fun onManageActionClicked(actionType: ManageEvent) {
        when (actionType) {
            is ManageEvent.Hide -> applyOnView {
                SetFlagFalseAction
            }
            is ManageEvent.Show -> applyOnView {
                SetFlagTrueAction
            }
            is ManageEvent.CardDataEvent -> applyOnView {
                ShowDetailAction(
                    actionType
                )
            }
            is ManageEvent.DialogAction -> {
                showReplacementCardInfo(actionType.dialogCallback)
            }
        }
    }

    /**
     * Positions are fixed indexes into the options list: 0 and 1 start a protected SHOW_CARD flow
     * (Detail and Card events with different prompt titles), 2 resets and 3 closes. Any other
     * index does nothing.
     */
    override fun onCardDetailsOptionSelected(position: Int, manageModel: CardDetails) {
        when (position) {
            0 -> handleCardAction(
                PinReminderInfo.Detail(
                    manageModel,
                    CardAction.SHOW_CARD,
                    ManageStrings.card_details_prompt_title
                ) {
                    applyOnView {
                        ShowTransactionAction(
                            manageModel
                        )
                    }
                }
            )
            1 -> handleCardAction(
                PinReminderInfo.Card(
                    manageModel,
                    CardAction.SHOW_CARD,
                    ManageStrings.card_details_alternate_prompt_title
                ) {
                    applyOnView {
                        ShowPendingTransactionAction(
                            manageModel
                        )
                    }
                }
            )
            2 -> applyOnView {
                ResetAction
            }
            3 -> applyOnView {
                CloseAction
            }
        }
    }

    override fun onDismissClicked() {
        applyOnView {
            DismissAction
        }
    }

    /**
     * Uses the requirements listed for SHOW_PIN. If biometrics cannot be used but an account PIN
     * is required, showCardNumber runs directly as the fallback.
     */
    override fun onShowPinClicked(manageModel: CardDetails) {
        handleCardAction(
            PinReminderInfo.Pin(
                manageModel,
                CardAction.SHOW_PIN,
                ManageStrings.show_pin_prompt_title
            ) {
                showCardNumber(
                    manageModel
                )
            }
        )
    }

    override fun onSettingsClicked(manageUiModel: CardDetails) {
        applyOnView { showSettings(settingsConfigurationMapper.map(manageUiModel)) }
    }

    override fun onLimitsClicked(limits: List<CardListItem>, currency: String?) {
        applyOnView {
            showLimits(
                limitsMapper.map(
                    limits,
                    currency
                )
            )
        }
    }

    /**
     * true emits the retry action and false emits the loading action.
     */
    override fun onAddingStateChanged(isAdding: Boolean) {
        if (isAdding) {
            applyOnView { ShowRetryAction }
        } else {
            applyOnView { ShowLoadingAction }
        }
    }

    private fun showCardNumber(manageModel: CardDetails) {
        applyOnView { this.ShowCardNumberAction2(manageModel) }
    }

    /**
     * Only reached from onBiometricsSuccess for a Pin event. The view is reset before the request
     * starts. Success passes the reminder together with the optional card number; failure passes
     * the original event to the error action.
     */
    private fun handleShowPinChallenge(
        cardDetailsFlowEvent: PinReminderInfo,
        secureDeviceId: String,
        cardNumber: String?
    ) {
        applyOnView {
            this.ResetViewAction
        }
        launchCoroutine {
            kotlin.runCatching {
                // BIOMETRICS is sent as the verification type because this request only runs after
                // a successful biometric prompt.
                prepaidCardRepo.getPinReminder(
                    cardDetailsFlowEvent.manageModel.cardId,
                    secureDeviceId,
                    BankTransferDetailsMapper.BIOMETRICS
                )
            }
                .onSuccess {
                    applyOnView { this.ShowPinReminderAction(it, cardNumber) }
                }
                .onFailure {
                    applyOnView {
                        ShowPinErrorAction(cardDetailsFlowEvent)
                    }
                }
        }
    }

    /**
     * Chooses how to authorise an action from its requirements. With BIOMETRICS required,
     * biometrics available and enabled for the default account, the prompt is shown; otherwise, if
     * ACCOUNT_PIN is required, the fallback runs. Example: SHOW_PIN requiring both, on a device
     * with biometrics disabled, skips the prompt and runs the fallback. An action absent from
     * availableActions does nothing.
     */
    private fun handleCardAction(cardDetailsFlowEvent: PinReminderInfo) {
        if (canUseBiometrics(
                customerSharedApi.getDefaultAccountId().toString(),
                cardDetailsFlowEvent.manageModel.availableActions,
                cardDetailsFlowEvent.action
            )
        ) {
            // The same event goes to the prompt; onBiometricsSuccess and onBiometricsError take a
            // PinReminderInfo back to continue the flow.
            applyOnView {
                this.showBiometricsPrompt(
                    biometrics,
                    customerSharedApi.getDefaultAccountId().toString(),
                    cardDetailsFlowEvent,
                    biometricsPromptMapper.map(cardDetailsFlowEvent.promptTitleRes),
                )
            }
        } else if (
            hasRequirement(
                cardDetailsFlowEvent.manageModel.availableActions,
                cardDetailsFlowEvent.action,
                ActionRequirement.ACCOUNT_PIN
            )
        ) {
            cardDetailsFlowEvent.fallback.invoke()
        }
    }

    /**
     * Fetching and mapping both run inside runCatching, so a failure in either one reaches
     * handleError. The push request is built only from successfully mapped data.
     */
    private fun startPushTokenizationFlow(cardId: String) {
        applyOnView { this.ClearStateAction }
        launchCoroutine {
            kotlin.runCatching {
                pushProvisioningMapper.mapPushTokenizationData(
                    tokenHelper.getTokenizationData(cardId)
                )
            }.onSuccess {
                val request = tokenHelper.createPushTokenizeRequest(it)
                applyOnView { PushTokenizeAction(request) }
            }.onFailure {
                // TokenizeAction runs only for an ApiException whose status code matches the value
                // checked in handleApiException.
                handleError(it) { applyOnView { TokenizeAction } }
            }
        }
    }

    /**
     * Same shape as the push flow, but the mapping also takes the PAN id and the result goes to
     * the view as a refresh action.
     */
    private fun startManualTokenizationFlow(cardId: String, cardPanId: String) {
        applyOnView { this.ClearCardsAction }
        launchCoroutine {
            kotlin.runCatching {
                pushProvisioningMapper.mapManualTokenizationData(tokenHelper.getTokenizationData(cardId), cardPanId)
            }.onSuccess {
                applyOnView { ShowRefreshedAction(it) }
            }.onFailure {
                handleError(it) { applyOnView { ReloadCardsAction } }
            }
        }
    }

    /**
     * Emits the empty action at most once. Example: actions [LOCK, CANCEL, REPORT_LOST] give a
     * single ShowEmptyAction at CANCEL, because the loop breaks there.
     */
    private fun checkBlockingActions(availableActions: List<PrepaidCardAvailableAction>) {
        val blockingActionsListenerList = listOf(
            CardAction.CANCEL,
            CardAction.REPLACE_DAMAGED,
            CardAction.REPORT_LOST,
            CardAction.SHOW_DCC_MSG
        )
        for (availableAction in availableActions) {
            if (blockingActionsListenerList.contains(availableAction.action)) {
                applyOnView { this.ShowEmptyAction }
                break
            }
        }
    }

    /**
     * Emits one command per matching entry, in list order, so a repeated action emits twice.
     * MOBILE_WALLET_ENROLLMENT starts an asynchronous lookup instead of an immediate command, and
     * unmatched actions are ignored.
     */
    private fun applyCardActions(cardDetails: CardDetails, isCardRevealed: Boolean) {
        cardDetails.availableActions.forEach {
            when (it.action) {
                CardAction.SET_PIN -> {
                    applyOnView { ShowCardNumberAction(cardDetails) }
                }
                CardAction.SHOW_PIN, CardAction.REQUEST_PIN_RETRIEVAL -> {
                    applyOnView { HideCardAction }
                }
                CardAction.SHOW_CARD -> {
                    applyOnView { updateCardVisibility(isCardRevealed) }
                }
                CardAction.LOCK -> {
                    applyOnView { EnableButtonAction }
                }
                CardAction.ENABLE -> {
                    applyOnView { DisableButtonAction }
                }
                CardAction.MOBILE_WALLET_ENROLLMENT -> {
                    handleMobileWallet(
                        cardDetails.walletCards,
                        cardDetails.tokenizationStatus,
                        cardDetails.cardId
                    )
                }
                else -> {
                }
            }
        }
    }

    /**
     * An empty limits list emits nothing.
     */
    private fun showCardList(li: List<CardListItem>) {
        if (li.isNotEmpty()) {
            applyOnView { ShowCardListAction(li) }
        }
    }

    private fun updateCardVisibility(isCardRevealed: Boolean) {
        if (isCardRevealed) {
            applyOnView { ShowLoadingAction2 }
        } else {
            applyOnView { SetCardHiddenAction }
        }
    }

    private fun cardDetailsLoaded(cardId: String, it: PrepaidCardVirtualDetailsResponse) {
        applyOnView { this.CardDetailsLoadedAction(cardId, it) }
    }

    /**
     * ShowErrorAction is emitted before the request starts. On success the caller's callback runs
     * before ReloadAction; on failure the outcome supplied by the caller is reported.
     */
    private fun handleCardDetailsChallenge(
        cardDetailsFlowEvent: PinReminderInfo,
        secureDeviceId: String,
        outcome: CardTransactionEvent,
        onCardDetailsLoaded: (String, PrepaidCardVirtualDetailsResponse) -> Unit
    ) {
        applyOnView {
            ShowErrorAction
        }
        launchCoroutine {
            kotlin.runCatching {
                prepaidCardRepo.getCardVirtualDetails(
                    cardDetailsFlowEvent.manageModel.cardId,
                    secureDeviceId,
                    BankTransferDetailsMapper.BIOMETRICS
                )
            }.onSuccess {
                onCardDetailsLoaded(
                    cardDetailsFlowEvent.manageModel.cardId,
                    it
                )
                applyOnView { ReloadAction }
            }.onFailure {
                applyOnView { ReloadWithTransactionAction(outcome) }
            }
        }
    }

    /**
     * Runs only when the dashboard resolver reports mobile wallet as enabled. Failures go through
     * handleError with NavigatePushAction as the navigation fallback.
     */
    private fun handleMobileWallet(
        tokenRefIds: List<WalletCard>,
        cardTokenizationStatus: String,
        cardId: String
    ) {
        if (prepaidCardDashboardResolver.isMobileWalletEnabled()) {
            launchCoroutine {
                runCatching {
                    tokenHelper.getTokenizationState(
                        tokenRefIds,
                        cardTokenizationStatus,
                        cardId
                    )
                }.onSuccess {
                    // A null state means push provisioning with no PAN id. A state whose first
                    // value is neither null nor 3 emits nothing.
                    if (it == null) {
                        provisionedCard(NavigationType.PUSH, null, cardId)
                    } else if (3 == it.first.toInt()) {
                        // state 3 offers manual provisioning with the returned value
                        provisionedCard(
                            NavigationType.MANUAL,
                            it.second,
                            cardId
                        )
                    }
                }.onFailure {
                    handleError(it) { applyOnView { NavigatePushAction(cardId) } }
                }
            }
        }
    }

    /**
     * The second argument receives the token reference id from the provisioning result.
     * ShowErrorMessageAction is emitted only after saveTokenReference returns inside the task.
     */
    private fun handleTokenRefId(cardId: String, status: String, type: String) {
        applyOnView { this.ClearViewAction }
        launchTask {
            tokenHelper.saveTokenReference(cardId, status, type)
            applyOnView { ShowErrorMessageAction(cardId) }
        }
    }

    /**
     * Example: onGooglePayClicked("c1", PUSH, null) sends ppc_google_pay_btn_tap with card_id c1
     * and provision PUSH. The success event passes no navigation type, so it has no provision
     * parameter.
     */
    private fun trackCardEvent(
        eventName: String,
        cardId: String,
        navigationType: NavigationType? = null
    ) {
        val analyticsEventBuilder = AnalyticsEventBuilder().apply {
            name(eventName)
                .param("card_id", cardId)
            // Inside run, this is the NavigationType, added under the "provision" key.
            navigationType?.run {
                param("provision", this)
            }
        }
        val tracker = getAnalyticsTracker()
        tracker.track(analyticsEventBuilder.build())
    }

    private fun showCardStatus(cardStatusInput: CardStatusInput) {
        val mappedStatus = prepaidCardDigitalCardActivationMapper.map(cardStatusInput)
        // The presenter passes itself so the view has the contract available alongside the mapped
        // status.
        applyOnView { ShowCardInfoAction(mappedStatus, this@PrepaidCardManagePresenter) }
    }

    private fun canUseBiometrics(
        defaultAccount: String,
        availableActions: List<PrepaidCardAvailableAction>,
        action: CardAction
    ): Boolean {
        // The requirement is checked first, so the biometrics manager is not queried for actions
        // that do not require biometrics.
        return hasRequirement(availableActions, action, ActionRequirement.BIOMETRICS) &&
            biometrics.isAvailable() &&
            biometrics.isEnabled(defaultAccount)
    }

    /**
     * Only the first entry matching the action counts. A missing action or null requirements
     * yields false.
     */
    private fun hasRequirement(
        availableActions: List<PrepaidCardAvailableAction>,
        action: CardAction,
        requirement: ActionRequirement
    ): Boolean =
        availableActions
            .firstOrNull {
                it.action == action
            }?.requirements?.contains(requirement) ?: false

    /**
     * Tracks ppc_google_pay_btn with the navigation type, separately from the tap event, after
     * emitting the provisioning status.
     */
    private fun provisionedCard(navigationType: NavigationType, cardPanId: String?, cardId: String) {
        applyOnView {
            ShowCardStatusAction(navigationType, cardPanId)
        }
        trackCardEvent("ppc_google_pay_btn", cardId, navigationType)
    }

    /**
     * Only damaged replacements and renewed-expired cards produce a dialog, each with its own
     * title. A null callback or any other replacement type does nothing.
     */
    fun showReplacementCardInfo(dialogCallback: DialogCallback?) {
        when {
            dialogCallback != null -> {
                when (dialogCallback.replacementType) {
                    ReplacementType.DAMAGED_REPLACEMENT -> {
                        showCardInfo(dialogCallback, ManageStrings.damaged_replacement_on_the_way_title)
                    }
                    ReplacementType.RENEWED_EXPIRED -> {
                        showCardInfo(dialogCallback, ManageStrings.renewed_expired_on_the_way_title)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private fun showCardInfo(dialogCallback: DialogCallback, @StringRes titleRes: Int) {
        val mappedDialogData = replacementOnTheWayMapper.map(dialogCallback, titleRes)
        applyOnView { this.ShowCardStateAction(mappedDialogData) }
    }

    /**
     * The renewed-expired description is formatted with the message, or with an empty string when
     * it is null. The damaged description takes no argument.
     */
    private fun showReplacementMessage(dialogCallback: DialogCallback, message: String?) {
        when (dialogCallback.replacementType) {
            ReplacementType.DAMAGED_REPLACEMENT -> {
                showMessage(
                    ManageStrings.damaged_replacement_entry_point_title,
                    resources.getString(ManageStrings.damaged_replacement_entry_point_description),
                    dialogCallback
                )
            }
            ReplacementType.RENEWED_EXPIRED -> {
                showMessage(
                    ManageStrings.renewed_expired_entry_point_title,
                    resources.getString(ManageStrings.renewed_expired_entry_point_description, message ?: ""),
                    dialogCallback
                )
            }
            else -> {
                // do nothing
            }
        }
    }

    private fun showMessage(
        @StringRes titleRes: Int,
        message: String,
        dialogCallback: DialogCallback
    ) {
        applyOnView {
            ShowMessageAction(titleRes, message, dialogCallback)
        }
    }

    /**
     * ApiException refreshes the list and may navigate; UnsupportedApiCallException shows the
     * success action. Every other throwable goes to the base class's onError.
     */
    private fun handleError(e: Throwable, onNavigate: () -> Unit) {
        when (e) {
            is ApiException -> {
                handleApiException(e) {
                    onNavigate()
                }
            }
            is UnsupportedApiCallException -> {
                applyOnView { ShowSuccessAction }
            }
            else -> super.onError(e)
        }
    }

    /**
     * RefreshListAction is emitted for every ApiException. onNavigate runs only when statusCode
     * equals 15002.
     */
    private fun handleApiException(e: ApiException, onNavigate: () -> Unit) {
        applyOnView { this.RefreshListAction }
        if (15002 == e.statusCode) {
            onNavigate()
        }
    }
}
