/*
 * Pairs each country iso code with the name CountryResolver gives for it. The output keeps the
 * input's order and size, duplicates included.
 */
package com.fenretia.wallet.search.ui.countryiso

import session.CountryResolver

internal class CountryIsoSearchUiMapper(
    private val countryNameRepository: CountryResolver
) {

    fun mapCountries(countries: List<String>) = countries.map {
        val translatedName = countryNameRepository.getCountryName(it)
        CountryIsoSearchUiModel(
            it,
            translatedName
        )
    }
}
