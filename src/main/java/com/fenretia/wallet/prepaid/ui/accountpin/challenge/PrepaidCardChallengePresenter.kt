/*
 * Runs the prepaid-card challenge screen. It sets the screen title for the chosen flow and turns a
 * submitted PIN into one of two repository requests: a virtual-details request or a PIN-reminder
 * request. A successful details request opens the next challenge, and a successful reminder opens
 * the PIN screen. onError turns PrepaidCardDataException cases into attempt or limit messages and
 * passes any other error to the base presenter. The pinRequested flag is set by whichever fetch
 * ran last and decides whether those other failures are tracked as PIN failures. resetPin clears
 * pending login data when a session token exists, and otherwise shows the stored email.
 */
package com.fenretia.wallet.prepaid.ui.accountpin.challenge

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import app.cards3.AuthMethod
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.prepaid.data.network.error.PrepaidCardDataException
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardVirtualDetailsResponse
import com.fenretia.wallet.prepaid.domain.repository.PrepaidCardRepository
import com.fenretia.wallet.prepaid.ui.pin.show.PrepaidCardShowPinConfiguration as PinScreenModel
import app.model5.CardAction
import app.model5.PrepaidCardConfiguration
import localization.PrepaidStrings
import app.auth.PendingDataStore
import app.auth.SessionTokenProvider
import app.prepaid.mapper.toExpiryText
import app.auth3.ModelProvider as BaseComponents
import session.SessionStorage
import activityresult.ValidationUtils
import activation.sca.VerificationResult

/**
 * Uses the repository for card requests, the pending-data store and token provider for PIN reset,
 * session storage for the fallback email, and resources to build the PIN screen text and expiry
 * text.
 */
