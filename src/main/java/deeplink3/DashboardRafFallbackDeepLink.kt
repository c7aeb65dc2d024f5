/*
 * Deep link target with the same dashboard root and RafDashboard item as DashboardRafDeepLink, so
 * both lead to the same place.
 */
package deeplink3

import app.deeplink.DeepLinkConfiguration
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

class DashboardRafFallbackDeepLink : DeepLinkConfiguration {

    override val type: UriDeepLinkConfiguration.RootNavigationItem =
        UriDeepLinkConfiguration.RootNavigationItem.DASHBOARD

    override val configuration = UriDeepLinkConfiguration.NavigationItem.RafDashboard
}
