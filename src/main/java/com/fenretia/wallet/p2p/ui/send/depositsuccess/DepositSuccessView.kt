/*
 * View step the deposit-success presenter calls to move on to the amount screen.
 */
package com.fenretia.wallet.p2p.ui.send.depositsuccess

import app.auth3.ProgressErrorView

internal interface DepositSuccessView : ProgressErrorView {
    fun goToAmount()
}
