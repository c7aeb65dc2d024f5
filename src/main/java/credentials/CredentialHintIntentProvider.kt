/*
 * Builds a PendingIntent that opens the Google credential hint picker for email identifiers,
 * reusing one CredentialsClient for each provider instance.
 */
package credentials

import android.app.PendingIntent
import android.content.Context
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.auth.api.credentials.HintRequest

public class CredentialHintIntentProvider {

    /**
     * Created on first use and kept for later calls. It is built from the application context, so
     * the cached client does not hold onto an Activity passed in as the context.
     */
    private var client: CredentialsClient? = null
    private fun getClient(context: Context): CredentialsClient {
        return client ?: Credentials.getClient(context.applicationContext).also { client = it }
    }

    /**
     * The picker shows a cancel button, accepts email identifiers and is limited to the Google
     * account type. The caller must launch the returned intent and handle its result.
     */
    fun buildHintPickerIntent(context: Context): PendingIntent {
        val hintRequest = HintRequest.Builder()
            .setHintPickerConfig(
                CredentialPickerConfig.Builder()
                    .setShowCancelButton(true)
                    .build()
            )
            .setEmailAddressIdentifierSupported(true)
            .setAccountTypes("https://accounts.google.com")
            .build()

        return getClient(context).getHintPickerIntent(hintRequest)
    }
}
