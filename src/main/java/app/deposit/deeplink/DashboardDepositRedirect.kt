package app.deposit.deeplink

import app.deeplink.DeepLinkConfiguration
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

/**
 * Same dashboard target as DashboardDepositDeepLink, but with the TorviDexMain settings item.
 */
class DashboardDepositRedirect : DeepLinkConfiguration {
    override val type: UriDeepLinkConfiguration.DeepLinkTarget
        get() = UriDeepLinkConfiguration.DeepLinkTarget.DASHBOARD
    override val configuration: UriDeepLinkConfiguration.NavigationItem.SettingsItem.TorviDexMain
        get() = UriDeepLinkConfiguration.NavigationItem.SettingsItem.TorviDexMain
}
