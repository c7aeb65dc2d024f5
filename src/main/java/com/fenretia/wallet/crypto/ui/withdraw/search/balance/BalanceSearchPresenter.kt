/*
 * Presenter contract for the balance currency search: the generic search presenter plus a way to
 * hand in the currencies to display.
 */
package com.fenretia.wallet.crypto.ui.withdraw.search.balance

import com.fenretia.wallet.base.ui.search.SearchPresenter
import app.evmebex.CryptoBalanceWithdrawCurrency

interface BalanceSearchPresenter : SearchPresenter<CryptoBalanceWithdrawCurrency, BalanceSearchView> {
    fun submitCurrencies(currencies: List<CryptoBalanceWithdrawCurrency>)
}
