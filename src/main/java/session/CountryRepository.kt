/*
 * Declares suspending lookups for countries, dial prefixes and provinces. Every member suspends,
 * so callers need a coroutine, and several results are nullable.
 */
package session

import com.fenretia.wallet.commons.api.model.Country
import com.fenretia.wallet.commons.api.model.DialPrefixResponse
import wallet.model.Province

interface CountryRepository {
    /**
     * The list is nullable, so callers must handle null separately from an empty result.
     */
    suspend fun fetchRegionsForCountry(countryId: String): List<Province>?
    suspend fun fetchCountries(): List<Country>
    suspend fun fetchDialPrefixes(): List<DialPrefixResponse>?
    suspend fun fetchCountryByIsoCode(isoCode: String): Country
    suspend fun fetchCountryById(countryId: String): Country
    suspend fun fetchAllCountries(): List<Country>
    /**
     * The elements are nullable, so callers must handle a null entry for any requested code.
     */
    suspend fun fetchCountriesByIsoCodes(isoCodes: List<String>): List<Country?>
    suspend fun fetchSupportedCountries(): List<Country>
    suspend fun fetchDialPrefixById(id: String): DialPrefixResponse?
    suspend fun fetchSelectedCountryCode(): String?
}
