/*
 * Deep link configuration that opens the merchant main item under the dashboard root, the same
 * root the trusted merchants provider uses.
 */
package app.deeplink3

import app.deeplink.DeepLinkConfiguration
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

class DeepLinkConfigProvider : DeepLinkConfiguration {

    override val type: UriDeepLinkConfiguration.RootNavigationItem = UriDeepLinkConfiguration.RootNavigationItem.DASHBOARD
    override val configuration: UriDeepLinkConfiguration.NavigationItem =
        UriDeepLinkConfiguration.NavigationItem.MerchantItem2.MerchantMain
}
