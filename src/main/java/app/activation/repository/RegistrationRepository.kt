/*
 * Builds a lite registration request from the caller's parameters, the stored consent flags, the
 * client id and the device language, then sends it with the given authentication headers. register
 * wraps the suspending request builder in an Rx Single, so the request is built only when the
 * Single is subscribed. The Single returned by the API is chained after it. An exception thrown
 * while building the request reaches subscribers as a Single error.
 */
package app.activation.repository

import activation.api.LiteRegistrationApi
import app.auth2.RegistrationParams
import com.fenretia.wallet.activation.data.network.model.LiteRegistrationRequest
import com.fenretia.wallet.activation.data.network.model.LiteRegistrationResponse
import com.fenretia.wallet.activation.domain.repository.ActivationDataStore
import com.fenretia.wallet.activation.domain.repository.model.AuthenticationTokenHeadersConfiguration
import io.reactivex.Single
import kotlinx.coroutines.runBlocking
import session.CaptionSource
import java.util.Locale

class RegistrationRepository(
    private val registrationService: LiteRegistrationApi,
    private val clientIdProvider: CaptionSource,
    private val activationDataStore: ActivationDataStore
) {

    /**
     * runBlocking blocks whichever thread subscribes until the three data store reads finish; the
     * built request is then passed to registrationService.register.
     */
    fun register(
        headersConfiguration: AuthenticationTokenHeadersConfiguration,
        registrationParams: RegistrationParams
    ): Single<LiteRegistrationResponse> = Single
        .fromCallable { runBlocking { registrationParams.createLiteRegistrationRequest() } }
        .flatMap { request: LiteRegistrationRequest ->
            registrationService.register(
                authenticationHeaders = headersConfiguration.headers,
                registrationRequest = request
            )
        }

    private suspend fun RegistrationParams.createLiteRegistrationRequest() : LiteRegistrationRequest{
        val locale = Locale.getDefault()
        // The language is the default locale's language code in upper case, so a locale with
        // language "en" yields "EN".
        val languageISO3 = locale.toLanguageCode()
        // Each consent flag is read separately from the data store and sent unchanged.
        val mobileDataAnalytics = activationDataStore.fetchAnalyticsFlag()
        val mobileDataPerformance = activationDataStore.fetchPerformanceFlag()
        val mobileDataTargeting = activationDataStore.fetchTargetingFlag()

        return LiteRegistrationRequest(
            firstName = this.firstName,
            lastName = this.lastName,
            email = this.email,
            password = this.password,
            countryId = this.countryId,
            state = this.stateCodeName,
            currencyId = this.currencyId,
            referredBy = this.referredBy,
            clientId = clientIdProvider.getCaption(),
            bonusCode = this.bonusCode,
            marketingThirdParty = this.marketingThirdParty,
            useDefaultMarketingPreferences = this.useDefaultMarketingPreferences,
            marketingPreferenceSettings = this.marketingPreferenceSettings,
            mobileDataUsageConsentAnalytics = mobileDataAnalytics,
            mobileDataUsageConsentPerformance = mobileDataPerformance,
            mobileDataUsageConsentTargeting = mobileDataTargeting,
            language = languageISO3
        )
    }

    private fun Locale.toLanguageCode(): String = language.uppercase()
}
