package kyc.view

import com.fenretia.wallet.components.tag.TagView
import kyc2.KycResult as KycHighRiskTransactionResult
import app.kyc2.KycResult
import app.mvp.MvpPresenter

/**
 * Flow-level callbacks; both tag updates accept a null status.
 */
interface KycWidgetContract : MvpPresenter<KycWidgetView> {
    fun onKycSdkResult(kycSdkResult: KycResult)
    fun updateTagStatus(widgetTagStatus: TagView.Status?)
    fun updateWidgetTagStatus(widgetTagStatus: TagView.Status?)
    /**
     * Loads the widget state (called on every resume) and starts a re-verification; openCase opens
     * the support case with the given id. These are the calls KycWidgetFragment makes and
     * KycWidgetPresenter implements.
     */
    fun initKycWidget()
    fun onReverifyButtonClicked()
    fun openCase(caseId: String)
    /**
     * Receives the result of a high-risk transaction check.
     */
    fun showHighRiskResult(kycHighRiskTransactionResult: KycHighRiskTransactionResult)
}
