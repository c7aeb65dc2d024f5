/*
 * Despite the name, it points at the dashboard root with the levels-notification item; the
 * resolver uses it for LevelsNotification destinations.
 */
package app.deeplink

import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration.NavigationItem
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration.RootNavigationItem

internal class HomeDeepLinkConfiguration : DeepLinkConfiguration {

    override val type get() = RootNavigationItem.DASHBOARD
    override val configuration: NavigationItem get() = NavigationItem.LevelsNotification
}
