package moneytransfer.repository

import app.crypto.data.ConfigurationDao
import app.moneytransfer.model.Configuration2 as Configuration
import app.moneytransfer.model.MoneyTransferCountry
import app.moneytransfer.model.MoneyTransferCountry.MoneyTransferCountryType
import app.moneytransfer.model.MoneyTransferCountry.MoneyTransferCountryType.RECIPIENT_COUNTRIES
import app.moneytransfer.model.MoneyTransferCountry.MoneyTransferCountryType.SENDER_COUNTRIES
import com.fenretia.wallet.moneytransfer.data.network.model.ConfigurationResponse
import moneytransfer.api.ConfigurationApi
import moneytransfer.mapper.ConfigurationMapper

/**
 * Repository uses to retrieve recipient and sender countries and handle related data operations.
 */
class MoneyTransferCountriesRepository(
    private val moneyTransferService: ConfigurationApi,
    private val moneyTransferConfigurationDao: ConfigurationDao,
    private val configurationMapper: ConfigurationMapper
) {

    /**
     * Find country by iso & currency codes
     */
    private suspend fun findCountryByIsoAndCurrencyCode(
        source: MoneyTransferCountryType,
        countryIsoCode: String,
        currencyIsoCode: String
    ): MoneyTransferCountry? = getCountries(source).find {
        // Both codes must match, so a country listed under several currencies yields only the
        // entry with the given currency.
        countryIsoCode == it.isoCode && currencyIsoCode == it.currency
    }

    /**
     * Retrieve the money transfer configuration entity
     */
    private suspend fun getConfiguration(): Configuration {
        // The network is called only when storage returns null; once a configuration is stored, it
        // is reused as is.
        val response = getConfigurationResponse()
        // The stored copy is deleted and then rewritten with the response just read, even when
        // that response came from storage, so every lookup rewrites it.
        moneyTransferConfigurationDao.deleteConfiguration()
        moneyTransferConfigurationDao.insertConfiguration(response)
        return configurationMapper.mapConfiguration(response)
    }

    /**
     * Get the existing configuration response from the storage or retrieve it from [ConfigurationApi].
     */
    private suspend fun getConfigurationResponse(): ConfigurationResponse =
        moneyTransferConfigurationDao.getConfiguration() ?: moneyTransferService.getConfiguration()

    /**
     * Get list of countries by source.
     */
    private suspend fun getCountries(source: MoneyTransferCountryType) =
        when (source) {
            // Each lookup loads the configuration again, with one storage read and one rewrite per
            // call.
            SENDER_COUNTRIES -> getConfiguration().senderCountries
            RECIPIENT_COUNTRIES -> getConfiguration().recipientCountries
        }

    /**
     * Get default recipient country: the one matching the given country iso code, else the first one.
     */
    private suspend fun getDefaultRecipientCountry(currencyIsoCode: String): MoneyTransferCountry =
        findCountryByIsoCode(RECIPIENT_COUNTRIES, currencyIsoCode) ?: getCountries(RECIPIENT_COUNTRIES).first()

    /**
     * Get default sender country.
     */
    private suspend fun getDefaultSenderCountry(currencyIsoCode: String?): MoneyTransferCountry =
        findCountryByCurrencyIsoCode(SENDER_COUNTRIES, currencyIsoCode) ?: getCountries(SENDER_COUNTRIES).first()

    /**
     * Find country by iso currency codes.
     */
    suspend fun findCountryByCurrencyIsoCode(
        source: MoneyTransferCountryType,
        currencyIsoCode: String?
    ): MoneyTransferCountry? = getCountries(source).find { currencyIsoCode == it.currency }

    /**
     * Find country by iso code.
     */
    suspend fun findCountryByIsoCode(
        source: MoneyTransferCountryType,
        countryIsoCode: String
    ): MoneyTransferCountry? = getCountries(source).find { countryIsoCode == it.isoCode }

    /**
     * Retrieve the recipient country.
     */
    suspend fun getRecipientCountry(
        countryIsoCode: String?,
        currencyIsoCode: String?,
        countryIsoCodeSharedPref: String
    ): MoneyTransferCountry? =
        if (countryIsoCode != null && currencyIsoCode != null) {
            // When both codes are given, there is no fallback; if no country matches both, the
            // result is null.
            findCountryByIsoAndCurrencyCode(
                RECIPIENT_COUNTRIES, countryIsoCode, currencyIsoCode
            )
        } else {
            // Used when either code is null. The stored code is matched against country iso codes,
            // else the first country is used; an empty list throws NoSuchElementException.
            getDefaultRecipientCountry(countryIsoCodeSharedPref)
        }

    /**
     * Retrieve the sender country.
     */
    suspend fun getSenderCountry(
        countryIsoCode: String?,
        currencyIsoCode: String?,
        currencyIsoCodeSharedPref: String?
    ): MoneyTransferCountry? =
        if (countryIsoCode != null && currencyIsoCode != null) {
            findCountryByIsoAndCurrencyCode(
                SENDER_COUNTRIES, countryIsoCode, currencyIsoCode
            )
        } else {
            // The stored currency may be null and then matches only a country with a null
            // currency. Else the first country is used; an empty list throws.
            getDefaultSenderCountry(currencyIsoCodeSharedPref)
        }
}
