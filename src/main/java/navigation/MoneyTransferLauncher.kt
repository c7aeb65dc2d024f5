/*
 * Entry points into money transfer screens, each started from a given activity. They cover the
 * transfer flow, with or without prefilled data, and transaction details by id. They also cover
 * representation screens limited to allowed modes, optionally for a deep link, with optional
 * success and failure actions.
 */
package navigation

import android.app.Activity
import app.p2p.model.PresentationMode
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData

interface MoneyTransferLauncher {
    fun startMoneyTransferFlow(from: Activity)
    fun startTransactionDetails(from: Activity, transactionId: String)
    fun startMoneyTransferWithData(from: Activity, moneyTransferData: MoneyTransferData)
    fun launchRepresentation(from: Activity, allowedRepresentationTypes: Array<PresentationMode>, doOnSuccess: NavigationAction?, doOnFail: NavigationAction?)
    fun launchDeepLinkRepresentation(from: Activity, uriDeepLinkConfiguration: UriDeepLinkConfiguration, allowedRepresentationTypes: Array<PresentationMode>, doOnSuccess: NavigationAction?, doOnFail: NavigationAction?)
}
