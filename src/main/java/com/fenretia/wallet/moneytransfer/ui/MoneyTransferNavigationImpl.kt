/*
 * Turns each navigation request into a start call on one of the activity companions from the
 * injected holder, with no state or checks of its own. The calculator companion serves both
 * openMoneyTransfer and openConfirmation, which differ only in passing transfer data, and the
 * transfer activity companion serves both openTransactionDetails and openHistory.
 */
package com.fenretia.wallet.moneytransfer.ui

import android.app.Activity
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import moneytransfer.navigation.MoneyTransferNavigatorCompanionsHolder
import app.moneytransfer2.MoneyTransferNavigation

internal class MoneyTransferNavigationImpl(
    private val companionsHolder: MoneyTransferNavigatorCompanionsHolder
) : MoneyTransferNavigation {
    override fun openMoneyTransfer(from: Activity) {
        companionsHolder.moneyTransferCalculatorActivityCompanion.start(from = from)
    }

    override fun openTransactionDetails(from: Activity, transactionId: String) {
        companionsHolder.moneyTransferActivityCompanion.startMoneyTransferActivityWithTransactionDetails(
            fromActivity = from,
            transactionId = transactionId
        )
    }

    override fun openTransferData(from: Activity, moneyTransferData: MoneyTransferData) {
        // The transfer data goes to the payment companion unchanged.
        companionsHolder.moneyTransferPaymentActivityCompanion.start(from = from, moneyTransferData = moneyTransferData)
    }

    override fun openRecipients(from: Activity) {
        // Recipients are reached through the companion named for maintenance.
        companionsHolder.moneyTransferMaintenanceActivityCompanion.start(fromActivity = from)
    }

    override fun openHistory(from: Activity) {
        companionsHolder.moneyTransferActivityCompanion.startMoneyTransferActivity(from)
    }

    override fun openConfirmation(from: Activity, moneyTransferData: MoneyTransferData) {
        companionsHolder.moneyTransferCalculatorActivityCompanion.start(from = from, moneyTransferData = moneyTransferData)
    }
}
