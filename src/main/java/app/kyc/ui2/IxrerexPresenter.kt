package app.kyc.ui2

import app.ixrerex.IxrerexSdkResult
import app.mvp.MvpPresenter
import kyc2.KycTrigger

/**
 * Handles document choice, NFC support results and Ixrerex SDK results in the KYC flow.
 */
interface IxrerexPresenter<V : KycView> : MvpPresenter<V> {

    fun onRetry()
    fun showDocumentChoice(kycTrigger: KycTrigger, selectedDocId: String?)
    fun onIxrerexResult(ixrerexResult: IxrerexSdkResult, merchantIdScanReference: String?)
    fun onNfcSupportChecked(isSupported: Boolean, kycTrigger: KycTrigger, selectedDocId: String)

}
