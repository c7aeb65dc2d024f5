/*
 * Declares the screen openings used by the money-transfer router and launcher, each taking the
 * calling Activity plus a transaction id or prefilled MoneyTransferData where needed.
 */
package app.moneytransfer2

import android.app.Activity
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData

interface MoneyTransferNavigation {

    fun openMoneyTransfer(from: Activity)

    fun openTransactionDetails(from: Activity, transactionId: String)

    fun openTransferData(from: Activity, moneyTransferData: MoneyTransferData)

    fun openRecipients(from: Activity)

    fun openHistory(from: Activity)

    fun openConfirmation(from: Activity, moneyTransferData: MoneyTransferData)
}
