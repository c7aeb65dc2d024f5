/*
 * Contract for starting a transfer within the allowed presentation modes, with callbacks for
 * success, failure and the native flow.
 */
package app.moneytransfer2

import android.app.Activity
import app.p2p.model.PresentationMode

interface MoneyTransferGateway {

    fun startTransfer(
        from: Activity,
        allowedRepresentationTypes: Array<PresentationMode>,
        onSuccess: () -> Unit,
        onFail: () -> Unit,
        startNativeAction: () -> Unit
    )
}
