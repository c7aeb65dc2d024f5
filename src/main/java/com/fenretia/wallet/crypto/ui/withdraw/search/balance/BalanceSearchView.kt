/*
 * View contract for the balance currency search; it adds nothing to the generic search view.
 */
package com.fenretia.wallet.crypto.ui.withdraw.search.balance

import app.evmebex.CryptoBalanceWithdrawCurrency
import app.search.SearchView

interface BalanceSearchView : SearchView<CryptoBalanceWithdrawCurrency>
