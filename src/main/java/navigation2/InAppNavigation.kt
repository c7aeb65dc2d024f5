/*
 * Declares the two dashboard-opening operations that DeepLinkRouter chooses between, with or
 * without a deep-link configuration.
 */
package navigation2

import android.app.Activity
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

interface InAppNavigation {

    fun openDashboardWithLink(from: Activity, uriDeepLinkConfiguration: UriDeepLinkConfiguration)

    fun openDashboard(from: Activity)
}
