/*
 * Deep-link configuration that points at the calculator tool item under the dashboard root
 * navigation item.
 */
package deeplink

import app.deeplink.DeepLinkConfiguration
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

class DashboardDeepLink : DeepLinkConfiguration {

    override val type = UriDeepLinkConfiguration.RootNavigationItem.DASHBOARD

    override val configuration = UriDeepLinkConfiguration.NavigationItem.ToolItem.Calculator
}
