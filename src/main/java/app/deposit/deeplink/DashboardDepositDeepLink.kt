/*
 * Supplies a DeepLinkConfiguration whose root is the dashboard and whose nested item is the
 * TorviDex main item. DepositDeepLinkFactory returns it for the TorviDex destination.
 */
package app.deposit.deeplink

import app.deeplink.DeepLinkConfiguration
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

/**
 * Sends the dashboard target with the TorviDex settings item.
 */
class DashboardDepositDeepLink : DeepLinkConfiguration {
    override val type: UriDeepLinkConfiguration.RootNavigationItem
        get() = UriDeepLinkConfiguration.RootNavigationItem.DASHBOARD

    override val configuration: UriDeepLinkConfiguration.NavigationItem.MainItem.TorviDex
        get() = UriDeepLinkConfiguration.NavigationItem.MainItem.TorviDex
}
