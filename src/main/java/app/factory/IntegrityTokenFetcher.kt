package app.factory

import com.google.android.gms.tasks.Task
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import resource.ids.SignupConfigHolder

/**
 * Fetches integrity tokens from the Google Play Integrity API.
 */
class IntegrityTokenFetcher(
    private val integrityManager: IntegrityManager, // Google Play Integrity service
    private val base64AndroidHelper: Base64AndroidHelper
) {

    /**
     * Creates an IntegrityTokenRequest.
     *
     * @param nonce The nonce to include in the request
     * @return A configured IntegrityTokenRequest
     */
    private fun buildIntegrityRequest(nonce: String): IntegrityTokenRequest {
        // The helper base64-encodes the nonce before it is set. The cloud project number comes
        // from shared SignupConfigHolder config.
        return IntegrityTokenRequest.builder()
                .setCloudProjectNumber(SignupConfigHolder.securityConfig.cloudProjectNumber)
                .setNonce(base64AndroidHelper.encode(nonce))
                .build()
    }

    /**
     * Fetches an integrity token, suspending until the request completes.
     *
     * @param nonce The nonce to include in the integrity request
     * @return The integrity token as a String
     */
    suspend fun fetchIntegrityToken(nonce: String): String {
        // suspendCoroutine is not cancellable, so a cancelled caller still waits until one of the
        // Task listeners fires.
        return suspendCoroutine { continuation ->
            val integrityTokenRequest = buildIntegrityRequest(nonce)
            // The request starts here. Listeners added after the Task completes are still called.
            val integrityTokenResponse: Task<IntegrityTokenResponse> =
                    integrityManager.requestIntegrityToken(integrityTokenRequest)
            // Exactly one listener fires per Task, so the continuation resumes once. A failure is
            // thrown from fetchIntegrityToken.
            integrityTokenResponse
                    .addOnSuccessListener { response ->
                        continuation.resume(response.token())
                    }
                    .addOnFailureListener { exception ->
                        continuation.resumeWithException(exception)
                    }
        }
    }
}
