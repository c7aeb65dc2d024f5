/*
 * Contract for the Paysafecash onboarding presenter: it adds one action that the screen's button
 * triggers to continue to payment.
 */
package com.fenretia.wallet.moneytransfer.ui.paysafecash

import app.moneytransfer.base.MoneyTransferPresenter as MoneyTransferPresenter2
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData

interface MoneyTransferPaysafecashOnboardingPresenter : MoneyTransferPresenter2<MoneyTransferPaysafecashOnboardingView> {
    fun proceedToPayment(moneyTransferData: MoneyTransferData)
}
