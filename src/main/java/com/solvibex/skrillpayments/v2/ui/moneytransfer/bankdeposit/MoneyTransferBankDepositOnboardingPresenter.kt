/*
 * Presenter for the bank-deposit onboarding screen. When the user continues, it records the chosen
 * payment option in the transfer data and tells the view to open the payment screen with that same
 * data.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.bankdeposit

import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.common.ui.base.MoneyTransferPresenter
import com.fenretia.wallet.shared.screenrecording.ScreenRecordingInteractor
import javax.inject.Inject

class MoneyTransferBankDepositOnboardingPresenter @Inject constructor(
    presenterFacade: PresenterFacade,
    screenRecordingInteractor: ScreenRecordingInteractor
) : MoneyTransferPresenter<MoneyTransferBankDepositContract.MoneyTransferBankDepositView>(
    presenterFacade,
    screenRecordingInteractor
), MoneyTransferBankDepositContract.MoneyTransferBankDepositPresenter {

    override fun selectPaymentOption(moneyTransferData: MoneyTransferData) {
        // Copies whatever is stored under "paymentOptionType" into "paymentOption" on the same
        // object, so the payment screen receives the changed instance.
        moneyTransferData.putValue("paymentOption", moneyTransferData.getValue("paymentOptionType"))
        applyOnView { openPayment(moneyTransferData) }
    }
}
