/*
 * Deep-link configuration that opens the request history item under the dashboard root;
 * DeepLinkDestinationMapper2 returns it for RequestHistory destinations.
 */
package dashboard.deeplink

import app.deeplink.DeepLinkConfiguration
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

internal class DashboardDeepLinkPrimary : DeepLinkConfiguration {
    override val type = UriDeepLinkConfiguration.RootNavigationItem.DASHBOARD
    override val configuration: UriDeepLinkConfiguration.NavigationItem.HistoryItem.RequestHistory = UriDeepLinkConfiguration.NavigationItem.HistoryItem.RequestHistory
}
