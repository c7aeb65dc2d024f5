/*
 * Holds one country row: its iso code and display name.
 */
package com.fenretia.wallet.search.ui.countryiso

internal data class CountryIsoSearchUiModel(val isoCode: String, val translatedName: String)
