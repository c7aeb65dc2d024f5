/*
 * Currency search presenter contract, extended with the call that receives the wallet accounts to
 * list.
 */
package com.fenretia.wallet.crypto.ui.withdraw.search.currency

import com.fenretia.wallet.base.ui.search.SearchPresenter
import wallet.model.WalletAccount

interface WithdrawCurrencySearchPresenter : SearchPresenter<WalletAccount, WithdrawCurrencySearchView> {
    fun loadCurrencies(currencies: List<WalletAccount>)
}
