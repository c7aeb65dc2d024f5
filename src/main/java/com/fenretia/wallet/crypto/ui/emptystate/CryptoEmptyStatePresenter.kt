/*
 * Presenter for the crypto empty state: on start it passes the session's has-reserves flag to the
 * view, and the no-reserves action makes the view show its empty state.
 */
package com.fenretia.wallet.crypto.ui.emptystate

import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import session.SessionStorage
import javax.inject.Inject

internal class CryptoEmptyStatePresenter @Inject constructor(
    private val sessionStorage: SessionStorage,
    presenterFacade: PresenterFacade
) : BasePresenter<CryptoEmptyStateContract.View>(presenterFacade), CryptoEmptyStateContract.Presenter {

    override fun onStart() {
        // Read once per start, so the view only sees a change at the next start.
        sessionStorage.hasReserves().also { hasReserves ->
            applyOnView { setHasReserves(hasReserves) }
        }
    }

    override fun onNoReservesAction() {
        applyOnView { showEmptyState() }
    }

}
