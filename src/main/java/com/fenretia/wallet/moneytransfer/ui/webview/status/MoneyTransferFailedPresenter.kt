/*
 * Presenter for the failure screen. Dashboard requests go straight to the view, and every view
 * call goes through runOnView with a private method reference.
 */
package com.fenretia.wallet.moneytransfer.ui.webview.status

import app.auth3.ModelProvider
import com.fenretia.wallet.base.ui.BasePresenter
import javax.inject.Inject
import session.ConnectionStatus

class MoneyTransferFailedPresenter @Inject constructor(
    presenterFacade: ModelProvider,
    private val connectivityInfoProvider: ConnectionStatus
) : BasePresenter<MoneyTransferFailedView>(presenterFacade), MoneyTransferFailedContract {

  override fun goToDashboard() {
    runOnView(::callDashboard)
  }

  override fun retryMoneyTransfer() {
    // Connectivity is checked at click time. When offline, the view shows the no-network state
    // instead of reopening the transfer.
    if (connectivityInfoProvider.isConnected()) {
      runOnView(::callOpenMoneyTransfer)
    } else {
      runOnView(::callShowOffline)
    }
  }

  private fun callDashboard(view: MoneyTransferFailedView) = view.navigateToDashboard()

  private fun callOpenMoneyTransfer(view: MoneyTransferFailedView) = view.openMoneyTransfer()

  private fun callShowOffline(view: MoneyTransferFailedView) = view.showNoNetwork()
}
