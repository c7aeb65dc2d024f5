/*
 * Declares the calls a screen for one transaction's details must answer: rendering the header,
 * detail rows, additional details and titled messages, presenting reject, decline and cancel
 * actions, and navigating to a slip, a URL or an item selector. It extends ProgressErrorView, so
 * loading and error state belong to the same contract.
 */
package com.fenretia.wallet.transactions.ui.transactiondetails

import androidx.annotation.StringRes
import app.auth3.ProgressErrorView
import app.purpose.ItemSelectorConfig
import com.fenretia.wallet.transactions.ui.transactiondetails.model.AdditionalDetail
import com.fenretia.wallet.transactions.ui.transactiondetails.model.CancelTransactionAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.DeclineTransactionAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledDetailItem
import com.fenretia.wallet.transactions.ui.transactiondetails.model.RejectTransactionAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsHeader
import deposit.InitialDepositState
import sendmoney.SendMoneyParams

interface TransactionDetailsView : ProgressErrorView {
    fun showHeader(header: TransactionDetailsHeader)
    fun showTitledMessage(@StringRes titleResId: Int, message: String)
    fun showItemAction(action: RejectTransactionAction)
    fun showDetails(details: List<LabeledDetailItem>)
    fun showInitialDepositState(initialDepositState: InitialDepositState)
    fun showDepositParams(params: SendMoneyParams)
    fun navigateToSlip(slipId: Long)
    /**
     * Loading calls are redeclared with override from ProgressErrorView, so every implementation
     * still supplies them.
     */
    override fun showLoading()
    override fun hideLoading()
    fun showAdditionalDetails(@StringRes titleResId: Int, additionalDetails: List<AdditionalDetail>)
    fun showConfirmAction(action: DeclineTransactionAction)
    fun showCancelAction(action: CancelTransactionAction)
    fun openUrl(url: String)
    fun dismiss()
    /**
     * The slip id is passed alongside the selector config rather than inside it.
     */
    fun showItemSelector(itemSelectorConfig: ItemSelectorConfig, slipId: Long)
    fun showError()
    fun hideError()
    fun showRetryParams(params: SendMoneyParams)
}
