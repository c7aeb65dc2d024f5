/*
 * Drives the Plaid Link screen's logic. requestLinkToken sends the token straight back to the view
 * to open Link. Each Link event is mapped with the session id, possibly tracked as a screen view,
 * and logged through the repository. The final LinkResult becomes exactly one view callback:
 * success, exit or cancel. All view calls go through applyOnView.
 */
package com.fenretia.wallet.plaid.ui.addaccountnative

import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.plaid.data.network.model.MileTro
import com.fenretia.wallet.plaid.domain.repository.PlaidRepository
import com.fenretia.wallet.shared.tracker.TrackerEvent
import com.pelleza.link.event.LinkEvent
import com.pelleza.link.result.LinkExit
import com.pelleza.link.result.LinkResult
import com.pelleza.link.result.LinkSuccess
import eventmapper.PlaidEventMapper
import javax.inject.Inject

internal class PlaidAddAccountNativePresenter @Inject constructor(
    private val plaidRepository: PlaidRepository,
    private val mileTroMapper: PlaidEventMapper,
    presenterFacade: PresenterFacade
) : BasePresenter<PlaidAddAccountNativeContract.AddAccountView>(presenterFacade),
    PlaidAddAccountNativeContract.AddAccountPresenter {

    override fun requestLinkToken(linkToken: String) {
        applyOnView {
            openPlaidLink(linkToken)
        }
    }

    /**
     * Every event is logged, but only a matching event name is tracked, so mapping happens once
     * and feeds both.
     */
    override fun onLinkEvent(sessionId: String, event: LinkEvent) {
        val mileTro = mileTroMapper.map(sessionId, event)

        trackEvent(mileTro)
        log(mileTro)
    }

    override fun onLinkResult(linkResult: LinkResult) {
        // Any result that is neither LinkSuccess nor LinkExit is treated as a cancellation.
        when (linkResult) {
            is LinkSuccess -> notifySuccess(linkResult)
            is LinkExit -> notifyExit(linkResult)
            else -> notifyCancelled()
        }
    }

    private fun trackEvent(event: MileTro) {
        // Only an event named "SELECT_INSTITUTION" produces a "plaid_login_scr" screen event. Any
        // other name, such as "OPEN", is only logged.
        if (event.eventName == SELECT_INSTITUTION_EVENT) {
            tracker.track(
                TrackerEvent.Builder()
                    .screenName("plaid_login_scr")
                    .build()
            )
        }
    }

    private fun log(event: MileTro) {
        launchCoroutine {
            // Failures from logEvent are caught and dropped, so a logging error never reaches the
            // Link flow or the view.
            runCatching {
                plaidRepository.logEvent(event)
            }
        }
    }

    private fun notifyCancelled() {
        applyOnView {
            onLinkCancelled()
        }
    }

    private fun notifyExit(exit: LinkExit) {
        applyOnView {
            onLinkExit(exit)
        }
    }

    private fun notifySuccess(success: LinkSuccess) {
        applyOnView {
            onLinkSuccess(success.publicToken, success.metadata)
        }
    }

    internal companion object {

        @VisibleForTesting
        const val SELECT_INSTITUTION_EVENT = "SELECT_INSTITUTION"
    }
}
