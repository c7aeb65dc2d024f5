/*
 * Obtains a device fingerprint id from the 3DS web view helper as a suspending call limited to 20
 * seconds. getDeviceFingerprint wraps requestFingerprint in withTimeout, and requestFingerprint
 * suspends until the helper's callback delivers an id and an error string. The mapper turns those
 * into a DeviceFingerprintResult, and extractFingerprint turns that into either the id or an
 * exception that resumes the coroutine exceptionally. Timeouts and Failure results are logged to
 * the tracker, and every failure reaches the caller.
 */
package com.fenretia.wallet.threeds.data

import analytics.AnalyticsHub
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.threeds.data.framework.mapper.DeviceFingerprintResultMapper
import app.fingerprint.DeviceFingerprintRawResponse
import app.fingerprint.DeviceFingerprintResult
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import app.threedsecure.ThreeDSecureWebView

internal class DeviceFingerprintRepository(
    private val deviceFingerprintAndroidHelper: ThreeDSecureWebView,
    private val deviceFingerprintResultMapper: DeviceFingerprintResultMapper,
    private val tracker: AnalyticsHub
) {
    companion object {
        @VisibleForTesting
        const val TIMEOUT_MILLISECONDS = 20000L
    }

    internal suspend fun getDeviceFingerprint(
        apiKey: String,
        accountId: String,
        cardBin: String
    ): String {
        // runCatching also captures the TimeoutCancellationException from withTimeout, so
        // getOrElse can inspect it before rethrowing.
        return runCatching {
            withTimeout(TIMEOUT_MILLISECONDS) {
                requestFingerprint(apiKey, accountId, cardBin)
            }
        }.getOrElse {
            // Only timeouts are reported here; every failure is rethrown.
            if (it is TimeoutCancellationException) {
                tracker.logError(TimeoutException("While extracting deviceFingerprintId!"))
            }
            // The caller receives the original exception, not the TimeoutException that was
            // logged.
            throw it
        }
    }

    private suspend fun requestFingerprint(
        apiKey: String,
        accountId: String,
        cardBin: String
    ): String {
        // If withTimeout cancels this continuation, a later callback's resume is ignored.
        return suspendCancellableCoroutine { continuation ->
            deviceFingerprintAndroidHelper.collectDeviceFingerprint(
                apiKey,
                accountId,
                cardBin
            ) { deviceFingerprintId, error ->
                val (fingerprintId, errorJson) = DeviceFingerprintRawResponse(deviceFingerprintId, error)
                val deviceFingerprintResult =
                    deviceFingerprintResultMapper.mapFingerprintResult(fingerprintId, errorJson)
                // runCatching turns an exception from extractFingerprint into a failed Result, so
                // the coroutine resumes with that exception instead of it being thrown inside the
                // helper's callback.
                continuation.resumeWith(runCatching { deviceFingerprintResult.extractFingerprint() })
            }
        }
    }

    /**
     * Failure is logged and then rethrown with code and message, for example "ThreeDsError code:
     * 9015 detailedMessage: ...". MalformedErrorResponse rethrows the mapper's throwable without
     * logging.
     */
    private fun DeviceFingerprintResult.extractFingerprint(): String {
        return when (this) {
            is DeviceFingerprintResult.Success -> this.deviceFingerprintId
            is DeviceFingerprintResult.Failure -> {
                tracker.logError(IllegalArgumentException(this.error.detailedMessage))
                throw Throwable(
                    "ThreeDsError code: " + this.error.code + " detailedMessage: " + this.error.detailedMessage
                )
            }

            is DeviceFingerprintResult.MalformedErrorResponse -> {
                throw this.throwable
            }
        }
    }
}
