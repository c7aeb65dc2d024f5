package kyc.status

import app.auth3.ProgressErrorView

/**
 * View of the high-risk KYC prompt: the presenter either opens the compliance details form
 * ([formName] may be null), sends the user on to the KYC verification, or closes the screen.
 */
interface KycStatusView : ProgressErrorView {

    fun showComplianceForm(formName: String?)

    fun close()

    fun showKycVerification()
}
