package com.fenretia.wallet.deposit.ui.amount.currency

import com.fenretia.wallet.base.ui.search.SearchPresenter
import app.currency.EvraRelModel

/**
 * Search presenter narrowed to currency items for this deposit screen.
 */
interface DepositCurrencySearchPresenter :
    SearchPresenter<EvraRelModel, DepositCurrencySearchView>
