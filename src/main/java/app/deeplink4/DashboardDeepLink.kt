package app.deeplink4

import app.deeplink.DeepLinkConfiguration
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

/**
 * Always targets the dashboard and opens url in a web view, passing withSession through unchanged.
 */
class DashboardDeepLink(
    private val url: String,
    private val withSession: Boolean,
) : DeepLinkConfiguration {

    override fun getType(): UriDeepLinkConfiguration.DeepLinkTarget = UriDeepLinkConfiguration.DeepLinkTarget.DASHBOARD

    override fun getConfiguration(): UriDeepLinkConfiguration.Destination =
        UriDeepLinkConfiguration.Destination.WebViewWithSession(url, withSession)
}
