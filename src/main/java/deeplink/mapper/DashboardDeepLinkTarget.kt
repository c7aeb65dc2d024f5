/*
 * Supplies a fixed deep-link target that opens the loyalty-points redeem screen under the
 * dashboard root navigation item.
 */
package deeplink.mapper

import app.deeplink.DeepLinkConfiguration
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

internal class DashboardDeepLinkTarget : DeepLinkConfiguration {
    override val configuration: UriDeepLinkConfiguration.NavigationItem
        get() = UriDeepLinkConfiguration.NavigationItem.LoyaltyPoints.Redeem
    override val type: UriDeepLinkConfiguration.RootNavigationItem
        get() = UriDeepLinkConfiguration.RootNavigationItem.DASHBOARD
}
