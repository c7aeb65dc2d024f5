/*
 * Declares the calls that a withdraw-confirmation presenter accepts on top of MvpPresenter bound
 * to WithdrawConfirmationNavigator. Because the interface is internal, only this module can
 * implement or call it. Five of its nine calls take the WithdrawPreviewUiModel, so the same
 * preview goes with each step that needs it. The interface fixes no order among the calls.
 */
package com.fenretia.wallet.withdraw.ui.confirmation

import activation.sca.ScaResult2 as ScaResult
import activation.sca.VerificationResult
import activityresult.ResultStatus
import app.form.DynamicView
import app.mvp.MvpPresenter
import app.withdraw.ConsentSlip
import app.withdraw2.WithdrawConfirmation
import com.fenretia.wallet.withdraw.data.network.model.WithdrawFundsPurpose
import withdraw.preview.WithdrawPreviewUiModel

internal interface WithdrawConfirmationContract : MvpPresenter<WithdrawConfirmationNavigator> {

    fun showError(message: String)

    /**
     * purpose, incomeSource and dynamicConsents may each be null; dynamicConsents maps Int keys to
     * DynamicView.
     */
    fun showFinalizeFlow(
        previewUiModel: WithdrawPreviewUiModel,
        isFreshToken: Boolean,
        purpose: String?,
        incomeSource: String?,
        dynamicConsents: Map<Int, DynamicView>?
    )

    fun showPurposes(purposeList: List<WithdrawFundsPurpose>)

    fun showWithdrawPreview(withdrawPreviewUiModel: WithdrawPreviewUiModel)

    /**
     * ScaResult here is the ScaResult2 type under an import alias, and finalizeConfig may be null,
     * unlike in onConsentAnswered.
     */
    fun showWithdrawResult(
        result: ScaResult,
        previewUiModel: WithdrawPreviewUiModel,
        finalizeConfig: ConsentSlip?
    )

    fun showVerificationResult(verificationResult: VerificationResult)

    fun showConfirmation(
        processingCurrency: String,
        withdrawPreviewUiModel: WithdrawPreviewUiModel,
        withdrawConfirmationUiModel: WithdrawConfirmation
    )

    fun onConsentAnswered(finalizeConfig: ConsentSlip, isAccepted: Boolean, previewUiModel: WithdrawPreviewUiModel)

    fun showAuthorizationResult(result: ResultStatus)
}
