/*
 * Answers country, province and dial-prefix queries. Province and banking-country lists come
 * straight from the remote country service, and province results pass through the mapper. Most
 * other reads go to the local country store. fetchAllCountries fills that store from the remote
 * country list while it is empty, and fetchSupportedCountries filters its result. The selected
 * country code comes from the IP lookup, then the device country, then a fixed code.
 */
package app.core

import app.data.dao.CountryDao
import app.province.ProvinceMapper
import app.wallet.api.CountryApi
import app.wallet.api.IpDetailsApi
import com.fenretia.wallet.commons.api.model.Country
import com.fenretia.wallet.commons.api.model.DialPrefixResponse
import session.CountryRepository
import wallet.model.Province
import java.util.MissingResourceException

class CountryRepositoryImpl(
    private val countryService: CountryApi,
    private val ipToCountryService: IpDetailsApi,
    private val countryDao: CountryDao,
    private val provincesMapper: ProvinceMapper,
    private val provideDeviceCountryId: () -> String,
) : CountryRepository {

    override suspend fun fetchRegionsForCountry(countryId: String): List<Province> {
        return provincesMapper.mapToItems(countryService.getProvinces(countryId))
    }

    override suspend fun fetchCountries(): List<Country> {
        return countryService.getBankCountries()
    }

    override suspend fun fetchDialPrefixes(): List<DialPrefixResponse> {
        return countryDao.getAcceptableDialPrefixes()
    }

    override suspend fun fetchCountryByIsoCode(isoCode: String): Country {
        return countryDao.getCountryByIsoCode(isoCode) ?: throw NoSuchElementException("No country $isoCode")
    }

    override suspend fun fetchCountryById(countryId: String): Country {
        return countryDao.getCountryById(countryId) ?: throw NoSuchElementException("No country $countryId")
    }

    override suspend fun fetchSupportedCountries(): List<Country> {
        // A country is kept only when wallet sign-up is enabled, it is acceptable and it is not
        // banned; failing any one of these drops it.
        return fetchAllCountries().filter {
            it.isWalletSignUpEnabled && it.isAcceptable && !it.isBanned
        }
    }

    override suspend fun fetchCountriesByIsoCodes(isoCodes: List<String>): List<Country> {
        return countryDao.getCountriesByIds(isoCodes)
    }

    override suspend fun fetchAllCountries(): List<Country> {
        val currentCountries = countryDao.getAllCountries()
        // A non-empty local store is returned as is, so the remote list is fetched only while the
        // store holds no countries.
        return if (currentCountries.isNotEmpty()) {
            currentCountries
        } else {
            // The result is re-read from the store after the insert, so an empty remote list gives
            // an empty result and the next call fetches again.
            countryService.getCountries().also {
                countryDao.insertCountries(it)
            }
            countryDao.getAllCountries()
        }
    }

    override suspend fun fetchDialPrefixById(id: String): DialPrefixResponse? {
        return countryDao.getDialPrefixById(id)
    }

    override suspend fun fetchSelectedCountryCode(): String {
        // Any failure of the IP lookup leads to the fallback. There, only MissingResourceException
        // from the device lookup keeps "GBR", and any other exception it throws propagates.
        return runCatching { ipToCountryService.getIpDetails().countryId }.getOrElse {
            var countryCode = "GBR"
            try {
                countryCode = provideDeviceCountryId()
            } catch (e: MissingResourceException) {
                // Keep the default code when the device country is unavailable
            }
            countryCode
        }
    }
}
