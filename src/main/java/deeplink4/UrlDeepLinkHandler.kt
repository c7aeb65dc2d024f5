package deeplink4

import app.deeplink.DeepLinkConfiguration
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

class UrlDeepLinkHandler(private val url: String) : DeepLinkConfiguration {

    override val configuration: UriDeepLinkConfiguration.NavigationItem
        get() = UriDeepLinkConfiguration.NavigationItem.BrowserItem.BrowserWebView(url)

    override val type: UriDeepLinkConfiguration.DeepLinkTarget
        get() = UriDeepLinkConfiguration.DeepLinkTarget.DASHBOARD
}
