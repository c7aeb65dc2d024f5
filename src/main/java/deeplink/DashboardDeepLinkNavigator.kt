package deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.DeepLinkNavigator
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration
import com.fenretia.wallet.dashboard.ui.deeplink.UriDeepLinkDispatcherActivity
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity

/**
 * Deep links that are already resolved open on the dashboard, which picks the tab and the screen
 * from the configuration. A raw uri goes through the deep-link dispatcher, which checks the
 * session first.
 */
class DashboardDeepLinkNavigator(
    private val context: Context,
    private val dashboardActivityCompanion: DashboardActivity.Companion,
) : DeepLinkNavigator {

    override fun openDeepLink(from: Activity, deepLinkConfig: UriDeepLinkConfiguration) {
        dashboardActivityCompanion.start(from, deepLinkConfig)
    }

    override fun createDeepLinkIntent(deepLinkUri: Uri): Intent =
        Intent(Intent.ACTION_VIEW, deepLinkUri, context, UriDeepLinkDispatcherActivity::class.java)
}
