/*
 * Bridges a Play services credential request task to a suspended coroutine. The listener holds the
 * coroutine's continuation and, when the task completes, resumes it with the returned credential
 * or with the task's exception.
 */
package com.fenretia.wallet.activation.data.util

import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequestResponse
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.resume

internal class CredentialRequestListener(
    private val continuation: Continuation<Credential>
) : OnCompleteListener<CredentialRequestResponse> {

    override fun onComplete(completeTask: Task<CredentialRequestResponse>) {
        if (completeTask.isSuccessful) {
            val credential = completeTask.result.credential
            // A successful task must carry a credential; otherwise check throws
            // IllegalStateException inside the listener and the continuation is never resumed.
            check(credential != null) { "Credential should not be null" }
            continuation.resume(credential)
        } else {
            val exception = completeTask.exception
            checkNotNull(exception) { "Exception should not be null" }
            continuation.resumeWithException(exception)
        }
    }
}
