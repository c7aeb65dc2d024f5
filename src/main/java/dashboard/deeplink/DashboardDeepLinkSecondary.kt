/*
 * Deep-link configuration pairing the dashboard root with the send-money-from-request history
 * item; DeepLinkDestinationMapper2 chooses it for SendMoneyFromRequest destinations.
 */
package dashboard.deeplink

import app.deeplink.DeepLinkConfiguration
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

internal class DashboardDeepLinkSecondary : DeepLinkConfiguration {
    override val type: UriDeepLinkConfiguration.RootNavigationItem = UriDeepLinkConfiguration.RootNavigationItem.DASHBOARD
    override val configuration: UriDeepLinkConfiguration.NavigationItem.HistoryItem.SendMoneyFromRequest = UriDeepLinkConfiguration.NavigationItem.HistoryItem.SendMoneyFromRequest
}
