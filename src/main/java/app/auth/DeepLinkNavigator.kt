/*
 * Routes from remote data or a deep-link configuration to account home, login or deep-link
 * targets, and registers a launcher that delivers password verification results.
 */
package app.auth

import activation.sca.PasswordVerificationInput
import activation.sca.VerificationResult
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

interface DeepLinkNavigator {
    /**
     * Turns a string-to-string data map into an Intent that the caller then starts.
     */
    fun buildRemoteIntent(remoteData: Map<String, String>): Intent

    fun openAccountHome(from: Context)

    fun openDeepLink(from: Context, configuration: UriDeepLinkConfiguration)

    fun openDeepLinkFallback(from: Context, configuration: UriDeepLinkConfiguration)

    fun registerDeepLinkLauncher(
        activity: ComponentActivity,
        callback: (VerificationResult) -> Unit
    ): ActivityResultLauncher<PasswordVerificationInput>

    fun openDeepLinkInternal(from: Context, configuration: UriDeepLinkConfiguration)

    fun openLogin(from: Context)
}
