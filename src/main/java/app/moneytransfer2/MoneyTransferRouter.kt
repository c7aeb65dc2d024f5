/*
 * Implements MoneyTransferLauncher by sending direct screen requests to MoneyTransferNavigation
 * and presentation-dependent starts through MoneyTransferGateway. launchRepresentation is the
 * shared path: the gateway gets callbacks that run the optional NavigationActions on success or
 * failure. For the native route, those callbacks open the money-transfer entry screen. The plain
 * flow start uses this path with every PresentationMode and no callbacks, and deep links use it
 * only for tool items.
 */
package app.moneytransfer2

import android.app.Activity
import app.p2p.model.PresentationMode
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import navigation.MoneyTransferLauncher
import navigation.NavigationAction

class MoneyTransferRouter(
    private val moneyTransferNavigation: MoneyTransferNavigation,
    private val moneyTransferGateway: MoneyTransferGateway
) : MoneyTransferLauncher {

    override fun startMoneyTransferFlow(from: Activity) {
        launchRepresentation(
            from = from,
            allowedRepresentationTypes = PresentationMode.values(),
            doOnSuccess = null,
            doOnFail = null
        )
    }

    override fun startTransactionDetails(from: Activity, transactionId: String) {
        moneyTransferNavigation.openTransactionDetails(from, transactionId)
    }

    override fun startMoneyTransferWithData(
        from: Activity,
        moneyTransferData: MoneyTransferData
    ) {
        // Goes to navigation directly, bypassing the gateway and its presentation choice.
        moneyTransferNavigation.openTransferData(from, moneyTransferData)
    }

    override fun launchRepresentation(
        from: Activity,
        allowedRepresentationTypes: Array<PresentationMode>,
        doOnSuccess: NavigationAction?,
        doOnFail: NavigationAction?
    ) {
        moneyTransferGateway.startTransfer(
            from = from,
            allowedRepresentationTypes = allowedRepresentationTypes,
            onSuccess = { invokeOnSuccess(doOnSuccess) },
            onFail = { invokeOnFail(doOnFail) },
            startNativeAction = { startNativeFlow(this, from) }
        )
    }

    override fun launchDeepLinkRepresentation(
        from: Activity,
        uriDeepLinkConfiguration: UriDeepLinkConfiguration,
        allowedRepresentationTypes: Array<PresentationMode>,
        doOnSuccess: NavigationAction?,
        doOnFail: NavigationAction?
    ) {
        // Only a ToolItem navigation item starts the flow. Any other item runs doOnFail at once,
        // or does nothing when doOnFail is null.
        if (uriDeepLinkConfiguration.navigationItem is UriDeepLinkConfiguration.NavigationItem.ToolItem) {
            launchRepresentation(
                from = from,
                allowedRepresentationTypes = allowedRepresentationTypes,
                doOnSuccess = doOnSuccess,
                doOnFail = doOnFail
            )
        } else {
            doOnFail?.execute()
        }
    }

    /**
     * Opens the transfer history through MoneyTransferNavigation; the money-transfer base screens
     * call it from navigateNext.
     */
    fun openHistory(from: Activity) {
        moneyTransferNavigation.openHistory(from)
    }

    private fun invokeOnSuccess(doOnSuccess: NavigationAction?) {
        doOnSuccess?.execute()
    }

    private fun invokeOnFail(doOnFail: NavigationAction?) {
        doOnFail?.execute()
    }

    private fun startNativeFlow(
        router: MoneyTransferRouter,
        activity: Activity
    ) = router.moneyTransferNavigation.openMoneyTransfer(activity)
}
