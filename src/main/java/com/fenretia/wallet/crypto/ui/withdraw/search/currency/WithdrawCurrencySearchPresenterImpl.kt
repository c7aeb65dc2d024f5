/*
 * Presenter that loads nothing itself: init does nothing, and the accounts passed to
 * loadCurrencies go unchanged to the view's showItems.
 */
package com.fenretia.wallet.crypto.ui.withdraw.search.currency

import app.auth3.ModelProvider as PresenterFacade
import app.search.SearchPresenter
import wallet.model.WalletAccount

class WithdrawCurrencySearchPresenterImpl(
    presenterFacade: PresenterFacade
) :
    SearchPresenter<WalletAccount, WithdrawCurrencySearchView>(presenterFacade),
    WithdrawCurrencySearchPresenter {

    override fun init() {
    }

    override fun loadCurrencies(currencies: List<WalletAccount>) {
        applyOnView { showItems(currencies) }
    }
}
