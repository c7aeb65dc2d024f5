/*
 * Routes a deep link to the ExchangeRalviLorItem navigation item under the DASHBOARD root.
 */
package deeplink.dashboard2

import app.deeplink.DeepLinkConfiguration
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

class DashboardDeepLinkConfig : DeepLinkConfiguration {
    override val configuration: UriDeepLinkConfiguration.NavigationItem =
        UriDeepLinkConfiguration.NavigationItem.ExchangeRalviLorItem
    override val type: UriDeepLinkConfiguration.RootNavigationItem =
        UriDeepLinkConfiguration.RootNavigationItem.DASHBOARD
}
