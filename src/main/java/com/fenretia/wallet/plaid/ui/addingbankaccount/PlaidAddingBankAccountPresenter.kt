/*
 * Runs the bank-account-adding screen after an instrument is linked. It polls the repository for
 * the session status, turns each status into a screen action and decides when verification starts.
 * onInstrumentLinked starts the polling flow and feeds each emission to handlePollingModel.
 * Terminal statuses cancel the job and then finish, cancel, report an error or go through
 * startVerification, which routes by PlaidOption. The polling job and the attempt counter are the
 * state these paths share, and the counter is reset before each new poll.
 */
package com.fenretia.wallet.plaid.ui.addingbankaccount

import activityresult.isNotNullOrEmpty
import androidx.annotation.VisibleForTesting
import app.auth3.ModelProvider
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.plaid.data.network.model.PlaidPollingModel
import com.fenretia.wallet.plaid.domain.repository.PlaidRepository
import injection.fragment.PlaidCallback
import injection.fragment.PlaidScreen
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import app.plaid.PlaidOption
import app.banking.models.PlaidSession

class PlaidAddingBankAccountPresenter(
    private val plaidRepository: PlaidRepository,
    presenterFacade: ModelProvider
) : BasePresenter<PlaidScreen>(presenterFacade), PlaidCallback {

    /**
     * Handle to the running status poll, set by onInstrumentLinked; every terminal status cancels
     * it through cancelPolling.
     */
    private var pollingJob: Job? = null

    private fun cancelPolling() {
        // Cancels only an active job, so a null or already finished poll is left untouched.
        if (pollingJob?.isActive == true) pollingJob?.cancel()
    }

    private fun handlePollingModel(
        plaidPollingModel: PlaidPollingModel,
        plaidOption: PlaidOption
    ) {
        val plaidSession = plaidPollingModel.plaidSession
        // Statuses are compared as raw strings; any value not listed falls into the else branch,
        // which stops polling and sends an IllegalStateException to both analytics and onError.
        when (plaidPollingModel.status) {
            "CREATED", "COMPLETED" -> {
                // Keep polling until the instrument is verified or the attempt limit is reached
                if (plaidSession.isInstrumentVerified || accountVerificationAttempts >= BANK_ACCOUNT_VERIFICATION_MAX_ATTEMPTS) {
                    cancelPolling()

                    startVerification(
                        plaidSession = plaidSession,
                        plaidOption = plaidOption
                    )
                } else {
                    // With the limit of 10 and the counter reset to 0, the first ten unverified
                    // CREATED or COMPLETED emissions raise it to 10, and the eleventh starts
                    // verification even though the instrument is still unverified.
                    accountVerificationAttempts++
                }
            }
            "IN_PROGRESS" -> { /* no-op, loading continues */
            }
            "FAILED" -> {
                cancelPolling()
                applyOnView { showDone() }
            }
            "TIMEOUT" -> {
                cancelPolling()
                // A timeout does not end the flow outright; handleTimeout still starts
                // verification when the session itself reports CREATED.
                handleTimeout(plaidSession, plaidOption)
            }
            "BANK_REMOVED" -> {
                cancelPolling()
                applyOnView { showCancel() }
            }
            else -> {
                cancelPolling()
                val exception = IllegalStateException("Unknown plaid status response in PlaidAddingBankAccountPresenter${plaidPollingModel.status}")
                analyticsTracker.trackError(exception)
                onError(exception)
            }
        }
    }

    private fun dispatchByOption(plaidSession: PlaidSession, plaidOption: PlaidOption) {
        // ACH goes through the same accepted-session check that onSessionResult uses, while EFT
        // hands the whole session to the screen.
        when (plaidOption) {
            PlaidOption.ACH -> {
                onSessionAccepted(plaidSession)
            }
            PlaidOption.EFT -> {
                applyOnView { showSession(plaidSession) }
            }
        }
    }

    private fun startVerification(
        plaidSession: PlaidSession,
        plaidOption: PlaidOption
    ) {
        // showRetry is applied before the instrument id is checked, so it runs on both branches.
        applyOnView { showRetry() }
        // Without an instrument id there is nothing to dispatch, so the error is only tracked and
        // the screen moves to its success and done state instead of failing the flow.
        if (isNotNullOrEmpty(plaidSession.instrumentId)) {
            dispatchByOption(plaidSession, plaidOption)
        } else {
            analyticsTracker.trackError(IllegalStateException("Empty instrument id received from backend"))
            applyOnView {
                hideProgress()
                showSuccess()
                showDone()
            }
        }
    }

    private fun handleTimeout(plaidSession: PlaidSession, plaidOption: PlaidOption) {
        // This checks the session's own status, not the polling status that reported TIMEOUT.
        when {
            "CREATED" == plaidSession.status ->
                startVerification(
                    plaidSession = plaidSession,
                    plaidOption = plaidOption
                )
            else -> applyOnView { showDone() }
        }
    }

    private fun onSessionAccepted(plaidSession: PlaidSession) {
        // A verified instrument is shown by its id; otherwise the screen keeps loading.
        if (plaidSession.isInstrumentVerified) {
            applyOnView { showInstrument(plaidSession.instrumentId) }
        } else {
            applyOnView { showLoading() }
        }
    }

    override fun onSessionResult(isAccepted: Boolean, plaidSession: PlaidSession) {
        if (isAccepted) {
            onSessionAccepted(plaidSession)
        } else {
            applyOnView { dismiss() }
        }
    }

    override fun onInstrumentLinked(plaidSessionId: Long, plaidOption: PlaidOption, instrumentId: String?) {
        // A session id of 0 is ignored, so there is no consent screen, no analytics event and no
        // polling.
        if (plaidSessionId != 0L) {
            applyOnView { showConsent() }
            analyticsTracker.trackEvent("ach_add_bank_acc_progress_scr")

            // The counter lives in the companion object and is shared by every presenter instance,
            // so it has to be reset before each new poll.
            accountVerificationAttempts = 0
            // Errors from the flow go to onError through catch, and each model is handled in
            // emission order; the returned Job is kept so that a terminal status can cancel it.
            pollingJob = plaidRepository.getPlaidResponseStatusTillOk(plaidSessionId, instrumentId)
                .catch { onError(it) }
                .onEach { handlePollingModel(it, plaidOption) }
                .collectInPresenterScope()
        }
    }

    override fun onCancelled() {
        applyOnView { hideLoading() }
    }

    companion object {
        /**
         * Public and mutable for tests; handlePollingModel reads and increments it across
         * emissions.
         */
        @VisibleForTesting
        var accountVerificationAttempts = 0

        @VisibleForTesting
        val BANK_ACCOUNT_VERIFICATION_MAX_ATTEMPTS = 10
    }
}
