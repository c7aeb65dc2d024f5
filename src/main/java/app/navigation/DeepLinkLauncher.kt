/*
 * Contract for launching a deep link from an Activity, where the link configuration may be null.
 */
package app.navigation

import android.app.Activity
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

interface DeepLinkLauncher {

    fun launchDeepLink(from: Activity, uriDeepLinkConfiguration: UriDeepLinkConfiguration?)
}
