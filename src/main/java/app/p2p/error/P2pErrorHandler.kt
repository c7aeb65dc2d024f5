/*
 * Sends a failure either to the expired-link callback or to the generic callback, which receives
 * the original throwable.
 */
package app.p2p.error

import com.fenretia.wallet.p2p.data.error.P2pDataException

internal class P2pErrorHandler {

    fun handleError(
        throwable: Throwable,
        onExpiredLinkError: () -> Unit,
        onGenericError: (Throwable) -> Unit
    ) {
        when (throwable) {
            // The when subject is compared by equality with this single value, not checked by
            // type, so any other throwable goes to the else branch.
            P2pDataException.RequestMoneyLinkExpired -> onExpiredLinkError()
            else -> onGenericError(throwable)
        }
    }

}
