package app.deposit.deeplink

import app.deeplink.DeepLinkConfiguration
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

/**
 * Same dashboard target as DashboardDepositDeepLink, but with the TorviDexMain settings item.
 */
class DashboardDepositRedirect : DeepLinkConfiguration {
    override val type: UriDeepLinkConfiguration.RootNavigationItem
        get() = UriDeepLinkConfiguration.RootNavigationItem.DASHBOARD
    override val configuration: UriDeepLinkConfiguration.NavigationItem.MainItem.Home
        get() = UriDeepLinkConfiguration.NavigationItem.MainItem.Home
}
