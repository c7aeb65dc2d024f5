/*
 * Deep-link target that opens the loyalty-points web view for the URL it was given, always under
 * the dashboard root navigation item.
 */
package deeplink.mapper

import app.deeplink.DeepLinkConfiguration
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

internal class UrlDeepLinkTarget(private val url: String) : DeepLinkConfiguration {
    override val configuration: UriDeepLinkConfiguration.NavigationItem
        get() = UriDeepLinkConfiguration.NavigationItem.LoyaltyPoints.WebView(url)

    override val type: UriDeepLinkConfiguration.RootNavigationItem
        get() = UriDeepLinkConfiguration.RootNavigationItem.DASHBOARD
}
