/*
 * Presenter contract for the transaction details screen, driving a TransactionDetailsView. The
 * activity calls loadTransaction in onCreate before anything else. It later forwards each user
 * decision: the confirmation dialogs call confirmCancelAction for a reject action,
 * confirmRemoveAction for a decline action and confirmBlockAction for a cancel action. Selection
 * and KYC results come back through setTransactionPurpose and onKycResult.
 */
package com.fenretia.wallet.transactions.ui.transactiondetails

import com.fenretia.wallet.transactions.ui.transactiondetails.model.CancelTransactionAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.DeclineTransactionAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabelValueWithInfoIconAndAdditionalDetails
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledValueWithInfoIcon
import com.fenretia.wallet.transactions.ui.transactiondetails.model.RejectTransactionAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsUiModel
import kyc2.KycResult
import app.mvp.MvpPresenter
import app.purpose.SelectionResult

interface TransactionDetailsView2 : MvpPresenter<TransactionDetailsView> {

    fun loadTransaction(transactionDetails: TransactionDetailsUiModel)

    fun showLabeledValue(labeledValueWithInfoIcon: LabeledValueWithInfoIcon)

    /**
     * slipId is null when no selector was opened through showItemSelector in this activity and
     * none was restored from saved state.
     */
    fun setTransactionPurpose(result: SelectionResult, slipId: Long?)

    fun onKycResult(kycHighRiskTransactionResult: KycResult)

    fun confirmRemoveAction(action: DeclineTransactionAction)

    fun confirmBlockAction(action: CancelTransactionAction)

    fun confirmCancelAction(action: RejectTransactionAction)

    fun onActionClicked(action: TransactionAction)

    fun openUrl(url: String)

    fun loadDetails(details: LabelValueWithInfoIconAndAdditionalDetails)
}
