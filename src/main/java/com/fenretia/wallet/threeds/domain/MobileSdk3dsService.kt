/*
 * Adapts the callback-based ThreeDSecureService to the suspending FingerprintIntentProvider
 * methods. Each method suspends with suspendCoroutine and hands the service a callback that
 * resumes the continuation. Success resumes with the fingerprint id or the PendingIntent. An error
 * resumes with a Throwable built from the error's code and detailed message.
 */
package com.fenretia.wallet.threeds.domain

import android.app.PendingIntent
import android.content.Context
import com.fenretia.threedsecure.ThreeDSecureError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import threeds.FingerprintIntentProvider
import threedsecure.dsl.ChallengeCallback
import threedsecure.dsl.ChallengeResolution
import X4.x_2 as ThreeDSecureService

internal class MobileSdk3dsService(private val service: ThreeDSecureService) : FingerprintIntentProvider {

    companion object {
        /**
         * Returns the interface type, so callers depend only on FingerprintIntentProvider.
         */
        fun create(threeDSecureService: ThreeDSecureService): FingerprintIntentProvider {
            return MobileSdk3dsService(threeDSecureService)
        }
    }

    /**
     * suspendCoroutine is not cancellable, so the caller waits until the service invokes the
     * callback. Resuming the same continuation twice throws IllegalStateException.
     */
    override suspend fun fetchDeviceData(cardBin: String) = suspendCoroutine {
        service.lookupCardBin(
            cardBin,
            FingerprintCallback(it)
        )
    }

    override suspend fun buildFingerprintIntent(
        context: Context,
        payload: String
    ): PendingIntent {
        return suspendCoroutine {
            service.authenticate(
                context,
                payload,
                PendingIntentCallback(it)
            )
        }
    }

    /**
     * This nested class has the same simple name as the interface it implements, which is why the
     * interface is written fully qualified.
     */
    internal class FingerprintCallback(
        private val continuation: Continuation<String>
    ) : threedsecure.dsl.FingerprintCallback {

        /**
         * The message has the same format as the Failure branch in DeviceFingerprintRepository, so
         * web and mobile errors read alike.
         */
        override fun onError(error: ThreeDSecureError) {
            continuation.resumeWithException(
                Throwable("ThreeDsError code: " + error.getCode() + " detailedMessage: " + error.getDetailedMessage())
            )
        }

        override fun onSuccess(deviceFingerprintId: String) {
            continuation.resume(deviceFingerprintId)
        }
    }

    internal class PendingIntentCallback(
        private val continuation: Continuation<PendingIntent>
    ) : ChallengeCallback {

        override fun onError(error: ThreeDSecureError) {
            continuation.resumeWithException(
                Throwable("ThreeDsError code: " + error.getCode() + " detailedMessage: " + error.getDetailedMessage())
            )
        }

        /**
         * Only the pending intent from the resolution is passed on.
         */
        override fun onChallengeResolution(challengeResolution: ChallengeResolution) {
            continuation.resume(challengeResolution.pendingIntent)
        }
    }
}
