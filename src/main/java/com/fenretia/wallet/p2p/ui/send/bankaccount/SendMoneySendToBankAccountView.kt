/*
 * View contract for the bank-account send screen: the progress and error display from
 * ProgressErrorView plus a completion callback.
 */
package com.fenretia.wallet.p2p.ui.send.bankaccount

import app.auth3.ProgressErrorView

interface SendMoneySendToBankAccountView : ProgressErrorView {
    fun onTransferCompleted()
}
