/*
 * Deep link configuration that opens the trusted merchants item under the dashboard root.
 */
package app.deeplink3

import app.deeplink.DeepLinkConfiguration
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

class DashboardDeepLinkProvider : DeepLinkConfiguration {

    override val type: UriDeepLinkConfiguration.RootNavigationItem =
        UriDeepLinkConfiguration.RootNavigationItem.DASHBOARD
    /**
     * Declared with the narrowed TrustedMerchants type, not plain NavigationItem.
     */
    override val configuration: UriDeepLinkConfiguration.NavigationItem.MerchantItem2.MerchantSubItem.TrustedMerchants =
        UriDeepLinkConfiguration.NavigationItem.MerchantItem2.MerchantSubItem.TrustedMerchants
}
