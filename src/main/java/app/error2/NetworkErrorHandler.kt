/*
 * Adapts ErrorTranslator to the ErrorProcessor hook: onRequest does nothing, and processError
 * returns every throwable as its translated DataException2.
 */
package app.error2

import com.fenretia.wallet.networking.ErrorProcessor

class NetworkErrorHandler(
    private val errorTranslator: ErrorTranslator
) : ErrorProcessor {
    override fun onRequest(url: String, method: String) = Unit

    override fun processError(throwable: Throwable, url: String, method: String): Throwable {
        return errorTranslator.translate(throwable)
    }
}
