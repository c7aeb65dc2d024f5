/*
 * Deep link target that routes to the dashboard root and then to its RafAdjust navigation item.
 */
package deeplink3

import app.deeplink.DeepLinkConfiguration
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

class DashboardRafAdjustDeepLink : DeepLinkConfiguration {

    override val type: UriDeepLinkConfiguration.RootNavigationItem =
        UriDeepLinkConfiguration.RootNavigationItem.DASHBOARD

    override val configuration = UriDeepLinkConfiguration.NavigationItem.RafAdjust
}
