/*
 * Screen contract for a Kyc widget: beyond inherited progress and error handling it toggles Kyc
 * progress, start and retry, shows tag, widget, status, success or error, and opens a case, URL or
 * SDK.
 */
package kyc.view

import app.kyc2.KycSdkInput
import kyc3.KycStatus
import app.kyc.KycWidget
import app.kyc.TagState
import app.auth3.ProgressErrorView

interface KycWidgetView : ProgressErrorView {
    fun hideKycProgress()
    fun showKycProgress()
    fun hideKycStart()
    fun showWidgetTag(tag: TagState.TagActive)
    fun showKycStart()
    fun showKycRetry()
    fun openKycUrl(caseId: String)
    fun openKycCase(caseId: String)
    fun showKycError()
    fun showKycWidget(kycWidget: KycWidget)
    fun showKycStatus(kycStatus: KycStatus)
    fun clearKycWidget()
    fun startKycSdk(kycSdkInput: KycSdkInput)
    fun showKycSuccess()
}
