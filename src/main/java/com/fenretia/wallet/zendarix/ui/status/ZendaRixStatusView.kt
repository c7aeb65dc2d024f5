/*
 * Lists the display operations the status presenter drives, on top of the inherited progress and
 * error handling, covering the status, retry, enrollment, SCA and dialog screens.
 */
package com.fenretia.wallet.zendarix.ui.status

import activation.sca.ScaType
import app.auth3.ProgressErrorView
import payment.confirmation.TransactionStatusUiModel

interface ZendaRixStatusView : ProgressErrorView {
    fun setMerchantName(merchantName: String)
    fun showScaPrompt(scaType: ScaType, transactionInfoText: String, screenStartTrackingEventName: String?)
    fun showRetry()
    fun showEnrollmentPrompt()
    fun showDialogId(dialogId: Int)
    fun close()
    fun renderTransactionStatus(transactionStatusUiModel: TransactionStatusUiModel)
    fun showNone()
    fun reset()
}
