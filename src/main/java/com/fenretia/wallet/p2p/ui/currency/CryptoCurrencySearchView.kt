package com.fenretia.wallet.p2p.ui.currency

import currency3.CryptoEvraRelModel
import app.search.SearchView

/**
 * Search view over CryptoEvraRelModel items. It has no members of its own.
 */
interface CryptoCurrencySearchView : SearchView<CryptoEvraRelModel>
