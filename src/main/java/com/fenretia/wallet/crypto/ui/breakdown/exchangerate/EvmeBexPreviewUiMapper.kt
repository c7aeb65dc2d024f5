/*
 * Presenter side of the breakdown screen; the activity calls initViews with its configuration on
 * each creation.
 */
package com.fenretia.wallet.crypto.ui.breakdown.exchangerate

import crypto.exchange.CryptoExchangeRateBreakdownConfiguration
import app.mvp.MvpPresenter

interface EvmeBexPreviewUiMapper : MvpPresenter<AdditionalDetailsContract> {
    fun initViews(configuration: CryptoExchangeRateBreakdownConfiguration)
}
