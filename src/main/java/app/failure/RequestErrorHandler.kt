/*
 * Plugs HttpErrorTranslator into the ErrorProcessor hooks. Nothing happens before a request, and
 * each failed request's throwable is replaced by the translated DataException. The url and method
 * are not used.
 */
package app.failure

import com.fenretia.wallet.networking.ErrorProcessor

internal class RequestErrorHandler(private val errorTranslator: HttpErrorTranslator) : ErrorProcessor {

    override fun onRequest(
        url: String,
        method: String
    ) {
        // no-op: nothing to do before request is sent
    }

    override fun processError(
        throwable: Throwable,
        url: String,
        method: String
    ): Throwable {
        return errorTranslator.translate(throwable = throwable)
    }
}
