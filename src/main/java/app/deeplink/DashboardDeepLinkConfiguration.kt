/*
 * Pairs the dashboard root with the crypto navigation item; the resolver returns a new instance
 * for Crypto destinations.
 */
package app.deeplink

import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration.NavigationItem
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration.RootNavigationItem

internal class DashboardDeepLinkConfiguration : DeepLinkConfiguration {

    override val type get() = RootNavigationItem.DASHBOARD
    override val configuration get() = NavigationItem.CryptoItem

}
