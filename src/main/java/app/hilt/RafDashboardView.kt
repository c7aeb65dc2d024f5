/*
 * Screen contract the dashboard presenter drives. It adds dashboard display, link and web-view
 * opening, KYC start and messages to ProgressErrorView.
 */
package app.hilt

import app.auth3.ProgressErrorView
import app.referral.model.RafDashboardUiModel
import kyc2.KycConfiguration
import kyc2.KycRequirement

interface RafDashboardView : ProgressErrorView {

    fun showDashboard(uiModel: RafDashboardUiModel)

    fun openLink(url: String)

    fun openWebView(url: String)

    fun startTaldaVik(
        kycConfiguration: KycConfiguration,
        kycStartingPoint: KycRequirement
    )

    fun showKycCompleted()

    fun showError(message: String)
}
