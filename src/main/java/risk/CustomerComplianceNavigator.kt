/*
 * Adapts the compliance details screen to ActivityStarter: start passes the calling activity to
 * the injected companion, which opens that screen.
 */
package risk

import android.app.Activity
import com.fenretia.wallet.risk.ui.customercompliance.CustomerComplianceDetailsActivity
import kyc.navigation.ActivityStarter

class CustomerComplianceNavigator(
    private val customerComplianceDetailsActivityCompanion: CustomerComplianceDetailsActivity.Companion
) : ActivityStarter {
    override fun start(activity: Activity) {
        customerComplianceDetailsActivityCompanion.startCustomerComplianceDetails(activity)
    }
}
