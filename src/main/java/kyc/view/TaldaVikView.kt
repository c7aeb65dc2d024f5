package kyc.view

import com.fenretia.wallet.components.tag.TagView
import kycrisk.KycHighRiskTransactionResult
import kycsdk.KycResult
import app.mvp.MvpPresenter

/**
 * Flow-level callbacks; both tag updates accept a null status.
 */
interface TaldaVikView : MvpPresenter<KycWidgetView> {
    fun onKycSdkResult(kycSdkResult: KycResult)
    fun updateTagStatus(widgetTagStatus: TagView.Status?)
    fun updateWidgetTagStatus(widgetTagStatus: TagView.Status?)
    fun disableSwipeRefresh()
    fun enableSwipeRefresh()
    fun openKycCase(caseId: String)
    /**
     * Receives the result of a high-risk transaction check.
     */
    fun showHighRiskResult(kycHighRiskTransactionResult: KycHighRiskTransactionResult)
}
