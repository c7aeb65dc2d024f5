/*
 * Obtains a Play Integrity token for a nonce and retries failed requests with growing delays.
 * Callers use either the suspending method or a Single that blocks a thread on it. Both go through
 * the retry helper, which calls requestIntegrityToken; that method turns the integrity manager's
 * success and failure callbacks into a resumed coroutine. Each attempt sends an analytics status
 * event before its result is returned.
 */
package com.fenretia.wallet.activation.data.util

import android.util.Base64
import androidx.annotation.VisibleForTesting
import com.google.android.gms.common.api.ApiException
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.firebase.FirebaseApp
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import session.TextTransformer
import app.recaptcha.LegacyGmsErrorTranslator
import io.reactivex.Single
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import mapper.status.ApiErrorMapper
import analytics.AnalyticsHub
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

open class PlayIntegrityHelper(
    private val integrityManager: IntegrityManager,
    private val playIntegrityErrorTranslator: LegacyGmsErrorTranslator,
    private val base64Helper: TextTransformer,
    private val firebaseApp: FirebaseApp,
    private val integrityErrorCodeToStatusMapper: ApiErrorMapper,
    private val tracker: AnalyticsHub
) {

    /**
     * suspendCoroutine waits for whichever listener fires. The status event is sent before
     * resuming, so every attempt is tracked, including retried ones.
     */
    private suspend fun requestIntegrityToken(nonce: String): String =
        suspendCoroutine { cont ->
            integrityManager
                .requestIntegrityToken(buildTokenRequest(nonce))
                .addOnSuccessListener {
                    sendStatusEvent(SUCCESS_STATUS)
                    cont.resume(it.token())
                }
                .addOnFailureListener {
                    sendStatusEvent(integrityErrorCodeToStatusMapper.map(it).name)
                    cont.resumeWithException(it)
                }
        }

    /**
     * runBlocking blocks the calling thread for the whole retry sequence, which can include 15
     * seconds of delays before the last attempt.
     */
    private fun fetchTokenBlocking(nonce: String): String = runBlocking {
        getIntegrityTokenWithRetryStrategyV2(nonce)
    }

    /**
     * fromCallable defers the blocking fetch until subscription and runs it on the subscribing
     * thread.
     */
    open fun getIntegrityTokenWithRetryStrategy(nonce: String): Single<String> = Single.fromCallable {
        fetchTokenBlocking(nonce)
    }

    /**
     * onFailure lets a failure pass, and so be retried, only when it is an ApiException whose
     * status code is in retryErrorCodes. Any other failure is translated and thrown, which ends
     * the retries at once.
     */
    open suspend fun getIntegrityTokenWithRetryStrategyV2(nonce: String): String =
        retryWithExponentialBackoffV2(
            times = 3,
            onFailure = {
                val rootCode = (it as? ApiException)?.statusCode

                rootCode ?: throw playIntegrityErrorTranslator.translate(it)

                if (!retryErrorCodes.contains(rootCode)) {
                    throw playIntegrityErrorTranslator.translate(it)
                }
            },
        ) {
            requestIntegrityToken(nonce)
        }

    /** The token as a Single, under the name the repository calls it by. */
    open fun getIntegrityTokenAsSingle(nonce: String): Single<String> =
        getIntegrityTokenWithRetryStrategy(nonce)

    /** The suspending form, under the name the repository calls it by. */
    open suspend fun getIntegrityToken(nonce: String): String =
        getIntegrityTokenWithRetryStrategyV2(nonce)

    private fun buildTokenRequest(nonce: String) = IntegrityTokenRequest
        .builder()
        .setCloudProjectNumber(cloudProjectNumber)
        .setNonce(base64Helper.applyFlags(nonce, Base64.URL_SAFE or Base64.NO_WRAP))
        .build()

    /**
     * Read again for every request. When gcmSenderId is null, the error is logged and the fallback
     * below is used. A non-numeric value makes toLong throw.
     */
    private val cloudProjectNumber: Long
        get() = firebaseApp.options.gcmSenderId
            ?.toLong()
            ?: run {
                tracker.logError(
                    IllegalStateException("gcmSenderId is null")
                )
                249180507365
            }

    /**
     * With times = 3, attempt 1 fails and waits 5000 ms, and attempt 2 fails and waits 10000 ms.
     * Attempt 3 then runs without onFailure, so its exception reaches the caller untranslated. The
     * delay doubles up to maxDelay.
     */
    private suspend fun <T> retryWithExponentialBackoffV2(
        times: Int = Int.MAX_VALUE,
        startDelay: Long = 5000,    // in milliseconds
        maxDelay: Long = 40000,     // in milliseconds
        factor: Int = 2,            // backoff factor
        onFailure: (Throwable) -> Unit,
        block: suspend () -> T // Suspend function to execute
    ): T {
        var currentDelay = startDelay
        // Only times - 1 attempts are caught here, and each of them returns as soon as block
        // succeeds.
        repeat(times - 1) {
            try {
                return block()
            } catch (exception: Throwable) {
                onFailure(exception)
            }
            delay(currentDelay)
            currentDelay = (currentDelay * factor).coerceAtMost(maxDelay)
        }
        return block() // Final attempt
    }

    /**
     * Sends one event named KEY_PLAY_INTEGRITY_EVENT with a status of SUCCESS or the mapped error
     * name.
     */
    private fun sendStatusEvent(status: String) {
        tracker.trackEvent(
            AnalyticsTrackerEvent.Builder()
                .withName(KEY_PLAY_INTEGRITY_EVENT)
                .withData("status", status)
                .build()
        )
    }

    companion object {
        @VisibleForTesting
        const val KEY_PLAY_INTEGRITY_EVENT = "play_integrity_service_status"

        @VisibleForTesting
        const val SUCCESS_STATUS = "SUCCESS"

        // Play Integrity status codes that are retried; any other failure is translated and rethrown
        private val retryErrorCodes = listOf(-100, -12, -8, -17)
    }
}
