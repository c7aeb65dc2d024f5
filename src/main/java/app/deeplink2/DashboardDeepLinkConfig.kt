/*
 * Deep link configuration rooted at the DASHBOARD navigation item that targets MyCases; both
 * values are fixed for every instance.
 */
package app.deeplink2

import app.deeplink.DeepLinkConfiguration
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

class DashboardDeepLinkConfig : DeepLinkConfiguration {

    override val configuration: UriDeepLinkConfiguration.NavigationItem =
        UriDeepLinkConfiguration.NavigationItem.MyCases
    override val type: UriDeepLinkConfiguration.RootNavigationItem =
        UriDeepLinkConfiguration.RootNavigationItem.DASHBOARD
}
