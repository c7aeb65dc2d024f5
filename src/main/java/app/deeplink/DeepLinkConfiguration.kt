/*
 * The contract every resolved deep link fulfils: a root navigation tab plus the item to open
 * inside it.
 */
package app.deeplink

import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration.NavigationItem
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration.RootNavigationItem

interface DeepLinkConfiguration {
    val type: RootNavigationItem
    val configuration: NavigationItem
}
