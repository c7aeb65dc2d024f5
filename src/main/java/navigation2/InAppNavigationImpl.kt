/*
 * Implements InAppNavigation by handing straight to DashboardActivity.start, with the
 * configuration or without it, and adds no state or checks between the caller and the activity
 * launch.
 */
package navigation2

import android.app.Activity
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

class InAppNavigationImpl : InAppNavigation {
    override fun openDashboardWithLink(
        from: Activity,
        uriDeepLinkConfiguration: UriDeepLinkConfiguration
    ) {
        DashboardActivity.start(from, uriDeepLinkConfiguration)
    }

    override fun openDashboard(
        from: Activity
    ) {
        DashboardActivity.start(from)
    }

}
