/*
 * Presenter contract for bank-deposit onboarding: the view hands over its transfer data when the
 * user continues.
 */
package com.fenretia.wallet.moneytransfer.ui.bankdeposit

import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import app.moneytransfer.base.MoneyTransferPresenter

interface BankDepositOnboardingPresenter : MoneyTransferPresenter<BankDepositOnboardingView> {
    fun submitPaymentOption(moneyTransferData: MoneyTransferData)
}
