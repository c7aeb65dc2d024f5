/*
 * Runs one SafetyNet reCAPTCHA request per call in two styles, an RxJava Single or a suspending
 * function. Both turn a null token into an empty string and pass errors through the translator.
 */
package app.recaptcha

import com.google.android.gms.safetynet.SafetyNetClient
import io.reactivex.Single
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Legacy (SafetyNet) reCAPTCHA: asks the user to pass the challenge and hands back its token.
 * Failures come out translated by GmsErrorTranslator.
 */
class RecaptchaTokenProvider(
    private val safetyNetClient: SafetyNetClient,
    private val errorTranslator: GmsErrorTranslator,
) {

    /**
     * The request starts anew on each subscription; tryOnError drops a failure that arrives after
     * the subscriber has disposed.
     */
    fun createToken(): Single<String> = Single.create { emitter ->
        safetyNetClient.verifyWithRecaptcha(SITE_KEY)
            .addOnSuccessListener { emitter.onSuccess(it.tokenResult.orEmpty()) }
            .addOnFailureListener { emitter.tryOnError(errorTranslator.translate(it)) }
    }

    /**
     * Suspends until the task's success or failure listener resumes the coroutine.
     */
    suspend fun fetchToken(): String = suspendCancellableCoroutine { continuation ->
        safetyNetClient.verifyWithRecaptcha(SITE_KEY)
            .addOnSuccessListener { continuation.resume(it.tokenResult.orEmpty()) }
            .addOnFailureListener { continuation.resumeWithException(errorTranslator.translate(it)) }
    }

    private companion object {
        const val SITE_KEY = "YOUR_RECAPTCHA_SITE_KEY"
    }
}
