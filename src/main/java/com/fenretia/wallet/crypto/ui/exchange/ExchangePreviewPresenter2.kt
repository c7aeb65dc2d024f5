/*
 * Lists the events the exchange preview activity forwards: start, confirm, back, link and fee-icon
 * taps, and dialog outcomes keyed by the id the presenter gave when it showed the dialog.
 */
package com.fenretia.wallet.crypto.ui.exchange

import app.crypto.model.TradeSide
import app.mvp.MvpPresenter
import com.fenretia.wallet.crypto.data.network.model.ExchangePreviewResponse

interface ExchangePreviewPresenter2: MvpPresenter<ExchangePreviewView> {
    fun onDialogClosed(dialogId: Int)
    fun onConfirmExchange(exchangePreview: ExchangePreviewResponse, tradeSessionId: String, exchangeType: TradeSide)
    fun onPreviewLoaded(exchangePreview: ExchangePreviewResponse, exchangeType: TradeSide)
    fun onDismissConfirmed()
    /**
     * Also receives the activity's current preview.
     */
    fun onDialogRetry(dialogId: Int, exchangePreview: ExchangePreviewResponse)
    fun onSecondLinkClicked(title: String)
    fun onFeesInfoClicked(feesInfo: String?)
    fun onBackPressed()
    fun onFirstLinkClicked(title: String)
}
