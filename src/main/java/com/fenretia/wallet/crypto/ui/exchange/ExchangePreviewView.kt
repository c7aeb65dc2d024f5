/*
 * Lists what the presenter can ask of the exchange preview screen: render amounts, toggle the fee
 * icon, loading and level progress, show dialogs, open agreement and other flows, or close.
 */
package com.fenretia.wallet.crypto.ui.exchange

import app.auth3.ProgressErrorView
import app.vip.levels.LevelProgressUiModel
import com.fenretia.wallet.crypto.data.network.model.ExchangePreviewResponse
import com.fenretia.wallet.networking.model.DataException
import legal.LegalDisclosure

interface ExchangePreviewView : ProgressErrorView {
    /**
     * dialogId comes back in the view's dialog callbacks to identify which dialog was answered.
     */
    fun showSuccessDialog(dialogId: Int, description: String?)

    fun navigateToDashboard()
    fun showTransactionSuccess(dialogId: Int, description: String?)
    fun openAgreementWebView(agreementUrl: LegalDisclosure, title: String)
    fun showFeesInfo(feesInfo: String)

    fun updateFeesInfo(feesInfo: String?, isVisible: Boolean)
    fun showErrorDialog()

    fun openSolsaTia(currencyId: String)

    fun hideLevelProgress()
    fun showExchangeDetails(
        toCurrencyId: String,
        fromAmount: String,
        fee: String,
        totalAmount: String,
        exchangeRate: String,
        toAmount: String
    )

    fun showPendingDialog(dialogId: Int)
    fun close()
    /**
     * Same as showExchangeDetails but without a total amount.
     */
    fun showExchangeDetailsNoTotal(
        toCurrencyId: String,
        fromAmount: String,
        fee: String,
        exchangeRate: String,
        toAmount: String
    )

    fun setLoading(isLoading: Boolean)
    fun showFailureDialog(dialogId: Int)
    fun showLevelProgress(levelProgressUiModel: LevelProgressUiModel)
    /**
     * Replaces the preview the view holds and sends back on later confirm and retry events.
     */
    fun setExchangePreview(exchangePreview: ExchangePreviewResponse)
    fun showDataError(error: DataException)
}
