/*
 * Presenter contract for the lite-account screen: init chooses the first screen, and the other
 * methods react to menu, fragment and toolbar events.
 */
package com.solvibex.skrillpayments.v2.ui.liteaccount

import android.view.Menu
import app.mvp.MvpPresenter

interface LiteAccountPresenter : MvpPresenter<LiteAccountView> {
    fun init()

    fun inflateMenu(menu: Menu)
    fun onDetailsClicked()
    fun onCryptoExchangeChanged(isCryptoExchangeEnabled: Boolean)
    fun onCancelClicked()
    fun onHelpClicked()
    fun onDoneClicked()
}
