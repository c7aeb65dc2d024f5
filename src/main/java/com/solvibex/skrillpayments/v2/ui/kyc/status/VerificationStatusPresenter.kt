/*
 * Maps each screen type to a view action. The in-review and error screens both ask the view to
 * request an upload, success closes the screen, and any other type does nothing.
 */
package com.solvibex.skrillpayments.v2.ui.kyc.status

import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.ui.BasePresenter

class VerificationStatusPresenter constructor(
    tracker: Tracker
) : BasePresenter<StatusView>(tracker), StatusPresenter {

    override fun showScreen(screenType: ScreenType) {
        when (screenType) {
            ScreenType.ID_IN_REVIEW -> {
                runOnView { it.onUploadRequested() }
            }
            ScreenType.IDMERIT_SUCCESS -> {
                runOnView { it.closeScreen() }
            }
            ScreenType.IDMERIT_ERROR -> {
                runOnView { it.onUploadRequested() }
            }
            else -> Unit
        }
    }

}
