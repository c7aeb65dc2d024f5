/*
 * Presenter contract for CryptoBalanceView, told the id of each currency the user picks.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import app.mvp.MvpPresenter

internal interface CurrencySelectionListener : MvpPresenter<CryptoBalanceView> {
    fun onCurrencySelected(currencyId: String)

}
