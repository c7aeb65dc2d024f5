/*
 * A fixed deep-link configuration that targets the dashboard root navigation item and, within it,
 * the RentaNexItem.Details item, with no state of its own.
 */
package deeplink2

import app.deeplink.DeepLinkConfiguration
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

class DashboardDeepLinkConfiguration : DeepLinkConfiguration {
    override val type: UriDeepLinkConfiguration.RootNavigationItem = UriDeepLinkConfiguration.RootNavigationItem.DASHBOARD
    override val configuration: UriDeepLinkConfiguration.NavigationItem =
        UriDeepLinkConfiguration.NavigationItem.RentaNexItem.Details
}
