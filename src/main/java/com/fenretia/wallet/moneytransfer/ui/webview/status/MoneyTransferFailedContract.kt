/*
 * Presenter of MoneyTransferFailedView with two actions: goToDashboard and retryMoneyTransfer.
 */
package com.fenretia.wallet.moneytransfer.ui.webview.status

import app.mvp.MvpPresenter

interface MoneyTransferFailedContract : MvpPresenter<MoneyTransferFailedView> {
  fun goToDashboard()

  fun retryMoneyTransfer()
}
