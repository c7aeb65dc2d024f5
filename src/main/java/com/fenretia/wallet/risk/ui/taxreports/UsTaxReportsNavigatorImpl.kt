/*
 * Opens the tax reports screen as the KYC dashboard by delegating to the activity companion's
 * start with the given activity.
 */
package com.fenretia.wallet.risk.ui.taxreports

import android.app.Activity
import kyc.navigation.KycDashboardNavigator

class UsTaxReportsNavigatorImpl(
    private val usTaxReportsActivityCompanion: UsTaxReportsActivity.Companion
) : KycDashboardNavigator {

    override fun openDashboard(activity: Activity) {
        usTaxReportsActivityCompanion.start(activity)
    }
}
