/*
 * Declares synchronous country lookups by ISO code: the name, the enabled and blocked flags, and a
 * pick from a given list.
 */
package session

import com.fenretia.wallet.commons.api.model.Country

interface CountryResolver {
    fun getCountryName(isoCode: String): String
    fun findCountry(countries: List<Country>, isoCode: String): Country
    fun isCountryEnabled(countryIsoCode: String): Boolean
    fun isCountryBlocked(countryIsoCode: String): Boolean
}
