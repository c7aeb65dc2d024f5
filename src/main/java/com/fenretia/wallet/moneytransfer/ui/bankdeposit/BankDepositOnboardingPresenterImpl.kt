/*
 * Copies the paymentOptionType parameter of the given transfer data into a paymentOption
 * parameter. The same object then goes back to the view so the transfer can continue.
 */
package com.fenretia.wallet.moneytransfer.ui.bankdeposit

import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import app.moneytransfer.base.MoneyTransferBasePresenter

class BankDepositOnboardingPresenterImpl(
    presenterFacade: PresenterFacade
) : MoneyTransferBasePresenter<BankDepositOnboardingView>(presenterFacade), BankDepositOnboardingPresenter {

    override fun submitPaymentOption(moneyTransferData: MoneyTransferData) {
        // Mutates the passed object in place, so the activity's moneyTransferData field also
        // carries paymentOption afterwards.
        moneyTransferData.putParam(
            "paymentOption",
            moneyTransferData.requireParamValue("paymentOptionType")
        )
        applyOnView {
            showMoneyTransferData(moneyTransferData)
        }
    }
}
