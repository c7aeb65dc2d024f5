/*
 * Turns one dial prefix response item into a DialPrefix. It copies the country code id, ISO code
 * and prefix unchanged, and adds a display name that CountryResolver looks up by the ISO code.
 */
package com.fenretia.wallet.search.ui.dialprefix

import com.fenretia.wallet.commons.api.model.DialPrefixResponse
import country.DialPrefix
import session.CountryResolver

class DialPrefixCountryMapper(private val countryNameRepository: CountryResolver) {

    fun map(dialPrefixResponseItem: DialPrefixResponse): DialPrefix {
        return DialPrefix(
            skrillCountryCodeId = dialPrefixResponseItem.skrillCountryCodeId,
            countryIsoCode = dialPrefixResponseItem.countryIsoCode,
            dialPrefix = dialPrefixResponseItem.dialPrefix,
            countryTranslatedName = countryNameRepository.getCountryName(dialPrefixResponseItem.countryIsoCode)
        )
    }
}
