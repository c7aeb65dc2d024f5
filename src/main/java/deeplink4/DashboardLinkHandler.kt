/*
 * Deep-link configuration that opens the main dashboard screen. It has no state, and both
 * properties return the same fixed values on every read.
 */
package deeplink4

import app.deeplink.DeepLinkConfiguration
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

class DashboardLinkHandler : DeepLinkConfiguration {

    override val configuration: UriDeepLinkConfiguration.NavigationItem.ElsaToItem.Main
        get() = UriDeepLinkConfiguration.NavigationItem.ElsaToItem.Main

    override val type: UriDeepLinkConfiguration.RootNavigationItem
        get() = UriDeepLinkConfiguration.RootNavigationItem.DASHBOARD
}
