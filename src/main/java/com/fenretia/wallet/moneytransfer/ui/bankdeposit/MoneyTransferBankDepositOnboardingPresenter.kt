/*
 * Presenter for the bank deposit onboarding screen. It relies on MoneyTransferPresenter for error
 * handling, dismissal and screen recording, and adds one step that copies the chosen payment
 * option type into the transfer data before giving that data back to the view.
 */
package com.fenretia.wallet.moneytransfer.ui.bankdeposit

import screenrecording.ScreenRecordingInteractor
import com.fenretia.wallet.moneytransfer.ui.common.base.MoneyTransferPresenter
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import bankdepositcontract.BankDepositOnboardingContract
import bankdepositcontract.BankDepositOnboardingView
import app.auth3.ModelProvider as PresenterFacade

internal class MoneyTransferBankDepositOnboardingPresenter(
    presenterFacade: PresenterFacade,
    screenRecordingInteractor: ScreenRecordingInteractor
) : MoneyTransferPresenter<BankDepositOnboardingView>(presenterFacade, screenRecordingInteractor),
    BankDepositOnboardingContract {
    /**
     * The value under "paymentOptionType" is copied to the "paymentOption" key of the same
     * MoneyTransferData, which is changed in place and then passed to the view.
     */
    override fun setPaymentOption(moneyTransferData: MoneyTransferData) {
        moneyTransferData.put(
            "paymentOption",
            moneyTransferData.get("paymentOptionType")
        )
        applyOnView { setMoneyTransferData(moneyTransferData) }
    }
}
