/*
 * Deep link target that routes to the dashboard root and then to its RafDashboard navigation item.
 */
package deeplink3

import app.deeplink.DeepLinkConfiguration
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

class DashboardRafDeepLink : DeepLinkConfiguration {

    override val type: UriDeepLinkConfiguration.RootNavigationItem =
        UriDeepLinkConfiguration.RootNavigationItem.DASHBOARD

    override val configuration = UriDeepLinkConfiguration.NavigationItem.RafDashboard
}
