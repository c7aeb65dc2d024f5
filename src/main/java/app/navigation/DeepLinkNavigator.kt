/*
 * Contract for deep links: one method opens a link from an Activity using its configuration, and
 * the other only builds an Intent for a Uri without starting it.
 */
package app.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

interface DeepLinkNavigator {

    fun openDeepLink(from: Activity, deepLinkConfig: UriDeepLinkConfiguration)

    fun createDeepLinkIntent(deepLinkUri: Uri): Intent
}
