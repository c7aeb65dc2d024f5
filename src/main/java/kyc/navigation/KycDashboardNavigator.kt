/*
 * Opens the KYC dashboard from the given Activity.
 */
package kyc.navigation

import android.app.Activity

interface KycDashboardNavigator {
    fun openDashboard(from: Activity)
}
