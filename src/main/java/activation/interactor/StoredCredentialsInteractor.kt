/*
 * Asks the Smart Lock helper for a saved login credential and returns either that credential or a
 * resolvable exception. In the second case the caller launches the exception's pending intent. It
 * then feeds the activity result back into extractCredential to read the returned Credential.
 */
package activation.interactor

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.content.IntentCompat

import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.fenretia.wallet.activation.data.util.GoogleSmartLockAndroidHelper

class StoredCredentialsInteractor(
    private val googleSmartLock: GoogleSmartLockAndroidHelper,
) {

    sealed class FetchResult {
        data class ResolutionNeeded(val resolvableException: ResolvableApiException) : FetchResult() {
            /**
             * Read from the exception on each access; this is the intent the caller launches to
             * resolve the request.
             */
            val pendingIntent: PendingIntent get() = resolvableException.resolution
        }

        data class CredentialsFound(val storedCredentials: Credential) : FetchResult()
    }

    suspend fun fetchAutoLoginCredentials(context: Context): FetchResult {
        return try {
            val savedCredential = googleSmartLock.requestCredential(context)
            FetchResult.CredentialsFound(savedCredential)
        } catch (e: ResolvableApiException) {
            // Only RESOLUTION_REQUIRED becomes a result; any other status code, or any other
            // exception type, propagates to the caller.
            if (e.statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) {
                FetchResult.ResolutionNeeded(e)
            } else throw e
        }
    }

    fun extractCredential(resultCode: Int, data: Intent?): Credential? {
        // A non-OK result code or a null intent yields null rather than an exception.
        return if (resultCode == Activity.RESULT_OK && data != null) {
            IntentCompat.getParcelableExtra(data, Credential.EXTRA_KEY, Credential::class.java)
        } else null
    }

}
