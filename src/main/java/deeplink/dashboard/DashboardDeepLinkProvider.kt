/*
 * Deep link configuration that points to the PrepaidCard navigation item under the DASHBOARD root;
 * both getters return these fixed constants on every access.
 */
package deeplink.dashboard

import app.deeplink.DeepLinkConfiguration
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

class DashboardDeepLinkProvider : DeepLinkConfiguration {
    override val configuration: UriDeepLinkConfiguration.NavigationItem
        get() {
            return UriDeepLinkConfiguration.NavigationItem.PrepaidCard
        }
    override val type: UriDeepLinkConfiguration.RootNavigationItem
        get() {
            return UriDeepLinkConfiguration.RootNavigationItem.DASHBOARD
        }
}
