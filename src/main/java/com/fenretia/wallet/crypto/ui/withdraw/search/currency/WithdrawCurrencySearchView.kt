/*
 * View contract for a search screen whose rows are wallet accounts.
 */
package com.fenretia.wallet.crypto.ui.withdraw.search.currency

import app.search.SearchView
import wallet.model.WalletAccount

interface WithdrawCurrencySearchView : SearchView<WalletAccount>
