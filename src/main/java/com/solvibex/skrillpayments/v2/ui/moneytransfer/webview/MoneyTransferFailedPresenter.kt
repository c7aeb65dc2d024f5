/*
 * Handles the failed-transfer screen's two buttons: exit always asks the view to navigate back,
 * while retry reopens the money transfer only if the connectivity provider reports a connection
 * and shows a no-internet error otherwise. Every action is sent to the view through applyOnView.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.webview

import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.shared.utils.ConnectivityInfoProvider
import app.auth3.ModelProvider as PresenterFacade

class MoneyTransferFailedPresenter(
    presenterFacade: PresenterFacade,
    private val connectivityInfoProvider: ConnectivityInfoProvider
) : BasePresenter<MoneyTransferFailedView>(presenterFacade), MoneyTransferFailedPresenterContract {

    override fun onExitClicked() {
        applyOnView { navigateBack() }
    }

    override fun onRetryClicked() {
        // Connectivity is checked again on each tap, and no retry count is kept, so repeated
        // retries are never blocked.
        if (connectivityInfoProvider.isConnected()) {
            applyOnView { openMoneyTransfer() }
        } else {
            applyOnView { showNoInternetError() }
        }
    }
}
