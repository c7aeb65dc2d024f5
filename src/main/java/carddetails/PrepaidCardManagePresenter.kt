/*
 * Drives a prepaid card management screen. It turns a card UI model's actions, limits, delivery
 * and reissue data into view calls, and runs the flows that reveal card details or the PIN and
 * that add the card to a mobile wallet. Sensitive flows start in handleCardDetailsFlow. It shows a
 * biometric prompt when the action lists a biometric requirement and a key is stored for the
 * customer, and otherwise starts the account-PIN challenge. The view then calls
 * navigateToCardDetails with a secure device id, and a failed repository fetch falls back to the
 * same challenge. Wallet provisioning runs from handleMobileWallet through startPushProvisioning
 * to onPushProvisioningResult. View work goes through the inherited applyOnView, and background
 * work through launch.
 */
package carddetails

import android.content.res.Resources
import androidx.annotation.StringRes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.UnsupportedApiCallException
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.gui.components.R as ComponentsR
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardVirtualDetailsResponse
import com.fenretia.wallet.prepaid.domain.repository.PrepaidCardRepository
import com.fenretia.wallet.prepaid.ui.accountpin.challenge.ChallengeFlow
import com.fenretia.wallet.prepaid.ui.mapper.PrepaidCardShowCardDetailsAvailableOptionsMapper
import com.fenretia.wallet.prepaid.ui.pushprovisioning.PushProvisioningResult
import app.prepaid.mapper.CardLimitsMapper
import app.prepaid.mapper.DeliveryInfoMapper
import app.prepaid.mapper.DialogModelMapper
import app.prepaid.mapper.IssuedCardScreenMapper
import app.prepaid.mapper.ManageCardScreenMapper
import app.prepaid.mapper.PinScreenMapper
import app.prepaid.mapper.TokenizationMapper
import app.prepaid.mapper.toExpiryText
import app.prepaidcard.PrepaidCardAvailableActionConfiguration
import app.prepaidcard.PrepaidCardDeliveryDetails2
import app.prepaidcard.PrepaidCardInfo
import app.prepaidcard.PrepaidCardManageUiModel
import app.cydefen.PrepaidCardPinSetupResult
import app.payment2.PrepaidCardTokenHelper
import app.auth.CustomerRepository
import app.auth3.ModelProvider
import cylanix.SecurePromptManager
import biometric.BiometricError
import paymentoptions.GooglePayEligibilityGate
import app.cards3.AuthMethod
import app.cards3.CardAction
import app.cards3.CardEntryMode
import app.cards3.CardReissueReason
import app.cards3.DisclaimerType
import app.cards3.PrepaidCardManageLimit
import app.cards3.PrepaidCardTokenRefId
import app.cards3.PinFlow as ValidationType
import app.cards3.VerificationMethod
import app.model5.CardAction as CardDetailsResult
import prepaid.R

/**
 * Only presenterFacade goes to the base class. Every other dependency is kept as a field and used
 * below: the repository for card details, PIN reminder and PIN setup, the token helper for wallet
 * tokens, biometrics for prompt checks, and mappers that build view models.
 */
