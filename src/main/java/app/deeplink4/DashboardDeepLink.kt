/*
 * Describes a deep link that opens the dashboard root and shows the given url in a browser item,
 * passing withSession along unchanged. Both getters build a new value on each read.
 */
package app.deeplink4

import app.deeplink.DeepLinkConfiguration
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

class DashboardDeepLink(
    private val url: String,
    private val withSession: Boolean,
) : DeepLinkConfiguration {

    override val type: UriDeepLinkConfiguration.RootNavigationItem get() = UriDeepLinkConfiguration.RootNavigationItem.DASHBOARD

    override val configuration: UriDeepLinkConfiguration.NavigationItem get() =
        UriDeepLinkConfiguration.NavigationItem.BrowserItem(url, withSession)
}
