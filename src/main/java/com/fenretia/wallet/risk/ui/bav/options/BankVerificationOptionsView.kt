/*
 * Callbacks the presenter uses to drive the options screen; open methods replace the screen, while
 * launch methods expect a result back.
 */
package com.fenretia.wallet.risk.ui.bav.options

import app.auth3.ProgressErrorView
import app.ui.model.BavOptionUiModel

interface BankVerificationOptionsView : ProgressErrorView {
    fun openBankAccountVerification()
    fun openSaltEdge()
    fun closeScreen()

    fun launchSaltEdgeForResult()
    fun launchBankAccountVerification()
    fun showOptions(bavOptions: List<BavOptionUiModel>)
}
