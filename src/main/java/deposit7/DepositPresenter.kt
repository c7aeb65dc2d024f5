/*
 * Declares the presenter contract for a deposit screen, binding the shared verification presenter
 * to DepositView. Most handlers take an outcome from another step (a failure screen, a redirect,
 * 3-D Secure or a Multibanco upload) together with DepositAmountFlowParams and DepositFlowType.
 * The caller therefore passes the current flow context along with every result it reports.
 */
package deposit7

import app.deposit.model.ThreeDsAction
import deposit3.DepositAmountFlowParams
import com.fenretia.wallet.deposit.ui.DepositFlowType
import com.fenretia.wallet.deposit.ui.apm.multibanco.UploadResult
import com.fenretia.wallet.deposit.ui.depositfail.DepositFailedAction
import com.fenretia.wallet.deposit.ui.redirect.DepositResult
import com.fenretia.wallet.deposit.ui.threeds.ThreeDsResult
import deposit.preview.DepositPreviewConsentUiModel
import deposit.preview.DepositPreviewUiModel
import deposit.verification.DepositPresenter as MvpDepositPresenter

interface DepositPresenter : MvpDepositPresenter<DepositView> {
    /**
     * Both dialog callbacks carry only a dialogId, so an implementation can tell dialogs apart
     * only by that Int.
     */
    fun onDialogPositive(dialogId: Int)

    fun onDialogNegative(dialogId: Int)

    fun proceedWithDeposit(depositAmountFlowParams: DepositAmountFlowParams)

    fun handleDepositFailResult(
        activityResult: DepositFailedAction,
        depositAmountFlowParams: DepositAmountFlowParams,
        depositFlowType: DepositFlowType
    )

    fun handleRedirectResult(
        activityResult: DepositResult,
        depositAmountFlowParams: DepositAmountFlowParams,
        depositFlowType: DepositFlowType
    )

    fun handleThreeDsResult(
        activityResult: ThreeDsResult,
        depositAmountFlowParams: DepositAmountFlowParams,
        depositFlowType: DepositFlowType
    )

    /**
     * threeDsAction is nullable, so implementations must accept calls that carry no 3-D Secure
     * action.
     */
    fun handleThreeDsAction(
        threeDsAction: ThreeDsAction?,
        depositAmountFlowParams: DepositAmountFlowParams,
        depositFlowType: DepositFlowType
    )

    fun handleMultibancoResult(
        result: UploadResult,
        depositAmountFlowParams: DepositAmountFlowParams,
        depositFlowType: DepositFlowType
    )

    fun showFeeInfo(feeInfo: String)

    /**
     * Unlike showFeeInfo, this variant accepts a null feeInfo.
     */
    fun showFeeDetails(feeInfo: String?)

    /**
     * key names the consent being toggled, and the current preview model is passed alongside it.
     */
    fun setConsentChecked(
        isChecked: Boolean,
        key: String,
        depositPreviewUiModel: DepositPreviewUiModel
    )

    fun retryDeposit(
        depositAmountFlowParams: DepositAmountFlowParams,
        depositFlowType: DepositFlowType
    )

    fun showErrorCode(code: String?)

    fun showConsents(consentUiModel: DepositPreviewConsentUiModel)

    /**
     * Takes the same inputs as handleThreeDsAction plus requiresCvv, the same flag that
     * DepositView.showThreeDsAction accepts.
     */
    fun proceedThreeDsWithCvv(
        threeDsAction: ThreeDsAction?,
        depositAmountFlowParams: DepositAmountFlowParams,
        depositFlowType: DepositFlowType,
        requiresCvv: Boolean
    )
}
