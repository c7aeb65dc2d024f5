/*
 * Turns a redeem destination into a deep-link target: plain redeem gives the fixed dashboard
 * redeem target, and a web-view destination passes its URL along.
 */
package deeplink.mapper

import app.deeplink.DeepLinkConfiguration
import com.fenretia.wallet.dashboard.api.model.DeepLinkDestination

internal class DeepLinkDestinationMapper2 {
    fun toDeepLinkTarget(destination: DeepLinkDestination.RedeemDestination): DeepLinkConfiguration = when (destination) {
        DeepLinkDestination.RedeemDestination.Redeem -> DashboardDeepLinkTarget()
        is DeepLinkDestination.RedeemDestination.WebView -> UrlDeepLinkTarget(destination.url)
    }
}
