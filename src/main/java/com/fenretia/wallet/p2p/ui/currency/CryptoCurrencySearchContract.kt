/*
 * Presenter contract for the crypto currency search screen, implemented by
 * CryptoCurrencySearchPresenter.
 */
package com.fenretia.wallet.p2p.ui.currency

import com.fenretia.wallet.base.ui.search.SearchPresenter
import currency3.CryptoEvraRelModel

interface CryptoCurrencySearchContract : SearchPresenter<CryptoEvraRelModel, CryptoCurrencySearchView>
