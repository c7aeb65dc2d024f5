package deeplink5

import app.deeplink.DeepLinkConfiguration
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

/**
 * Routes dashboard deep links to the ZendaRix item under the DASHBOARD root.
 */
class DashboardDeepLinkConfiguration : DeepLinkConfiguration {

    override val configuration: UriDeepLinkConfiguration.NavigationItem get() =
        UriDeepLinkConfiguration.NavigationItem.ZendaRix

    override val type: UriDeepLinkConfiguration.RootNavigationItem get() =
        UriDeepLinkConfiguration.RootNavigationItem.DASHBOARD
}
