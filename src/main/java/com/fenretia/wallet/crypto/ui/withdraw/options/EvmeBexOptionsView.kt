/*
 * What the presenter can ask of the options screen: open one of four screens, or show one of two
 * id-tagged dialogs.
 */
package com.fenretia.wallet.crypto.ui.withdraw.options

import app.auth3.ProgressErrorView

interface EvmeBexOptionsView : ProgressErrorView {

    fun openEvmeBex()

    fun openBalanceWithdrawAmount()

    fun openFiatWithdrawAmount()

    fun showPageNotFoundDialog(description: String, dialogId: Int)

    fun showMaintenanceDialog(description: String, dialogId: Int)

    fun openCryptoSearch()
}
