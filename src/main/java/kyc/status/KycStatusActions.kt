package kyc.status

import app.mvp.MvpPresenter

/**
 * Presenter contract of the high-risk KYC prompt: the primary button checks the KYC status, the
 * dismiss control closes the prompt.
 */
interface KycStatusActions : MvpPresenter<KycStatusView> {

    fun checkKycStatus()

    fun onDismiss()
}
