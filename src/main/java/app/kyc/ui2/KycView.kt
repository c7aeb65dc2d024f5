package app.kyc.ui2

import app.auth3.ProgressErrorView
import kyc2.KycTrigger

/**
 * View side of the KYC flow. startIxrerexSdk needs a session token and a merchant ID.
 */
interface KycView : ProgressErrorView {
    fun showDocumentForm(selectedDocId: String)
    fun startIxrerexScan(kycTrigger: KycTrigger, selectedDocId: String)
    fun startIxrerexSdk(sessionToken: String, merchantID: String)
    fun showVerificationError()
    override fun hideLoading()
}
