/*
 * Presenter for the balance currency search that passes a submitted currency list to the view
 * through the base class's applyOnView hook, where the view's showItems builds the list.
 */
package com.fenretia.wallet.crypto.ui.withdraw.search.balance

import app.evmebex.CryptoBalanceWithdrawCurrency
import app.auth3.ModelProvider as PresenterFacade
import app.search.SearchPresenter as BaseSearchPresenter

class BalanceSearchPresenterImpl(presenterFacade: PresenterFacade) :
    BaseSearchPresenter<CryptoBalanceWithdrawCurrency, BalanceSearchView>(presenterFacade), BalanceSearchPresenter {

    override fun init() {
    }

    override fun submitCurrencies(currencies: List<CryptoBalanceWithdrawCurrency>) {
        // Inside the block `this` is the BalanceSearchView, since applyItems accepts only that
        // type.
        applyOnView { applyItems(currencies, this) }
    }

    private fun applyItems(items: List<CryptoBalanceWithdrawCurrency>, target: BalanceSearchView) {
        target.showItems(items)
    }
}
