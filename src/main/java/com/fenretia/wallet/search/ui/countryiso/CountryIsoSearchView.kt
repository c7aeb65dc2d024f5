/*
 * View contract for the country search, typed to CountryIsoSearchUiModel items.
 */
package com.fenretia.wallet.search.ui.countryiso

import app.search.SearchView

internal interface CountryIsoSearchView : SearchView<CountryIsoSearchUiModel>
