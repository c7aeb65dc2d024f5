/*
 * Navigation callbacks the failure presenter invokes, alongside inherited progress and error
 * display.
 */
package com.fenretia.wallet.moneytransfer.ui.webview.status

import app.auth3.ProgressErrorView

interface MoneyTransferFailedView : ProgressErrorView {
  fun navigateToDashboard()
  fun openMoneyTransfer()
}
