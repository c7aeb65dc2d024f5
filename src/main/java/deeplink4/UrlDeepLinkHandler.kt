/*
 * Deep-link configuration that opens a web view for the given URL under the dashboard root item.
 */
package deeplink4

import app.deeplink.DeepLinkConfiguration
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

class UrlDeepLinkHandler(private val url: String) : DeepLinkConfiguration {

    /**
     * Each read of this property builds a new `WebView` item from the stored `url`.
     */
    override val configuration: UriDeepLinkConfiguration.NavigationItem
        get() = UriDeepLinkConfiguration.NavigationItem.ElsaToItem.WebView(url)

    override val type: UriDeepLinkConfiguration.RootNavigationItem
        get() = UriDeepLinkConfiguration.RootNavigationItem.DASHBOARD
}
