package com.fenretia.wallet.deposit.ui.threeds.redirection

import authentication.BrowserData
import deposit3.DepositAmountFlowParams
import app.mvp.MvpPresenter

/**
 * Presenter side of the 3D Secure redirection screen. Only the first onRedirectionSuccess call
 * requests authentication, and it needs a non-null fund upload ID.
 */
internal interface Deposit3dsRedirectionContract : MvpPresenter<Deposit3dsRedirectionView> {

    /**
     * Is called after browser data is acquired to process Deposit Upload
     */
    fun onBrowserDataReceived(depositAmountFlowParams: DepositAmountFlowParams, browserData: BrowserData)

    /**
     * Is called right on view creation to pass the callback URLs to the view
     */
    fun init()

    /**
     * Is called as soon as 3D Secure redirection is performed and success is returned, to request the authentication result
     */
    fun onRedirectionSuccess(fundUploadsId: String?, cvv:String?)

    /**
     * Is called when redirection has failed
     */
    fun onRedirectionFailure()
}
