/*
 * Deep link target that opens the dashboard root with no nested navigation item, since the item is
 * None.
 */
package deeplink3

import app.deeplink.DeepLinkConfiguration
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

class DashboardDeepLink : DeepLinkConfiguration {

    override val type: UriDeepLinkConfiguration.RootNavigationItem =
        UriDeepLinkConfiguration.RootNavigationItem.DASHBOARD

    override val configuration = UriDeepLinkConfiguration.NavigationItem.None
}
