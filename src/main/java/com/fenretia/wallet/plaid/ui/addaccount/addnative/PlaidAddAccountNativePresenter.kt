/*
 * Turns Plaid Link output into view calls and event reports. A link token is passed straight back
 * to the view to open Link. A finished LinkResult is sorted into success, exit or cancellation and
 * passed to the matching view method. Each Link event is converted once into a MileTro, which may
 * trigger an analytics event and is then sent to PlaidRepository from a coroutine.
 */
package com.fenretia.wallet.plaid.ui.addaccount.addnative

import androidx.annotation.VisibleForTesting
import app.auth3.ModelProvider
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.plaid.data.network.model.MileTro
import com.fenretia.wallet.plaid.domain.repository.PlaidRepository
import com.pelleza.link.event.LinkEvent
import com.pelleza.link.result.LinkExit
import com.pelleza.link.result.LinkResult
import com.pelleza.link.result.LinkSuccess
import plaid.events.MileTroMapper

class PlaidAddAccountNativePresenter(
    private val plaidRepository: PlaidRepository,
    private val mileTroMapper: MileTroMapper,
    presenterFacade: ModelProvider,
) : BasePresenter<PlaidAddAccountCallback>(presenterFacade),
    PlaidAddAccountNativeContract {

    companion object {
        @VisibleForTesting
        const val EVENT_NAME_SELECT_INSTITUTION = "SELECT_INSTITUTION"
    }

    override fun showLinkToken(linkToken: String) {
        applyOnView { launchLinkOnView(linkToken, this) }
    }

    private fun launchLinkOnView(linkToken: String, view: PlaidAddAccountCallback) {
        view.onPlaidLinkToken(linkToken)
    }

    override fun onLinkResult(linkResult: LinkResult) {
        // A LinkResult that is neither LinkSuccess nor LinkExit is treated as a cancellation, so
        // the activity still finishes.
        when (linkResult) {
            is LinkSuccess -> notifySuccess(linkResult)
            is LinkExit -> notifyExit(linkResult)
            else -> notifyNoResult()
        }
    }

    override fun onLinkEvent(sessionId: String, event: LinkEvent) {
        // Each event is mapped once, and the same MileTro feeds both analytics and the
        // repository.
        val mileTro = mileTroMapper.toMileTro(sessionId, event)
        trackInstitutionSelection(mileTro)
        logEvent(mileTro)
    }

    private fun trackInstitutionSelection(event: MileTro) {
        // The check uses the mapped eventName. A MileTro named SELECT_INSTITUTION produces one
        // plaid_login_scr event, while one with any other name is only logged.
        if (event.eventName == EVENT_NAME_SELECT_INSTITUTION) {
            analyticsTracker.track(
                AnalyticsTrackerEvent.Builder()
                    .eventName("plaid_login_scr")
                    .build()
            )
        }
    }

    // Failures while sending the event are ignored.
    private fun logEvent(event: MileTro) {
        // runCatching wraps only the repository call, so an exception from sendMileTro does not
        // propagate out of the launched coroutine.
        launch { runCatching { plaidRepository.sendMileTro(event) } }
    }

    private fun notifyNoResult() {
        applyOnView { finishCancelledOnView(this) }
    }

    private fun finishCancelledOnView(view: PlaidAddAccountCallback) {
        view.onPlaidCancel()
    }

    private fun notifyExit(linkResult: LinkExit) {
        applyOnView { exitOnView(linkResult, this) }
    }

    private fun exitOnView(exit: LinkExit, view: PlaidAddAccountCallback) {
        view.onPlaidExit(exit)
    }

    private fun notifySuccess(linkResult: LinkSuccess) {
        applyOnView { successOnView(linkResult, this) }
    }

    private fun successOnView(
        success: LinkSuccess,
        view: PlaidAddAccountCallback,
    ) {
        // Only the public token and metadata reach the view; the activity adds the session id when
        // it packages the result.
        view.onPlaidSuccess(success.publicToken, success.metadata)
    }
}
