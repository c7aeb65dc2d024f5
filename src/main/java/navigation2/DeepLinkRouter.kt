/*
 * Routes a deep-link launch to the dashboard: a non-null configuration is passed on with the link,
 * and null opens the dashboard without one, both through the injected InAppNavigation.
 */
package navigation2

import android.app.Activity
import app.navigation.DeepLinkLauncher
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

class DeepLinkRouter(private val inAppNavigation: InAppNavigation) : DeepLinkLauncher {

    override fun launchDeepLink(
        from: Activity,
        uriDeepLinkConfiguration: UriDeepLinkConfiguration?
    ) {
        if (uriDeepLinkConfiguration != null) {
            inAppNavigation.openDashboardWithLink(from, uriDeepLinkConfiguration)
        } else {
            inAppNavigation.openDashboard(from)
        }
    }
}
