/*
 * Fetches a Play Integrity token for a request hash and retries it with a growing pause between
 * attempts. getIntegrityTokenWithRetryStrategy passes the fetch to retryWithExponentialBackoff,
 * which calls rethrowUnlessRetryable after each failed attempt except the last. That check lets
 * the listed ApiException status codes go on to another attempt; anything else is mapped and
 * thrown at once.
 */
package com.fenretia.wallet.obrovia.utils.auth

import com.google.android.gms.common.api.ApiException
import credentials.ApiExceptionMapper
import app.factory.IntegrityTokenFetcher
import kotlinx.coroutines.delay

/**
 * This class:
 * 1. fetches the Integrity token.
 * 2. retries fetching it with exponential backoff.
 */
class PlayIntegrityHelper(
    private val playIntegrityErrorTranslator: ApiExceptionMapper,
    private val playIntegrityAndroidHelper: IntegrityTokenFetcher
) {
    suspend fun getIntegrityTokenWithRetryStrategy(requestHash: String): String =
        retryWithExponentialBackoff(times = 3, onFailure = { rethrowUnlessRetryable(it) }) {
            playIntegrityAndroidHelper.fetchIntegrityToken(requestHash)
        }

    private suspend fun <T> retryWithExponentialBackoff(
        times: Int = Int.MAX_VALUE,
        initialDelay: Long = 5000L,
        maxDelay: Long = 40000L,
        factor: Int = 2,
        onFailure: (Throwable) -> Unit,
        block: suspend () -> T
    ): T {
        var currentDelay = initialDelay
        repeat(times - 1) {
            try {
                return block()
            } catch (throwable: Throwable) {
                onFailure(throwable)
            }
            // With times = 3 and the default delays, the first attempt fails, then a 5000 ms wait,
            // the second attempt fails, then a 10000 ms wait, then the final attempt.
            delay(currentDelay)
            // The delay doubles each round and is capped at 40000 ms, so more attempts never wait
            // longer than that.
            currentDelay = (currentDelay * factor).coerceAtMost(maxDelay)
        }
        // The last attempt runs outside the try, so its exception reaches the caller as thrown,
        // without passing through onFailure or the translator.
        return block()
    }

    @SuppressWarnings("ThrowsCount")
    private fun rethrowUnlessRetryable(throwable: Throwable) {
        when (val errorCode = (throwable as? ApiException)?.statusCode) {
            null -> throw  playIntegrityErrorTranslator.mapException(throwable)
            in retryableErrorCodes -> Unit
            else -> throw playIntegrityErrorTranslator.mapException(throwable)
        }
    }

    // Play Integrity API status codes after which fetching the token is retried
    companion object {
        private val retryableErrorCodes = listOf(-100, -12, -8, -17)
    }

}
