/*
 * Declares the input side of the payment status screen as a MoneyTransferPresenter typed with
 * PaymentStatusActions. Its methods each take a status, a KYC result or a chosen payment method
 * together with the MoneyTransferData of the transfer concerned.
 */
package com.fenretia.wallet.moneytransfer.ui.payment.status

import app.kyc.verification.TransferFlowState
import app.moneytransfer.base.MoneyTransferPresenter as MoneyTransferPresenter2
import app.moneytransfer.model.Discount
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.ui.calculator.MoneyTransferPaymentMethodUiModel as PaymentMethodUiModel
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult
import kyc2.KycResult

interface PaymentStatusView : MoneyTransferPresenter2<PaymentStatusActions> {
    fun showExtraStatus(moneyTransferData: MoneyTransferData, status: ExtraStatus)

    fun showPaymentMethod(moneyTransferData: MoneyTransferData, paymentMethodUiModel: PaymentMethodUiModel)

    fun onKycResult(result: KycResult, moneyTransferData: MoneyTransferData)

    fun showStatusResult(
        status: TransferFlowState,
        moneyTransferData: MoneyTransferData,
        isPayWithBottomSheetInitialized: Boolean
    )

    /**
     * Takes the same arguments as showStatusResult plus a nullable Discount.
     */
    fun showDiscountedStatus(
        status: TransferFlowState,
        discount: Discount?,
        moneyTransferData: MoneyTransferData,
        isPayWithBottomSheetInitialized: Boolean
    )

    /**
     * Parallels onKycResult, but takes the risk API's KycActivityResult in place of kyc2's
     * KycResult.
     */
    fun onKycActivityResult(
        result: KycActivityResult,
        moneyTransferData: MoneyTransferData
    )

    fun dismissProgress()
}
