/*
 * Presenter contract for the rate-alert screen: it starts the fragment and receives the currency
 * selections.
 */
package com.fenretia.wallet.moneytransfer.ui.alerts

import app.moneytransfer.base.MoneyTransferPresenter

interface RalviLorPresenter : MoneyTransferPresenter<RalviLorView> {
    fun init()
    fun onCurrencySelected(currency: String)
}
