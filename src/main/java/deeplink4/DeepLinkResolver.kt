/*
 * Maps a main-screen destination to a deep-link configuration object, creating a new handler on
 * each call.
 */
package deeplink4

import app.deeplink.DeepLinkConfiguration
import com.fenretia.wallet.dashboard.api.model.DeepLinkDestination

class DeepLinkResolver {

    fun resolve(destination: DeepLinkDestination.MainDestination): DeepLinkConfiguration {
        return when (destination) {
            // The `Main` case is matched by equality; `WebView` is matched by type so that its
            // `url` can be passed on.
            DeepLinkDestination.MainDestination.Main -> DashboardLinkHandler()
            is DeepLinkDestination.MainDestination.WebView -> UrlDeepLinkHandler(destination.url)
        }
    }
}
