/*
 * Lists the screen operations of the payment status flow. PaymentStatusView is typed as a
 * MoneyTransferPresenter of this interface, so an implementation of it is the view that such a
 * presenter drives.
 */
package com.fenretia.wallet.moneytransfer.ui.payment.status

import androidx.annotation.StringRes
import app.moneytransfer.model.Discount
import app.transfer.status.MoneyTransferStatusUiModel as TransferStatusUiModel
import bank.details.BankDetailsHolder
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.ui.calculator.MoneyTransferPaymentMethodUiModel as PaymentMethodUiModel
import kyc2.KycConfiguration
import kyc2.KycTrigger
import legal.LegalDisclosure
import app.moneytransfer.base.MoneyTransferView

interface PaymentStatusActions : MoneyTransferView {
    fun dismiss()

    /**
     * This is redeclared with override, so a single method satisfies both this interface and
     * MoneyTransferView.
     */
    override fun showLoading()

    fun showSuccess(
        moneyTransferData: MoneyTransferData
    )

    /**
     * Takes a non-null Discount, but PaymentStatus.Successful holds a nullable one, so a caller
     * must check for null first.
     */
    fun showDiscount(discount: Discount)

    fun showPendingScreen(moneyTransferData: MoneyTransferData)

    fun showFailure(moneyTransferData: MoneyTransferData)

    fun showRetry()

    fun startKyc(kycTrigger: KycTrigger)

    fun refreshScreen()

    fun navigateBack()

    /**
     * activityTitle must be a string resource id, as the StringRes annotation lets lint check.
     */
    fun openAgreement(agreementUrl: LegalDisclosure, @StringRes activityTitle: Int)

    fun showTransferDetails(moneyTransferData: MoneyTransferData)

    fun showBankDeposit(bankDetails: BankDetailsHolder)

    fun showPaymentMethods(selectionMethods: List<PaymentMethodUiModel>)

    fun showUiModel(uiModel: TransferStatusUiModel, moneyTransferData: MoneyTransferData)

    fun copyReference()

    fun openKycConfiguration(kycConfiguration: KycConfiguration)
}
