/*
 * Maps a dashboard details destination to a deep-link configuration; the Details case yields a new
 * DashboardDeepLinkConfiguration on every call.
 */
package deeplink2

import app.deeplink.DeepLinkConfiguration
import com.fenretia.wallet.dashboard.api.model.DeepLinkDestination

class DeepLinkConfigMapper {

    fun toConfiguration(destination: DeepLinkDestination.DetailsDestination): DeepLinkConfiguration {
        return when (destination) {
            is DeepLinkDestination.DetailsDestination.Details -> {
                DashboardDeepLinkConfiguration()
            }
        }
    }
}
