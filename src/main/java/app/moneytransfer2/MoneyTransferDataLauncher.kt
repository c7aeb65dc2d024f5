/*
 * Starts a money transfer that carries prefilled MoneyTransferData and leaves the choice of
 * presentation to MoneyTransferGateway. The gateway gets three lambdas: success and failure run
 * the optional Callbacks, and the native action opens the confirmation screen for the given data
 * through MoneyTransferNavigation. Opening the history goes straight to navigation.
 */
package app.moneytransfer2

import android.app.Activity
import app.p2p.model.PresentationMode
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData

class MoneyTransferDataLauncher(
    private val moneyTransferNavigation: MoneyTransferNavigation,
    private val moneyTransferGateway: MoneyTransferGateway
) {

    fun startTransfer(
        from: Activity,
        moneyTransferData: MoneyTransferData,
        allowedRepresentationTypes: Array<PresentationMode> = PresentationMode.values(),
        doOnSuccess: Callback? = null,
        doOnFail: Callback? = null
    ) {
        moneyTransferGateway.startTransfer(
            from = from,
            allowedRepresentationTypes = allowedRepresentationTypes,
            onSuccess = { invokeSuccess(doOnSuccess) },
            onFail = { invokeFail(doOnFail) },
            startNativeAction = { startNativeAction(this, from, moneyTransferData) }
        )
    }

    fun openHistory(from: Activity) {
        moneyTransferNavigation.openHistory(from)
    }

    private fun invokeSuccess(doOnSuccess: Callback?) {
        doOnSuccess?.execute()
    }

    private fun invokeFail(doOnFail: Callback?) {
        doOnFail?.execute()
    }

    private fun startNativeAction(
        router: MoneyTransferDataLauncher,
        from: Activity,
        moneyTransferData: MoneyTransferData
    ) = router.moneyTransferNavigation.openConfirmation(from, moneyTransferData)

    /**
     * Declared as a fun interface so callers can pass a plain lambda.
     */
    fun interface Callback {
        fun execute()
    }
}
