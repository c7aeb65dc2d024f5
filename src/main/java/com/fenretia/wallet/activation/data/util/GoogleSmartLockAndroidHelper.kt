/*
 * Wraps the Play services credentials client to save, fetch and delete sign-in credentials,
 * disable automatic sign-in and build a hint picker intent. One client is created lazily from the
 * application context and reused by every method. The suspend methods turn each asynchronous Task
 * into a suspension with suspendCoroutine and resume from the completion listener; saveCredentials
 * offers the same save as an RxJava Completable. On save, only a ResolvableApiException reaches
 * the caller, and other failures go to logError and count as success, as do failures of delete and
 * disableAutoSignIn.
 */
package com.fenretia.wallet.activation.data.util

import android.app.PendingIntent
import android.content.Context
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.auth.api.credentials.IdentityProviders
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class GoogleSmartLockAndroidHelper {

    /**
     * Cached after the first getClient call and reused by all later calls on this instance.
     */
    private var client: CredentialsClient? = null

    companion object {
        private val tag: String = GoogleSmartLockAndroidHelper::class.java.simpleName
    }

    /**
     * Takes the application context so the cached client does not keep the caller's short-lived
     * context alive.
     */
    private fun getClient(context: Context): CredentialsClient {
        return client ?: Credentials.getClient(context.applicationContext).also {
            client = it
        }
    }

    private fun logError(error: String, ex: Throwable?) {
    }

    suspend fun storeCredential(
        context: Context,
        email: String,
        password: String,
        firstName: String?,
        lastName: String?
    ) {
        // Suspends until SaveCredentialListener resumes it; suspendCoroutine is not cancellable,
        // so the caller waits until the save task completes.
        return suspendCoroutine { continuation ->
            val credentialBuilder = Credential.Builder(email)
                .setPassword(password)

            // The name is set only when firstName is given: firstName "A" with lastName "B" gives
            // "A B", "A" alone gives "A", and a lastName without a firstName is dropped.
            firstName?.let {
                val name = if (lastName != null) "$it $lastName" else it
                credentialBuilder.setName(name)
            }

            getClient(context)
                .save(credentialBuilder.build())
                .addOnCompleteListener(SaveCredentialListener(continuation, this@GoogleSmartLockAndroidHelper))
        }
    }

    /**
     * Same save as storeCredential but as a Completable; the credential is built at call time,
     * while the save only starts on subscription, and each subscription issues a new save.
     */
    fun saveCredentials(context: Context, email: String, password: String,
                        firstName: String?, lastName: String?): Completable {

        val credentialBuilder = Credential.Builder(email)
            .setPassword(password)

        firstName?.let {
            val name = if (lastName != null) "$it $lastName" else it
            credentialBuilder.setName(name)
        }

        return Completable.create { emitter: CompletableEmitter ->
            getClient(context)
                .save(credentialBuilder.build())
                .addOnCompleteListener {
                    // Each terminal event is guarded by isDisposed, so a subscriber that has
                    // already disposed receives nothing.
                    if (it.isSuccessful) {
                        // Successful.
                        if (!emitter.isDisposed()) {
                            emitter.onComplete()
                        }
                    }
                    else {
                        val e = it.exception
                        // Only resolvable failures reach the subscriber as errors, carrying the
                        // exception needed to resolve the request.
                        if (e is ResolvableApiException) {
                            if (!emitter.isDisposed()) {
                                emitter.onError(e)
                            }
                        }
                        else {
                            // Request has failed and can't be resolved
                            logError(
                                "An error occurred while trying to save user credentials, but was ignores since it can't be resolved.",
                                e
                            )

                            // Unresolvable failures complete normally, so the subscriber cannot
                            // tell them apart from a successful save.
                            if (!emitter.isDisposed()) {
                                emitter.onComplete()
                            }
                        }
                    }
                }
        }
    }

    @Throws(ResolvableApiException::class)
    suspend fun requestCredential(context: Context): Credential {
        return suspendCoroutine { continuation ->
            val credentialRequest = CredentialRequest.Builder()
                .setPasswordLoginSupported(true)
                .build()

            getClient(context)
                .request(credentialRequest)
                .addOnCompleteListener(CredentialRequestListener(continuation))
        }
    }

    suspend fun disableAutoSignIn2(context: Context) {
        // Resumes with Unit whether or not the task succeeded, so a failure is visible only
        // through logError.
        return suspendCoroutine { continuation ->
            getClient(context)
                .disableAutoSignIn()
                .addOnCompleteListener {
                    if (!it.isSuccessful) {
                        logError("An error occurred while trying to delete user credentials.", it.exception)
                    }
                    continuation.resume(Unit)
                }
        }
    }

    suspend fun deleteCredential(context: Context, email: String) {
        // As with disableAutoSignIn2, any failure is logged and swallowed, so this call returns
        // normally once the task completes.
        return suspendCoroutine { continuation ->
            val credential = Credential.Builder(email).build()

            getClient(context)
                .delete(credential)
                .addOnCompleteListener {
                    if (!it.isSuccessful) {
                        // Can't delete a credential, fail silently and report?
                        logError(
                            "An error occurred while trying to delete user credentials.",
                            it.exception
                        )
                    }
                    continuation.resume(Unit)
                }
        }
    }

    /**
     * Does not suspend; the caller launches the returned PendingIntent itself and reads the picked
     * hint from the result.
     */
    fun createHintPickerIntent(context: Context): PendingIntent {
        val hintRequest = HintRequest.Builder()
            .setHintPickerConfig(CredentialPickerConfig.Builder().setShowCancelButton(true).build())
            .setEmailAddressIdentifierSupported(true)
            .setAccountTypes(IdentityProviders.GOOGLE)
            .build()

        return getClient(context).getHintPickerIntent(hintRequest)
    }

    /**
     * Completion listener for storeCredential. Success resumes with Unit and a
     * ResolvableApiException is thrown in the coroutine. Any other failure, including a null
     * exception, is passed to the helper's logError and resumed as success.
     */
    private class SaveCredentialListener(
        private val continuation: Continuation<Unit>,
        private val helper: GoogleSmartLockAndroidHelper
    ) : OnCompleteListener<Void> {

        override fun onComplete(task: Task<Void>) {
            if (task.isSuccessful) {
                continuation.resume(Unit)
            } else {
                val exception = task.exception
                // Resolvable errors are passed on so the caller can resolve them.
                if (exception is ResolvableApiException) {
                    continuation.resumeWithException(exception)
                } else {
                    // Request has failed and can't be resolved
                    helper.logError(
                        "An error occurred while trying to save user credentials, " +
                            "but was ignored since it can't be resolved.", exception
                    )
                    continuation.resume(Unit)
                }
            }
        }
    }
}
