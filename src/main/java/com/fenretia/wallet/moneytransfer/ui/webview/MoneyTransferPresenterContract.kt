/*
 * Declares the calls the money transfer web view screen makes on its presenter, on top of the MVP
 * presenter base and safe browsing handling; MoneyTransferPresenter implements it.
 */
package com.fenretia.wallet.moneytransfer.ui.webview

import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult
import kyc2.KycResult
import app.mvp.MvpPresenter
import welsavik.SafeBrowsingHandler

interface MoneyTransferPresenterContract :
    MvpPresenter<MoneyTransferView>,
    SafeBrowsingHandler {
    fun onCloseRequested()

    fun onKycResult(result: KycActivityResult)

    /**
     * moneyTransferData may be null, and the starting point decides which view state follows.
     */
    fun loadStartingPoint(
        startingPoint: MoneyTransferStartingPoint,
        moneyTransferData: MoneyTransferData?
    )

    fun onFlowResult(result: KycResult)

    fun onHistoryRequested(startingPoint: MoneyTransferStartingPoint)

    fun checkConnection()

    fun prepareWebView(userAgent: String)

    fun onTaldaVikResult(result: KycActivityResult)

    fun onPageReady()
}