class PrepaidCardManagePresenter(
    presenterFacade: ModelProvider,
    private val prepaidCardRepo: PrepaidCardRepository,
    private val resources: Resources,
    private val prepaidCardDashboardResolver: GooglePayEligibilityGate,
    private val pushProvisioningMapper: TokenizationMapper,
    private val biometrics: SecurePromptManager,
    private val customerSharedApi: CustomerRepository,
    private val showPinConfigurationMapper: PinScreenMapper,
    private val biometricsPromptMapper: DialogModelMapper,
    private val replacementOnTheWayMapper: IssuedCardScreenMapper,
    private val showCardDetailsAvailableOptionsMapper: PrepaidCardShowCardDetailsAvailableOptionsMapper,
    private val tokenHelper: PrepaidCardTokenHelper,
    private val prepaidCardDigitalCardActivationMapper: DeliveryInfoMapper,
    private val limitsMapper: CardLimitsMapper,
    private val settingsConfigurationMapper: ManageCardScreenMapper
) : BasePresenter<CardDetailsView>(presenterFacade), PrepaidCardManageContract {

    /**
     * Analytics event names and data keys for the wallet provisioning events.
     * TOKENIZATION_PROVIDER is the provider string stored with a token reference in
     * handleTokenRefId.
     */
    companion object {
        private const val ANALYTICS_PROVISIONING_BUTTON_EVENT = "ppc_google_pay_btn"
        private const val ANALYTICS_PROVISIONING_BUTTON_EVENT_TAP = "ppc_google_pay_btn_tap"
        private const val ANALYTICS_PROVISIONING_SUCCESS_EVENT =
            "ppc_google_pay_push_provisioning_success"
        private const val ANALYTICS_ID = "card_id"
        private const val ANALYTICS_PROVISIONING = "provision"
        private const val TOKENIZATION_PROVIDER = "GOOGLE"
    }

    /**
     * WEB_VIEW wins when both methods are listed. If neither is listed, nothing is shown. For
     * NATIVE, the SET_PIN validation text is passed, or null when the map is null or lacks that
     * key, together with a fallback string resource.
     */
    override fun showRequirements(
        requirements: List<VerificationMethod>,
        validations: Map<ValidationType, String>?
    ) {
        if (requirements.contains(VerificationMethod.WEB_VIEW)) {
            applyOnView { showGenericError() }
        } else if (requirements.contains(VerificationMethod.NATIVE)) {
            applyOnView {
                showPanValidationError(
                    validations?.get(ValidationType.SET_PIN),
                    R.string.prepaid_card_manage_error_other_card
                )
            }
        }
    }

    /**
     * Walks availableActions in list order and makes one view call per entry, so a duplicated
     * action repeats its call and unlisted actions are ignored. Only MOBILE_WALLET_ENROLLMENT
     * starts work outside applyOnView, and it passes lastFourDigits as the linked card reference.
     */
    private fun applyActions(manageUiModel: PrepaidCardManageUiModel, isDetailShown: Boolean) {
        manageUiModel.availableActions.forEach { action ->
            when (action.action) {
                CardAction.SET_PIN ->
                    applyOnView { showRequirements(manageUiModel.pinSetTitle, action.requirements, action.validations) }
                CardAction.SHOW_PIN -> applyOnView { refreshCardDetails() }
                CardAction.SHOW_CARD -> applyOnView { showDetailsVisibility(isDetailShown) }
                CardAction.LOCK -> applyOnView { setCardLocked(true) }
                CardAction.ENABLE -> applyOnView { setCardLocked(false) }
                CardAction.MOBILE_WALLET_ENROLLMENT -> handleMobileWallet(
                    manageUiModel.tokenRefIds,
                    manageUiModel.lastFourDigits,
                    manageUiModel.cardId
                )
                else -> Unit
            }
        }
    }

    /**
     * True shows progress; false hides the details section.
     */
    private fun showDetailsVisibility(shouldShow: Boolean) {
        if (shouldShow) {
            applyOnView { showProgress() }
        } else {
            applyOnView { setDetailsVisibility(false) }
        }
    }

    /**
     * Does nothing when the card is not Google Pay eligible. A null token state offers PUSH
     * provisioning. A state whose first value is 3 offers MANUAL with the second value as the
     * token reference. Any other first value shows nothing. A failure still offers PUSH, but only
     * through handleThrowable's no-active-wallet callback.
     */
    private fun handleMobileWallet(
        tokenRefIds: List<PrepaidCardTokenRefId>,
        linkedCardReference: String?,
        cardId: String
    ) {
        if (prepaidCardDashboardResolver.isGooglePayEligible()) {
            launch {
                runCatching {
                    tokenHelper.getTokenFormMobileWallet(tokenRefIds, linkedCardReference, cardId)
                }.onSuccess { tokenState ->
                    if (tokenState == null) {
                        handleProvisioning(CardEntryMode.PUSH, cardId = cardId)
                    } else if (tokenState.first == 3) {
                        handleProvisioning(CardEntryMode.MANUAL, tokenState.second, cardId)
                    }
                }.onFailure { throwable ->
                    handleThrowable(throwable) {
                        handleProvisioning(CardEntryMode.PUSH, cardId = cardId)
                    }
                }
            }
        }
    }

    /**
     * Shows the provisioning offer and logs the button-shown event with the card id and mode.
     * tokenRefId is only supplied for MANUAL, so PUSH callers leave it null.
     */
    private fun handleProvisioning(
        provisioning: CardEntryMode,
        tokenRefId: String? = null,
        cardId: String
    ) {
        applyOnView { showProvisioningResult(provisioning, tokenRefId) }
        trackProvisioningEvent(ANALYTICS_PROVISIONING_BUTTON_EVENT, cardId, provisioning)
    }

    /**
     * The provision key is added only when a mode is given. For example, a tap for card "c1" with
     * PUSH sends card_id=c1 and provision=PUSH, while the success event sends only card_id.
     */
    private fun trackProvisioningEvent(
        eventName: String,
        cardId: String,
        provisioning: CardEntryMode? = null
    ) {
        val event = AnalyticsTrackerEvent.Builder()
            .withName(eventName)
            .withData(ANALYTICS_ID, cardId)
            .apply {
                if (provisioning != null) {
                    withData(ANALYTICS_PROVISIONING, provisioning)
                }
            }.build()
        analyticsTracker.trackEvent(event)
    }

    /**
     * The callback is each caller's fallback for a missing wallet. UnsupportedApiCallException
     * only hides loading, and any other throwable goes to the base onError.
     */
    private fun handleThrowable(throwable: Throwable, noActiveWalletAction: () -> Unit) {
        when (throwable) {
            is ApiException -> handleApiException(
                throwable,
                noActiveWalletAction
            )
            is UnsupportedApiCallException -> applyOnView { hideLoading() }
            else -> super.onError(throwable)
        }
    }

    /**
     * Loading is hidden for every status code. Any code other than the one checked below ends the
     * flow silently.
     */
    private fun handleApiException(throwable: ApiException, noActiveWalletAction: () -> Unit) {
        applyOnView { hideLoading() }
        // status code signalling that there is no active wallet
        if (15002 == throwable.statusCode) {
            noActiveWalletAction()
        }
    }

    /**
     * One message is shown if at least one of the four actions appears, however many match. For
     * example, a list with only LOCK shows nothing, and one with REPORT_LOST and CANCEL shows it
     * once.
     */
    private fun showCancelOptions(availableActions: List<PrepaidCardAvailableActionConfiguration>) {
        val shouldShowNoNetworkMessage =
            listOf(CardAction.CANCEL, CardAction.REPLACE_DAMAGED, CardAction.REPORT_LOST, CardAction.SHOW_DCC_MSG)
                .any { from -> availableActions.any { it.action == from } }
        if (shouldShowNoNetworkMessage) {
            applyOnView { showNoNetworkError() }
        }
    }

    /**
     * Any non-null type hides the options. The type's value is not otherwise used.
     */
    private fun showDisclaimer(type: DisclaimerType?) {
        if (type != null) {
            applyOnView { hideOptions() }
        }
    }

    /**
     * Starts the PIN reveal flow. The requirements of SHOW_PIN decide between biometrics and
     * account PIN, and the lambda is the account-PIN path.
     */
    override fun showManageModel(manageModel: PrepaidCardManageUiModel) {
        handleCardDetailsFlow(
            CardDetailsFlowEvent.ShowPhysicalCardPin(
                manageModel, CardAction.SHOW_PIN, R.string.prepaid_card_set_pin_error_title
            ) { startShowPinChallenge(manageModel) }
        )
    }

    /**
     * When lastFourDigits is null, no challenge starts and nothing else is shown.
     */
    private fun startShowPinChallenge(manageModel: PrepaidCardManageUiModel) {
        applyOnView {
            val lastFourDigits = manageModel.lastFourDigits
            if (lastFourDigits != null) {
                startChallengeFlow(
                    ChallengeFlow.ShowCardPin(manageModel.cardId, lastFourDigits)
                )
            }
        }
    }

    /**
     * Builds the full details result for the view. The expiry is formatted with resources through
     * toExpiryText.
     */
    private fun showCardDetailsForId(cardId: String, response: PrepaidCardVirtualDetailsResponse) {
        applyOnView {
            showCardDetailsResult(
                CardDetailsResult.ShowCardDetails(
                    cardId,
                    response.pan,
                    response.cvv,
                    response.expiry.toExpiryText(resources),
                    response.cardHolderName
                )
            )
        }
    }

    /**
     * Fetches virtual card details with the biometric auth method and the secure device id.
     * runCatching catches any exception from the fetch, and a failure starts the given challenge
     * as a fallback.
     */
    private fun handleCardDetailsChallenge(
        cardDetailsEvent: CardDetailsFlowEvent,
        secureDeviceId: String,
        challenge: ChallengeFlow,
        action: (cardId: String, response: PrepaidCardVirtualDetailsResponse) -> Unit
    ) {
        applyOnView { showLoading() }
        launch {
            val response = runCatching {
                prepaidCardRepo.getVirtualCardDetails(
                    cardDetailsEvent.manageModel.cardId,
                    secureDeviceId,
                    AuthMethod.BIOMETRICS
                )
            }
            // The callback runs before loading is hidden, so its view calls happen while the
            // loader is still shown.
            response.onSuccess { cardDetail ->
                action(cardDetailsEvent.manageModel.cardId, cardDetail)
                applyOnView { hideLoading() }
            }
            // The fallback challenge matches the event: ShowCardDetails or CopyCardPan for the
            // same card.
            if (response.isFailure) {
                applyOnView {
                    hideLoading()
                    startChallengeFlow(challenge)
                }
            }
        }
    }

    /**
     * Used by the copy flow. Only the PAN reaches the view; the CVV, expiry and name in the
     * response are dropped.
     */
    private fun onCardDetailsLoaded(response: PrepaidCardVirtualDetailsResponse) {
        applyOnView { showCardPan(response.pan) }
    }

    /**
     * All three checks must pass. The requirement check runs first, so biometrics is not queried
     * when the action does not list BIOMETRICS.
     */
    private fun canUseBiometrics(
        customerId: String,
        actions: List<PrepaidCardAvailableActionConfiguration>,
        action: CardAction
    ) = actions.hasRequirement(action, VerificationMethod.BIOMETRICS) && biometrics.isAvailable() &&
            biometrics.hasStoredKey(customerId)

    /**
     * Only the first configuration for the action is checked. The result is false when no entry
     * matches, and the == true turns a null chain into false.
     */
    private fun List<PrepaidCardAvailableActionConfiguration>.hasRequirement(
        action: CardAction,
        requirement: VerificationMethod
    ) = firstOrNull { it.action == action }?.requirements?.contains(requirement) == true

    /**
     * Requests a PIN reminder with the biometric auth method. On success, the current PIN and
     * linkedCardReference (the last four digits from navigateToCardDetails) are mapped to the PIN
     * screen. On failure, the account-PIN challenge starts instead.
     */
    private fun handleShowPinChallenge(
        cardDetailsEvent: CardDetailsFlowEvent,
        secureDeviceId: String,
        linkedCardReference: String?
    ) {
        applyOnView { showLoading() }
        launch {
            val response = runCatching {
                prepaidCardRepo.requestPinReminder(
                    cardDetailsEvent.manageModel.cardId,
                    secureDeviceId,
                    AuthMethod.BIOMETRICS
                )
            }
            response.onSuccess { pinDetail ->
                applyOnView {
                    hideLoading()
                    showPinScreen(
                        showPinConfigurationMapper.toPinScreenModel(
                            pinDetail.currentPin,
                            linkedCardReference
                        )
                    )
                }
            }
            if (response.isFailure) {
                applyOnView {
                    hideLoading()
                    startShowPinChallenge(cardDetailsEvent.manageModel)
                }
            }
        }
    }

    /**
     * Each section is shown only when its data is present: non-empty limits, a non-null
     * disclaimer, delivery details or an issued card. Action handling runs first and the reissue
     * message last.
     */
    override fun updateManageModel(
        prepaidCardManageUiModel: PrepaidCardManageUiModel,
        isDetailsShown: Boolean
    ) {
        applyActions(prepaidCardManageUiModel, isDetailsShown)
        showCancelOptions(prepaidCardManageUiModel.availableActions)
        showLimitsIfAny(prepaidCardManageUiModel.limits)
        showDisclaimer(prepaidCardManageUiModel.disclaimer)
        // A card flagged ready to use dismisses any dialog on screen.
        if (prepaidCardManageUiModel.shouldShowReadyToUseTag) {
            applyOnView { dismissDialog() }
        }
        prepaidCardManageUiModel.deliveryDetails?.let { showDeliveryDetails(it) }
        // expiryDayMonth may be null; showExpiryMessage handles that case.
        prepaidCardManageUiModel.issuedCard?.let {
            showExpiryMessage(it, prepaidCardManageUiModel.expiryDayMonth)
        }
    }

    /**
     * The flag is inverted before mapping. For example, shown=true builds the options for hidden
     * details, the same options hideProgress builds.
     */
    override fun setDetailsShown(shown: Boolean) {
        applyOnView {
            showAvailableOptions(showCardDetailsAvailableOptionsMapper.getCardDetailsOptions(!shown))
        }
    }

    override fun hideProgress() {
        applyOnView {
            showAvailableOptions(showCardDetailsAvailableOptionsMapper.getCardDetailsOptions(false))
        }
    }

    /**
     * CloseAction and ReloadAction set the express delivery state to false and true.
     * ActivateNewCard routes back into the reissue screen, which is how the button from
     * showCardTitle completes.
     */
    override fun handleAction(actionType: CardActionType) {
        when (actionType) {
            is CardActionType.CloseAction -> applyOnView { setExpressDeliveryState(false) }
            is CardActionType.ReloadAction -> applyOnView { setExpressDeliveryState(true) }
            is CardActionType.TrackingOrder -> applyOnView { openTrackingUrl(actionType.url) }
            is CardActionType.ActivateNewCard -> showReplacementCard(actionType.issuedCard)
        }
    }

    /**
     * The model's subtitle is a string resource resolved here. Its expected date is formatted into
     * the delivery string, while title and action text pass through unchanged.
     */
    private fun showDeliveryDetails(deliveryDetails: PrepaidCardDeliveryDetails2) {
        val model = prepaidCardDigitalCardActivationMapper.mapDeliveryInfo(deliveryDetails)
        applyOnView {
            showActivateCard(
                model.actionText,
                resources.getString(model.subtitle),
                model.title,
                ComponentsR.drawable.ic_ui_info,
                resources.getString(R.string.prepaid_card_delivery_expected_date, model.expectedDate),
                model.actionType
            )
        }
    }

    /**
     * A damaged replacement uses a fixed message. A renewal formats expiryDate, with an empty
     * string when it is null. Any other reason shows nothing.
     */
    private fun showExpiryMessage(
        issuedCard: PrepaidCardInfo,
        expiryDate: String?
    ) {
        when (issuedCard.reissueType) {
            CardReissueReason.DAMAGED_REPLACEMENT -> showCardTitle(
                R.string.prepaid_card_manage_expiry_title,
                resources.getString(R.string.prepaid_card_manage_expired_message),
                issuedCard
            )
            CardReissueReason.RENEWED_EXPIRED -> {
                val title = R.string.prepaid_card_manage_expiry_renew_title
                val message = resources.getString(
                    R.string.prepaid_card_manage_expiry_renew_message,
                    expiryDate ?: ""
                )
                showCardTitle(title, message, issuedCard)
            }
            else -> Unit
        }
    }

    /**
     * Reissue banner with a card icon and a primary button. Its action carries the issued card, so
     * a tap comes back through handleAction to showReplacementCard.
     */
    private fun showCardTitle(
        @StringRes title: Int,
        message: String,
        issuedCard: PrepaidCardInfo
    ) {
        applyOnView {
            showActivateCard(
                title,
                message,
                R.string.ppw_prepaid_card_reissue_alert_primary_button,
                ComponentsR.drawable.ic_ui_card,
                actionType = CardActionType.ActivateNewCard(issuedCard)
            )
        }
    }

    /**
     * An empty list shows no limits section.
     */
    private fun showLimitsIfAny(limits: List<PrepaidCardManageLimit>) {
        if (limits.isNotEmpty()) {
            applyOnView { showCardLimits(limits) }
        }
    }

    /**
     * Maps the limits and last four digits into the detail screen model.
     */
    override fun showLimits(limits: List<PrepaidCardManageLimit>, lastFourDigits: String?) {
        applyOnView { showLimitsDetails(limitsMapper.toLimitsUi(limits, lastFourDigits)) }
    }

    /**
     * Index selects the row: 0 copies the PAN, 1 shows the details, 2 navigates back and 3 shows
     * success; other indexes do nothing. Rows 0 and 1 both use SHOW_CARD requirements and differ
     * only in title and fallback challenge.
     */
    override fun updateCardAt(index: Int, manageModel: PrepaidCardManageUiModel) {
        when (index) {
            0 -> handleCardDetailsFlow(
                CardDetailsFlowEvent.CopyCardDetails(
                    manageModel, CardAction.SHOW_CARD, R.string.prepaid_card_show_details_error_title
                ) {
                    applyOnView { startChallengeFlow(ChallengeFlow.CopyCardPan(manageModel.cardId)) }
                }
            )
            1 -> handleCardDetailsFlow(
                CardDetailsFlowEvent.ShowCardDetails(
                    manageModel, CardAction.SHOW_CARD, R.string.prepaid_card_installation_activated_card_why_not_title
                ) {
                    applyOnView { startChallengeFlow(ChallengeFlow.ShowCardDetails(manageModel.cardId)) }
                }
            )
            2 -> applyOnView { navigateBack() }
            3 -> applyOnView { showSuccess() }
        }
    }

    /**
     * True shows the blocked state; false hides progress on the view.
     */
    override fun setCardLocked(shouldLockCard: Boolean) {
        if (shouldLockCard) {
            applyOnView { showCardBlocked() }
        } else {
            applyOnView { hideProgress() }
        }
    }

    /**
     * Passes the card id and new switch state to the view unchanged.
     */
    override fun onCardLockToggled(cardId: String, isChecked: Boolean) {
        applyOnView { updateCardSwitch(cardId, isChecked) }
    }

    /**
     * Biometrics is preferred; the account-PIN challenge is used only when that action lists
     * ACCOUNT_PIN. For example, SHOW_CARD requiring both methods but with no stored key goes to
     * account PIN. With neither requirement, nothing happens. The customer id is turned into a
     * string for both the check and the prompt.
     */
    private fun handleCardDetailsFlow(cardDetailsEvent: CardDetailsFlowEvent) {
        if (canUseBiometrics(
                customerSharedApi.getCustomerId().toString(),
                cardDetailsEvent.manageModel.availableActions,
                cardDetailsEvent.action
            )
        ) {
            applyOnView {
                showBiometricPrompt(
                    biometrics,
                    customerSharedApi.getCustomerId().toString(),
                    cardDetailsEvent,
                    biometricsPromptMapper.createCancelDialog(cardDetailsEvent.title)
                )
            }
        } else if (cardDetailsEvent.manageModel.availableActions.hasRequirement(
                cardDetailsEvent.action, VerificationMethod.ACCOUNT_PIN
            )
        ) {
            cardDetailsEvent.navigateToAccountPinChallenge()
        }
    }

    /**
     * Dispatches on the event type. lastFourDigits is used only by the PIN flow, as the card
     * reference on the PIN screen.
     */
    override fun navigateToCardDetails(
        secureDeviceId: String,
        cardDetailsFlowEvent: CardDetailsFlowEvent,
        lastFourDigits: String?
    ) {
        when (cardDetailsFlowEvent) {
            is CardDetailsFlowEvent.ShowPhysicalCardPin -> handleShowPinChallenge(
                cardDetailsFlowEvent, secureDeviceId, lastFourDigits
            )
            is CardDetailsFlowEvent.ShowCardDetails -> handleCardDetailsChallenge(
                cardDetailsFlowEvent,
                secureDeviceId,
                ChallengeFlow.ShowCardDetails(cardDetailsFlowEvent.manageModel.cardId)
            ) { cardId, response ->
                showCardDetailsForId(cardId, response)
            }
            is CardDetailsFlowEvent.CopyCardDetails -> handleCardDetailsChallenge(
                cardDetailsFlowEvent,
                secureDeviceId,
                ChallengeFlow.CopyCardPan(cardDetailsFlowEvent.manageModel.cardId)
            ) { _, response ->
                onCardDetailsLoaded(response)
            }
        }
    }

    /**
     * The tap event is logged before any check, so it is logged even when nothing starts. MANUAL
     * with a null or empty tokenRefId does nothing further.
     */
    override fun startPushProvisioning(
        cardId: String,
        provisioning: CardEntryMode,
        tokenRefId: String?
    ) {
        trackProvisioningEvent(ANALYTICS_PROVISIONING_BUTTON_EVENT_TAP, cardId, provisioning)
        when {
            provisioning == CardEntryMode.PUSH -> startPushTokenization(cardId)
            provisioning == CardEntryMode.MANUAL && !tokenRefId.isNullOrEmpty() ->
                startManualTokenization(cardId, tokenRefId)
        }
    }

    /**
     * Tokenize logs success and then stores the token reference, only when one came back. Idle
     * restarts push tokenization, and Finished ends the flow.
     */
    override fun onPushProvisioningResult(
        pushProvisioningResult: PushProvisioningResult,
        cardId: String
    ) {
        when (pushProvisioningResult) {
            is PushProvisioningResult.Tokenize -> {
                trackProvisioningEvent(ANALYTICS_PROVISIONING_SUCCESS_EVENT, cardId)
                pushProvisioningResult.tokenRefId?.let {
                    handleTokenRefId(cardId, it, TOKENIZATION_PROVIDER)
                }
            }
            PushProvisioningResult.Finished -> Unit
            PushProvisioningResult.Idle -> startPushTokenization(cardId)
        }
    }

    /**
     * Stores the token reference under the fixed provider with default error handling. Only after
     * the store returns does the view hide loading and open the card screen.
     */
    private fun handleTokenRefId(cardId: String, tokenRefId: String, provider: String) {
        applyOnView { showLoading() }
        launchWithDefaultErrorHandling {
            tokenHelper.storeTokenRefId(cardId, tokenRefId, provider)
            applyOnView {
                hideLoading()
                openCardDelete(cardId)
            }
        }
    }

    /**
     * requireNotNull turns missing tokenization data into an exception inside runCatching, which
     * goes to handleThrowable. The request is built in onSuccess, outside that catch. A missing
     * wallet shows the empty state.
     */
    private fun startPushTokenization(cardId: String) {
        applyOnView { showLoading() }
        launch {
            runCatching {
                val data = tokenHelper.getTokenizationData(cardId)
                pushProvisioningMapper.toUserAddressUi(requireNotNull(data))
            }.onSuccess { tokenizationData ->
                val pushProvisioningRequest = tokenHelper.buildPushTokenizeRequest(tokenizationData)
                applyOnView {
                    hideLoading()
                    startPushProvisioning(pushProvisioningRequest)
                }
            }.onFailure { e ->
                handleThrowable(e) { applyOnView { showEmptyState() } }
            }
        }
    }

    /**
     * Same shape as push tokenization, but the mapper also gets the existing token reference and
     * the result goes to the manual tokenization view.
     */
    private fun startManualTokenization(cardId: String, tokenRefId: String) {
        applyOnView { showLoading() }
        launch {
            runCatching {
                val data = tokenHelper.getTokenizationData(cardId)
                pushProvisioningMapper.toTokenizeResult(requireNotNull(data), tokenRefId)
            }.onSuccess { tokenizationData ->
                applyOnView {
                    hideLoading()
                    showManualTokenization(tokenizationData)
                }
            }.onFailure { e ->
                handleThrowable(e) { applyOnView { showEmptyState() } }
            }
        }
    }

    /**
     * Only Success sends the chosen PIN to the repository, with default error handling; Cancelled
     * leaves the screen as it is.
     */
    override fun showCardResult(result: PrepaidCardPinSetupResult, cardId: String) {
        when (result) {
            is PrepaidCardPinSetupResult.Success -> {
                applyOnView { showLoading() }

                launchWithDefaultErrorHandling {
                    prepaidCardRepo.setCardPin(cardId, result.cardPin)
                }

                applyOnView {
                    hideLoading()
                }
            }

            is PrepaidCardPinSetupResult.Cancelled -> Unit
        }
    }

    /**
     * Maps the whole model into the settings screen model in one step.
     */
    override fun showManageUi(manageUiModel: PrepaidCardManageUiModel) {
        applyOnView {
            showSettings(
                settingsConfigurationMapper.toManageScreenModel(
                    manageUiModel
                )
            )
        }
    }

    /**
     * A failed biometric match is ignored. Every other listed error falls back to the account-PIN
     * challenge for the same event.
     */
    override fun showError(error: BiometricError, cardDetailsFlowEvent: CardDetailsFlowEvent) {
        when (error) {
            BiometricError.ERROR_AUTH_FAILED -> Unit
            BiometricError.ERROR_GENERAL,
            BiometricError.ERROR_BELOW_MIN_SDK,
            BiometricError.ERROR_CANNOT_RECOVER_STATE,
            BiometricError.ERROR_BIOMETRICS_LOCKED,
            BiometricError.ERROR_DIALOG_DISMISSED,
            BiometricError.ERROR_BIOMETRICS_PERMANENTLY_LOCKED,
            BiometricError.ERROR_PERMANENTLY_INVALID ->
                cardDetailsFlowEvent.navigateToAccountPinChallenge()
        }.safe
    }

    /**
     * A null card is ignored. The title depends on the reissue reason, and UNKNOWN shows nothing.
     */
    fun showReplacementCard(issuedCard: PrepaidCardInfo?) {
        issuedCard?.let {
            when (issuedCard.reissueType) {
                CardReissueReason.DAMAGED_REPLACEMENT -> showReplacementScreen(
                    issuedCard,
                    R.string.prepaid_card_replacement_title
                )
                CardReissueReason.RENEWED_EXPIRED -> showReplacementScreen(
                    issuedCard,
                    R.string.replacement_title
                )
                CardReissueReason.UNKNOWN -> Unit
            }.safe
        }
    }

    /**
     * The mapper builds the replacement model from the card and the chosen title.
     */
    private fun showReplacementScreen(issuedCard: PrepaidCardInfo, @StringRes titleRes: Int) {
        val model = replacementOnTheWayMapper.toIssuedCardScreenModel(issuedCard, titleRes)
        applyOnView { showReplaceOnTheWay(model) }
    }
}