class PrepaidCardChallengePresenter(
    presenterFacade: BaseComponents,
    private val cardRepository: PrepaidCardRepository,
    private val loginSharedApi: PendingDataStore,
    private val authenticationFacade: SessionTokenProvider,
    private val sessionStorage : SessionStorage,
    private val resources: Resources
) : BasePresenter<PrepaidCardChallengeView>(presenterFacade), PrepaidCardChallengePresenterContract {

    // True while the last request was a PIN reminder, so its failures are tracked.
    private var pinRequested: Boolean = false

    /**
     * CopyCardPan and ShowCardDetails share the card challenge title, and only ShowCardPin gets
     * the PIN reminder title.
     */
    override fun onChallengeFlowSelected(challengeFlow: ChallengeFlow) {
        when(challengeFlow) {
            is ChallengeFlow.CopyCardPan,
            is ChallengeFlow.ShowCardDetails -> {
                applyOnView { applyCardChallengeTitle(this) }
            }

            is ChallengeFlow.ShowCardPin -> {
                applyOnView { applyPinReminderTitle(this) }
            }
        }
    }

    private fun applyCardChallengeTitle(view: PrepaidCardChallengeView) {
        view.setTitle(PrepaidStrings.cardChallengeTitle)
    }

    private fun applyPinReminderTitle(view: PrepaidCardChallengeView) {
        view.setTitle(PrepaidStrings.pinReminderChallengeTitle)
    }

    override fun onError(throwable: Throwable) {
        // Runs first for every error, so the progress indicator is hidden and content refreshed
        // whichever branch follows.
        applyOnView { resetLoadingState(this) }
        if (throwable is PrepaidCardDataException) {
            // Only the two PIN cases record the failure with a reason. Card-challenge errors are
            // not tracked, and the unmatched subtypes take the same fallback path as errors of any
            // other type.
            when (throwable) {
                is PrepaidCardDataException.InvalidCardChallengeInput ->
                    showAttemptError(throwable.attempts)

                PrepaidCardDataException.ReachedMaxAllowedCardChallengeAttempts ->
                    applyOnView { showNetworkError(this) }

                is PrepaidCardDataException.InvalidPin -> {
                    showPinAttemptError(throwable.attempts)
                    trackPinConfirmFailure("invalid_account_pin")
                }

                PrepaidCardDataException.ReachedMaxAllowedPinRetrievalAttempts -> {
                    applyOnView { showMaxAttemptsError(this) }
                    trackPinConfirmFailure("max_attempts")
                }

                else -> handleFallbackError(throwable)
            }
        } else {
            handleFallbackError(throwable)
        }
    }

    /**
     * Each flow picks its request and its success step. ShowCardPin asks for a PIN reminder and
     * keeps the last four digits for the title. CopyCardPan and ShowCardDetails both fetch virtual
     * details but open different card actions.
     */
    override fun submitPin(pin: IntArray, challengeFlow: ChallengeFlow) {
        when (challengeFlow) {
            is ChallengeFlow.ShowCardPin ->
                fetchCardPin(pin, challengeFlow.cardId, challengeFlow.lastFourDigits)
            is ChallengeFlow.CopyCardPan ->
                fetchCardDetails(challengeFlow.cardId, pin, ::navigateToChallengeWithId)

            is ChallengeFlow.ShowCardDetails ->
                fetchCardDetails(challengeFlow.cardId, pin) { cardId, details ->
                    navigateToCardChallenge(cardId, details)
                }
        }
    }

    private fun showAttemptError(attempts: String) {
        // The attempt count arrives as a string and is compared with "1". For example, "1" gives
        // the first-attempt message, while "2", "3" or any other text gives the retry message.
        if (attempts == AUTH_FIRST_ATTEMPT) {
            applyOnView { showFirstAttemptError(this) }
        } else {
            applyOnView { showRetryAttemptError(this) }
        }
    }

    private fun showFirstAttemptError(view: PrepaidCardChallengeView) {
        view.showErrorMessage(PrepaidStrings.firstAttemptError)
    }

    private fun showRetryAttemptError(view: PrepaidCardChallengeView) {
        view.showErrorMessage(PrepaidStrings.retryAttemptError)
    }

    /**
     * Uses the same "1" versus anything-else split as showAttemptError, and the same two strings.
     */
    private fun showPinAttemptError(attempts: String) {
        if (attempts == AUTH_FIRST_ATTEMPT) {
            applyOnView { showFirstPinError(this) }
        } else {
            applyOnView { showRetryPinError(this) }
        }
    }

    private fun showRetryPinError(view: PrepaidCardChallengeView) {
        view.showErrorMessage(PrepaidStrings.retryAttemptError)
    }

    private fun showFirstPinError(view: PrepaidCardChallengeView) {
        view.showErrorMessage(PrepaidStrings.firstAttemptError)
    }

    /**
     * Sends the same event name as the fallback path, but with a reason parameter that tells an
     * invalid PIN apart from reaching the limit.
     */
    private fun trackPinConfirmFailure(reason: String) {
        analyticsTracker().track(
            AnalyticsTrackerEvent.AnalyticsTrackerEventBuilder()
                .setEventName("ppmc_show_pin_confirm_failure")
                .addParameter("reason", reason)
                .build()
        )
    }

    private fun fetchCardDetails(
        cardId: String,
        pin: IntArray,
        onCardDetails: (
            cardId: String,
            details: PrepaidCardVirtualDetailsResponse
        ) -> Unit
    ) {
        // Cleared before the request starts, so a failure of this details call is not tracked as a
        // PIN failure in handleFallbackError.
        pinRequested = false
        applyOnView { showProgressOnFetch(this) }
        launchWithErrorHandling {
            // The digit array is passed through ValidationUtils.concatDigits before it is sent
            // with AuthMethod.PIN.
            val pinDigits = ValidationUtils.concatDigits(pin)
            val response = cardRepository.getVirtualCardDetails(cardId, pinDigits, AuthMethod.PIN)
            // Reached only when the repository call returns, so on failure no navigation happens
            // and only the error handling runs.
            onCardDetails(cardId, response)
        }
    }

    private fun showProgressOnFetch(view: PrepaidCardChallengeView) {
        view.showProgress()
    }

    private fun fetchCardPin(pin: IntArray, cardId: String, lastFourDigits: String) {
        // Set before launching, so if this reminder request fails with an unmatched error,
        // handleFallbackError records the PIN failure event.
        pinRequested = true
        applyOnView { showProgressOnPin(this) }
        launchWithErrorHandling {
            val pinDigits = ValidationUtils.concatDigits(pin)
            val response = cardRepository.requestPinReminder(cardId, pinDigits, AuthMethod.PIN)
            // Only currentPin is read from the reminder response.
            showPin(response.currentPin, lastFourDigits)
        }
    }

    private fun trackEvent(eventName: String) {
        analyticsTracker().track(
            AnalyticsTrackerEvent.AnalyticsTrackerEventBuilder()
                .setEventName(eventName)
                .build()
        )
    }

    private fun showProgressOnPin(view: PrepaidCardChallengeView) {
        view.showProgress()
    }

    private fun resetLoadingState(view: PrepaidCardChallengeView) {
        view.hideProgress()
        view.refreshContent()
    }

    private fun showNetworkError(view: PrepaidCardChallengeView) {
        view.showConnectionError()
    }

    /**
     * Reaching the PIN retrieval limit shows the same connection error as reaching the card
     * challenge limit.
     */
    private fun showMaxAttemptsError(view: PrepaidCardChallengeView) {
        view.showConnectionError()
    }

    /**
     * The base presenter handles the error first. The event carries no reason parameter, unlike
     * trackPinConfirmFailure.
     */
    private fun handleFallbackError(throwable: Throwable) {
        super.onError(throwable)
        if (pinRequested) {
            trackEvent("ppmc_show_pin_confirm_failure")
        }
    }

    private fun showPin(
        currentPin: String,
        lastFourDigits: String
    ) {
        // The title string is formatted with the card's last four digits.
        val title = resources.getString(PrepaidStrings.showPinTitle, lastFourDigits)
        val header = resources.getString(PrepaidStrings.showPinHeader)
        // The description is built from two strings joined by NEW_LINE.
        val description = resources.getString(PrepaidStrings.showPinDescriptionStart) + NEW_LINE +
            resources.getString(PrepaidStrings.showPinDescriptionEnd)
        val footer = resources.getString(PrepaidStrings.showPinFooter)
        val footerText = resources.getString(PrepaidStrings.showPinFooterText)
        // The arguments are positional: title, header, PIN, description, footerText, then footer,
        // then the display time of PIN_SECONDS_TO_BE_DISPLAYED (7). footerText comes before
        // footer, so swapping those two would swap them on screen.
        val pinScreenModel = PinScreenModel(
            title, header, currentPin, description,
            footerText, footer, PIN_SECONDS_TO_BE_DISPLAYED
        )
        applyOnView {
            showPinScreen(pinScreenModel, this)
        }
        // Tracked right after the view update is requested, and only on the success path.
        trackEvent("ppmc_show_pin_success")
    }

    private fun showPinScreen(pinScreenModel: PinScreenModel, view: PrepaidCardChallengeView) {
        // Progress is hidden before the PIN dialog and PIN view are shown.
        view.hideProgress()
        view.showPinDialog(pinScreenModel)
        view.showPinView()
    }

    override fun onPinResetCancelled() {
        applyOnView(::cancelPinEntry)
    }

    private fun cancelPinEntry(view: PrepaidCardChallengeView) {
        view.clearPinInput()
    }

    private fun navigateToChallengeWithId(
        cardId: String,
        cardDetails: PrepaidCardVirtualDetailsResponse
    ) {
        // The copy action carries only the PAN from the response. The holder name, expiry and CVV
        // are not used here.
        navigateToChallengeFlow(cardId, CardAction.CopyCardPan(cardDetails.pan))
    }

    private fun navigateToCardChallenge(
        cardId: String,
        cardDetails: PrepaidCardVirtualDetailsResponse
    ) {
        val cardHolderName = cardDetails.cardHolderName
        val pan = cardDetails.pan
        // Expiry is turned into display text with resources before it goes into the action.
        val expiryDate = cardDetails.expiry.toExpiryText(resources)
        val cvv = cardDetails.cvv
        // cardId is passed both to the action and, in navigateToChallengeFlow, to the
        // configuration.
        navigateToChallengeFlow(cardId, CardAction.ShowCardDetails(cardId, pan, cvv, expiryDate, cardHolderName))
    }

    private fun refreshContentOnResume(view: PrepaidCardChallengeView) {
        view.refreshContent()
    }

    private fun navigateToChallengeFlow(cardId: String, challengeFlow: CardAction) {
        applyOnView { showChallengeFlow(cardId, challengeFlow, this) }
    }

    private fun showChallengeFlow(
        cardId: String,
        challengeFlow: CardAction,
        view: PrepaidCardChallengeView
    ) {
        // Progress is hidden before the challenge opens, because the success path never passes
        // through resetLoadingState.
        view.hideProgress()
        view.openChallenge(
            PrepaidCardConfiguration(
                cardId = cardId,
                challengeFlow = challengeFlow
            )
        )
    }

    override fun onResume() {
        applyOnView(::refreshContentOnResume)
    }

    private fun showProgressOnReset(view: PrepaidCardChallengeView) {
        view.showProgress()
    }

    private fun showUserEmail(view: PrepaidCardChallengeView) {
        view.showEmail(sessionStorage.email)
    }

    override fun resetPin() {
        // A null or blank token skips the reset and shows the email from session storage instead.
        val sessionToken = authenticationFacade.getSessionToken()
        if (!sessionToken.isNullOrBlank()) {
            applyOnView { showProgressOnReset(this) }
            launchCoroutine {
                // runCatching catches any failure from clearPendingData, so it reaches onFailure
                // and not onError.
                runCatching {
                    loginSharedApi.clearPendingData()
                }.onSuccess {
                    // Both outcomes show their message and then hide the progress shown before the
                    // launch.
                    applyOnView(PrepaidCardChallengeView::showResetSuccess)
                    applyOnView(PrepaidCardChallengeView::hideProgress)
                }.onFailure {
                    applyOnView(PrepaidCardChallengeView::showResetError)
                    applyOnView(PrepaidCardChallengeView::hideProgress)
                }
            }
        } else {
            applyOnView(::showUserEmail)
        }
    }

    override fun onVerificationResult(verificationResult: VerificationResult) {
        when (verificationResult) {
            // Only Success triggers resetPin. Canceled and Error leave the screen as it is.
            VerificationResult.Success -> resetPin()
            VerificationResult.Canceled -> {}
            VerificationResult.Error -> {}
        }
    }

    companion object {
        @VisibleForTesting
        const val NEW_LINE = "\n"

        /**
         * Passed to the PIN screen model as the number of seconds the PIN is shown.
         */
        @VisibleForTesting
        const val PIN_SECONDS_TO_BE_DISPLAYED = 7

        /**
         * Kept as a string because the exceptions report attempts as strings.
         */
        private const val AUTH_FIRST_ATTEMPT = "1"
    }
}
