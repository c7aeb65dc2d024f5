/*
 * The default target: the dashboard root with NavigationItem.None, returned when resolve has no
 * other configuration to give.
 */
package app.deeplink

import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration.NavigationItem
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration.RootNavigationItem

internal class FallbackDeepLinkConfiguration : DeepLinkConfiguration {

    override val type get() = RootNavigationItem.DASHBOARD
    override val configuration get() = NavigationItem.None

}
