/*
 * View contract for bank-deposit onboarding; it receives the updated transfer data to continue the
 * transfer.
 */
package com.fenretia.wallet.moneytransfer.ui.bankdeposit

import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import app.moneytransfer.base.MoneyTransferView

interface BankDepositOnboardingView : MoneyTransferView {
    fun showMoneyTransferData(moneyTransferData: MoneyTransferData)
}
