/*
 * Returns the URL for a legal disclosure by asking a web service for links and passing the
 * response to ExternalLinksMapper. The disclosure subtype decides three request inputs: a country
 * id, a locale string and a path segment. It also decides which of the three service calls is
 * made. Country ids fall back through session data, the selected country, a lookup by the device's
 * ISO3 country and finally "GBR". Any failure other than cancellation yields the default
 * resolver's URL.
 */
package com.fenretia.wallet.web.domain

import agreements.AgreementUrlResolver as DefaultAgreementUrlResolver
import legal.LegalDisclosure
import webapi.WebService as CryptoAcademyPresenterApi
import session.CountryRepository
import session.SessionStorage
import session.StringLabels
import java.util.Locale
import java.util.concurrent.CancellationException

class ExternalLinksRepository(
    private val externalLinksService: CryptoAcademyPresenterApi,
    private val externalLinksMapper: ExternalLinksMapper,
    private val externalLinksDefaultMapper: DefaultAgreementUrlResolver,
    private val countryRepository: CountryRepository,
    private val sessionStorage: SessionStorage,
    private val appLanguageProvider: StringLabels,
) {

    suspend fun loadExternalLink(agreementUrl: LegalDisclosure): String {
        return try {
            // This runs inside the try, so a failed country lookup also ends in the default URL.
            val countryId = getCountryId(agreementUrl)
            val locale = getLocaleForAgreement(agreementUrl)
            val agreementPath = getAgreementPath(agreementUrl)

            // Paysafecash, Limits and Consent use the profile endpoint. Levels uses the levels
            // endpoint, which takes no country id. Every other subtype uses the general endpoint.
            val response = when (agreementUrl) {
                is LegalDisclosure.PaysafecashDisclosure,
                is LegalDisclosure.LimitsDisclosure,
                is LegalDisclosure.ConsentDisclosure,
                -> {
                    externalLinksService.fetchProfileLinks(countryId, agreementPath, locale)
                }
                is LegalDisclosure.LevelsDisclosure -> {
                    externalLinksService.fetchLevelsLinks(agreementPath, locale)
                }
                else -> {
                    externalLinksService.fetchExternalLinks(countryId, agreementPath, locale)
                }
            }
            // Any Throwable from the request or the mapping, other than cancellation, returns the
            // default resolver's URL instead of propagating.
            externalLinksMapper.resolveUrl(response, agreementUrl)
        } catch (e: CancellationException) {
            // Rethrown so that catching Throwable does not swallow coroutine cancellation.
            // Kotlin's CancellationException is this same JVM class.
            throw e
        } catch (e: Throwable) {
            val defaultAgreementUrl = externalLinksDefaultMapper.resolve(agreementUrl)
            defaultAgreementUrl
        }
    }

    private suspend fun getCountryId(agreementUrl: LegalDisclosure): String {
        // Paysafecash and Consent take sessionStorage.preferredLanguage as the country id when it
        // is set. Consent then falls back straight to "GBR", without the device-locale lookup.
        return when (agreementUrl) {
            is LegalDisclosure.RegistrationDisclosure -> agreementUrl.countryId
            is LegalDisclosure.GeneralDisclosure -> agreementUrl.countryId ?: fetchDefaultCountryId()
            is LegalDisclosure.PaysafecashDisclosure -> {
                sessionStorage.preferredLanguage ?: countryRepository.fetchSelectedCountryCode() ?: fetchDefaultCountryId()
            }
            is LegalDisclosure.LimitsDisclosure -> countryRepository.fetchSelectedCountryCode() ?: fetchDefaultCountryId()
            is LegalDisclosure.ConsentDisclosure ->{
                sessionStorage.preferredLanguage?: DEFAULT_COUNTRY_ID
            }
            else -> fetchDefaultCountryId()
        }
    }

    /**
     * Example: a device locale of en_US gives "USA", which is looked up in the repository. A
     * locale with no three-letter country makes isO3Country throw, and a missing country throws
     * here. Both cases return "GBR".
     */
    private suspend fun fetchDefaultCountryId(): String {
        return kotlin.runCatching {
            val iso3CountryId = Locale.getDefault().isO3Country
            countryRepository.fetchCountryByIsoCode(iso3CountryId)?.id
                ?: throw IllegalArgumentException("CountryId is missing")
        }.getOrElse {
            DEFAULT_COUNTRY_ID
        }
    }

    /**
     * Levels gives e.g. "en-US". The profile subtypes give the customer's profile language or
     * "EN". All others give the device language uppercased, e.g. "de" becomes "DE".
     */
    private fun getLocaleForAgreement(agreementUrl: LegalDisclosure): String {
        return when (agreementUrl) {
            is LegalDisclosure.LevelsDisclosure -> Locale.getDefault().formatLocale()
            is LegalDisclosure.PaysafecashDisclosure,
            is LegalDisclosure.LimitsDisclosure,
            is LegalDisclosure.ConsentDisclosure,
            ->  sessionStorage.customer?.profile?.language?:DEFAULT_LANGUAGE
            else -> Locale.getDefault().language.uppercase()
        }
    }

    /**
     * The part before the dash comes from appLanguageProvider.getButtonLabel(), not from the
     * Locale's language. An empty country leaves a trailing dash.
     */
    private fun Locale.formatLocale() =
        String.format("%s-%s", appLanguageProvider.getButtonLabel(), country.uppercase())

    /**
     * This when has no else branch, so it must cover every LegalDisclosure subtype. A new subtype
     * fails to compile until it gets a path here.
     */
    private fun getAgreementPath(agreementUrl: LegalDisclosure): String {
        return when (agreementUrl) {
            is LegalDisclosure.RegistrationDisclosure -> "registration"
            is LegalDisclosure.GeneralDisclosure -> "user-profiles"
            is LegalDisclosure.CryptoDisclosure -> "crypto"
            is LegalDisclosure.MoneyTransferDisclosure -> "money-transfer"
            is LegalDisclosure.AchDisclosure -> "ach-deposit"
            is LegalDisclosure.EftDisclosure -> "eft-deposit"
            is LegalDisclosure.LoyaltyDisclosure -> "loyalty"
            is LegalDisclosure.PaysafecashDisclosure -> "paysafecash"
            is LegalDisclosure.LevelsDisclosure -> "levels-vip-help"
            is LegalDisclosure.LimitsDisclosure -> "how-to-verify-account"
            is LegalDisclosure.ConsentDisclosure -> "biometric-consent"
            is LegalDisclosure.TaxReportsDisclosure -> "tax-reports"
            is LegalDisclosure.VelneNorDisclosure -> "fraud-shield"
        }
    }

    companion object {
        private const val DEFAULT_COUNTRY_ID = "GBR"
        private const val DEFAULT_LANGUAGE = "EN"
    }
}
