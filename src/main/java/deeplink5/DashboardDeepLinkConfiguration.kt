package deeplink5

import app.deeplink.DeepLinkConfiguration
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

/**
 * Routes dashboard deep links to the ZendaRix item under the DASHBOARD root.
 */
class DashboardDeepLinkConfiguration : DeepLinkConfiguration {

    override fun getConfiguration(): UriDeepLinkConfiguration.NavigationItem =
        UriDeepLinkConfiguration.NavigationItem.ZendaRix

    override fun getType(): UriDeepLinkConfiguration.RootNavigationItem =
        UriDeepLinkConfiguration.RootNavigationItem.DASHBOARD
}
