/*
 * Keeps the crypto consent flag in memory; it is fetched from the options service once and set to
 * true after consent is recorded.
 */
package app.crypto.repository

import app.crypto.api.CryptoUserOptionsApi
import com.fenretia.wallet.crypto.data.network.model.CryptoConsent

class CryptoConsentRepository(
    private val consentService: CryptoUserOptionsApi,
) {
    private var cachedConsent: Boolean? = null

    /**
     * A cached false is also returned without asking the service again.
     */
    suspend fun isConsentGranted(): Boolean =
        cachedConsent ?: consentService.getOptions().isConsentGranted.also { cachedConsent = it }

    suspend fun recordConsentWithUserOptions(): CryptoConsent {
        val result = consentService.updateOptions(CryptoConsent(true))
        cachedConsent = true
        return result
    }
}
