/*
 * Turns a dashboard request destination into its deep-link configuration, creating a new instance
 * on each call; the when has no else, so adding a RequestDestination case requires a branch here.
 */
package dashboard.deeplink

import app.deeplink.DeepLinkConfiguration
import com.fenretia.wallet.dashboard.api.model.DeepLinkDestination

internal class DeepLinkDestinationMapper2 {

    fun toDeepLinkTarget(destination: DeepLinkDestination.RequestDestination): DeepLinkConfiguration {
        return when (destination) {
            DeepLinkDestination.RequestDestination.SendMoneyFromRequest -> DashboardDeepLinkSecondary()
            DeepLinkDestination.RequestDestination.RequestHistory -> DashboardDeepLinkPrimary()
        }
    }
}
