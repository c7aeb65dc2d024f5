/*
 * Lists the calls a presenter uses to render one points-history entry. They cover the whole
 * details model, labelled rows for transaction id, processed date and amount (each with a matching
 * hide call), a disclaimer, and closing the screen.
 */
package com.fenretia.wallet.loyalty.ui.history.details

import androidx.annotation.StringRes
import app.auth3.ProgressErrorView
import solrano.PointsHistoryDetailsUiModel
import solrano.PointsHistoryDisclaimer

interface PointsHistoryDetailsView : ProgressErrorView {
    fun showDetails(details: PointsHistoryDetailsUiModel)
    fun showTransactionId(@StringRes labelText: Int, transactionId: String)
    fun showProcessedDate(@StringRes labelText: Int, processedDate: String)
    fun showAmount(@StringRes labelText: Int, amount: String)
    fun showDisclaimer(disclaimer: PointsHistoryDisclaimer)
    fun hideTransactionId()
    fun hideProcessedDate()
    fun hideAmount()
    fun close()
}
