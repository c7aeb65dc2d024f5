/*
 * Opens the transaction history item on the dashboard root; the resolver returns it for
 * TransactionHistory destinations.
 */
package app.deeplink

import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration.NavigationItem
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration.RootNavigationItem

internal class PageDeepLinkConfiguration : DeepLinkConfiguration {

    override val type get() = RootNavigationItem.DASHBOARD
    override val configuration get() = NavigationItem.TransactionHistoryItem

}
