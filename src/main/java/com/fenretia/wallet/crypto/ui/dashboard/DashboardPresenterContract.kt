/*
 * Declares a dashboard presenter's calls to start up and to stop syncing quotes.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import app.mvp.MvpPresenter

interface DashboardPresenterContract : MvpPresenter<CryptoDashboardView> {
    fun init()
    fun stopQuotesSync()
}
