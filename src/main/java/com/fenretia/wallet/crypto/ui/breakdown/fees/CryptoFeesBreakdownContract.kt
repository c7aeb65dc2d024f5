/*
 * Presenter contract for the fee-breakdown screen: initViews starts rendering from the
 * configuration, and the other methods handle info-icon and link taps.
 */
package com.fenretia.wallet.crypto.ui.breakdown.fees

import crypto.fees.CryptoFeesBreakdownConfiguration
import app.mvp.MvpPresenter

interface CryptoFeesBreakdownContract : MvpPresenter<CryptoFeesBreakdownView> {

    fun initViews(configuration: CryptoFeesBreakdownConfiguration)

    fun onNetworkFeeInfoClick()

    fun onFxFeeInfoClick()

    fun onTransactionFeeInfoClick()

    fun onClickablePart(part: String)

}
