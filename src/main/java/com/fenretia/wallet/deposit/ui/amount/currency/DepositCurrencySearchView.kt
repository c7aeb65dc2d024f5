/*
 * Generic search view bound to EvraRelModel items, adding no members of its own.
 */
package com.fenretia.wallet.deposit.ui.amount.currency

import app.currency.EvraRelModel
import app.search.SearchView

interface DepositCurrencySearchView : SearchView<EvraRelModel>
