/*
 * Deep-link configuration that places a link at the message center item under the dashboard root
 * navigation.
 */
package deeplink.config

import app.deeplink.DeepLinkConfiguration
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

internal class DashboardDeepLinkConfig : DeepLinkConfiguration {
    /**
     * Both properties are fixed: each getter returns the same constant on every read, whatever the
     * instance.
     */
    override val configuration: UriDeepLinkConfiguration.NavigationItem
        get() = UriDeepLinkConfiguration.NavigationItem.MessageCenter

    override val type: UriDeepLinkConfiguration.RootNavigationItem
        get() = UriDeepLinkConfiguration.RootNavigationItem.DASHBOARD
}
