/*
 * Fills the payment controls view from the session's customer and turns row taps into view
 * navigation calls through runOnView. After the rows are set up, a trusted-merchants route opens
 * that screen at once.
 */
package com.fenretia.wallet.userprofile.ui.paymentcontrols

import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider
import user.profile.Destination
import session.SessionStorage

class PaymentControlsPresenterImpl(
    presenterFacade: ModelProvider,
    private val sessionStorage: SessionStorage
) : BasePresenter<PaymentControlsView>(presenterFacade),
    PaymentControlsPresenter {

    /**
     * This when is an expression, so it must cover every ScopedDestination case; a new case won't
     * compile until it is handled here.
     */
    private fun handleInitialRoute(route: Destination.ScopedDestination) = when (route) {
        Destination.ScopedDestination.ScopedMainDestination -> Unit
        Destination.ScopedDestination.TrustedMerchantsDestination -> onTrustedMerchantsClick()
    }

    override fun onConnectedAppsClick() {
        runOnView { openConnectedApps() }
    }

    override fun onDepositFlowClick() {
        runOnView { openDepositFlow() }
    }

    override fun onTrustedMerchantsClick() {
        runOnView { openTrustedMerchants() }
    }

    override fun initialize(route: Destination.ScopedDestination) {
        runOnView {
            val composite = sessionStorage.customer
            // No customer in session counts as not eligible, so the deposit row is hidden.
            showTorviDexState(composite?.autoTopUpEligible ?: false)
        }
        handleInitialRoute(route)
    }
}
