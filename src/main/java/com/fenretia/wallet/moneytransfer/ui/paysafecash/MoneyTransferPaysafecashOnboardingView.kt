/*
 * View contract for the onboarding screen; the presenter uses it to request navigation with the
 * prepared transfer data.
 */
package com.fenretia.wallet.moneytransfer.ui.paysafecash

import app.moneytransfer.base.MoneyTransferView
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData

interface MoneyTransferPaysafecashOnboardingView : MoneyTransferView {
    fun navigateToPayment(moneyTransferData: MoneyTransferData)
}
