/*
 * Decides whether to supply an integrity token for an attestation request, and caches each fetched
 * token under the current workflow id. resolveIntegrityToken returns null when
 * buildConfigAndroidHelper.isEnabled() is true, when no details are given, or for modes other than
 * REQUIRED and PREFERRED. Any exception from the helper becomes null and leaves the cache
 * unchanged.
 */
package app.integrity

import app.attestation.AttestationDetails
import app.attestation.AttestationMode
import app.factory.FeatureFlags
import app.factory.RandomIdCache
import com.fenretia.wallet.obrovia.utils.auth.PlayIntegrityHelper

class PlayIntegrityTokenRepository2(
    private val playIntegrityHelper: PlayIntegrityHelper,
    private val workflowIdProvider: RandomIdCache,
    private val buildConfigAndroidHelper: FeatureFlags,
) {
    /**
     * Keyed by workflow id, so a new id from getOrCreateId starts with no cached token.
     */
    private val nonceCache = mutableMapOf<String, String>()

    private val cachedToken: String?
        get() = nonceCache[workflowIdProvider.getOrCreateId()]

    private suspend fun getIntegrityToken(nonce: String): String? =
        runCatching {
            playIntegrityHelper.getIntegrityTokenWithRetryStrategy(nonce)
        }.onSuccess { safeToken ->
            nonceCache[workflowIdProvider.getOrCreateId()] = safeToken
        }.getOrNull()

    suspend fun resolveIntegrityToken(attestationDetails: AttestationDetails?): String? =
        when {
            buildConfigAndroidHelper.isEnabled() -> null
            attestationDetails == null -> null
            else ->
                when (attestationDetails.attestationMode) {
                    AttestationMode.REQUIRED -> getIntegrityToken(attestationDetails.nonce)

                    // PREFERRED fetches only when this workflow has no cached token, while
                    // REQUIRED fetches every time.
                    AttestationMode.PREFERRED -> cachedToken ?: getIntegrityToken(attestationDetails.nonce)

                    else -> null
                }
        }
}
