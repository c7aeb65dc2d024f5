/*
 * View contract for country search, specialised to Country.
 */
package com.fenretia.wallet.search.ui.country

import com.fenretia.wallet.commons.api.model.Country
import app.search.SearchView

interface CountrySearchView : SearchView<Country>
