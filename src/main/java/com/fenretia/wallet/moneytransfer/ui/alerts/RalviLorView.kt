package com.fenretia.wallet.moneytransfer.ui.alerts

import app.moneytransfer.base.MoneyTransferView

/**
 * Repeated calls to showRalviLor are ignored by the activity once a fragment is attached.
 */
interface RalviLorView : MoneyTransferView {
    fun showRalviLor()
}
