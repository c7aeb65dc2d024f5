package R

import outcome.MessageDialogListener
import outcome.Outcome
import outcome.TransactionMapper

/**
 * A decorator that resolves logic of passing result further (onSuccess / onError call on the passed callback).
 */
internal class ResultDispatcher(
    private val target: ResultCallback,
    private val result: Outcome
) : ResultHandler {

    internal class Factory : ResultHandler.Factory {
        override fun create(target: ResultCallback, result: Outcome): ResultHandler =
            ResultDispatcher(target, result)
    }

    override fun run() {
        // The trailing .also turns this when into an expression, so the compiler requires it to
        // cover every Outcome subtype.
        when (result) {
            is MessageDialogListener -> target.onSuccess(result.value)
            is TransactionMapper -> target.onError(result.error)
        }.also { }
    }
}
