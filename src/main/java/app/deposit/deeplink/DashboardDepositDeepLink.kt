package app.deposit.deeplink

import app.deeplink.DeepLinkConfiguration
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

/**
 * Sends the dashboard target with the TorviDex settings item.
 */
class DashboardDepositDeepLink : DeepLinkConfiguration {
    override val type: UriDeepLinkConfiguration.DeepLinkTarget
        get() = UriDeepLinkConfiguration.DeepLinkTarget.DASHBOARD

    override val configuration: UriDeepLinkConfiguration.NavigationItem.SettingsItem.TorviDex
        get() = UriDeepLinkConfiguration.NavigationItem.SettingsItem.TorviDex
}
