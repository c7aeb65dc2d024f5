/*
 * Supplies an integrity token per email, first from a five-minute in-memory cache and otherwise by
 * fetching a nonce from AttestationNonceApi and passing it to PlayIntegrityHelper. There are two
 * parallel paths, an RxJava one (getIntegrityToken) and a coroutine one (getTokenV2). Both read
 * and write the same companion map, keyed by email, which holds the elapsedRealtime at storage
 * together with the token. So a token cached by one path is served by the other, and by every
 * instance of the class.
 */
package com.fenretia.wallet.activation.domain.repository

import androidx.annotation.VisibleForTesting
import activation.api.AttestationNonceApi
import com.fenretia.wallet.activation.data.network.model.AttestationNonceRequest
import com.fenretia.wallet.activation.data.util.PlayIntegrityHelper
import io.reactivex.Single
import session.Clock

class PlayIntegrityTokenRepository(
    private val attestationNonceService: AttestationNonceApi,
    private val playIntegrityHelper: PlayIntegrityHelper,
    private val systemClockProvider: Clock
) {

    companion object {
        @VisibleForTesting
        val cachedTokensMap = mutableMapOf<String, Pair<Long, String>>()

        @VisibleForTesting
        const val EMPTY_TOKEN = ""
    }

    // A cached token is considered valid for five minutes after it was stored.
    private fun isCacheFresh(key: String): Boolean {
        val (cachedTime, _) = cachedTokensMap[key] ?: (0L to "")
        // Example: a token stored at 1_000_000 ms stays fresh while the clock reads up to
        // 1_300_000 inclusive. A missing key gives an expiry of 300_000, and getCachedToken still
        // returns null then because the map has no entry.
        val expiryTime = cachedTime + 300_000
        return systemClockProvider.elapsedRealtime() <= expiryTime
    }

    private fun getCachedToken(key: String): String? {
        return if (isCacheFresh(key)) cachedTokensMap[key]?.second else null
    }

    private fun getIntegrityTokenAndCache(nonce: String, email: String): Single<String> {
        return playIntegrityHelper.getIntegrityTokenAsSingle(nonce)
            .doOnSuccess { token -> cachedTokensMap[email] = Pair(systemClockProvider.elapsedRealtime(), token) }
    }

    private suspend fun getIntegrityTokenV2(nonce: String, email: String): String {
        val integrityToken = playIntegrityHelper.getIntegrityToken(nonce)

        val currentTime = systemClockProvider.elapsedRealtime()
        cachedTokensMap[email] = Pair(currentTime, integrityToken)

        return integrityToken
    }

    private fun requestAttestationNonce(email: String): Single<String> {
        return attestationNonceService
            .generateNonce(AttestationNonceRequest(email, "android_id"))
            .map { it.nonce }
    }

    private suspend fun requestAttestationNonceV2(email: String): String {
        val request = AttestationNonceRequest(email = email, deviceId = "android_id")
        val nonceResponse = attestationNonceService.generateNonceSuspend(request)
        return nonceResponse.nonce
    }

    fun getIntegrityToken(email: String): Single<String> {
        // Any error from the nonce call or the token call becomes the empty string, and that
        // string is not cached because doOnSuccess runs only on success.
        return getCachedToken(email)?.let { Single.just(it) }
            ?: requestAttestationNonce(email)
                .flatMap { nonce -> getIntegrityTokenAndCache(nonce, email) }
                .onErrorReturnItem("")
    }

    suspend fun getTokenV2(email: String): String {
        val fastVal = getCachedToken(email)
        if (fastVal != null) {
            return fastVal
        }
        // A failed nonce request falls back to an empty nonce, and the token is still requested
        // and cached with it.
        val nonce = runCatching { requestAttestationNonceV2(email) }.getOrDefault("")

        return getIntegrityTokenV2(nonce, email)
    }

}
