/*
 * Binds the generic search presenter contract to currency models and the currency search view.
 */
package com.fenretia.wallet.belvolio.ui.currency

import com.fenretia.wallet.base.ui.search.SearchPresenter as SearchPresenterContract
import app.analytics5.CurrencyPickerUiModel

interface CurrencySearchPresenterContract :
    SearchPresenterContract<CurrencyPickerUiModel, AnalyticsCurrencySearchView>
