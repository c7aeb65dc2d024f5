/*
 * Adapts ErrorTranslator to ErrorProcessor: request notifications are ignored, and each error
 * comes back as its translated DataException, whatever its URL or method.
 */
package network.errors

import com.fenretia.wallet.networking.ErrorProcessor

class NetworkErrorAdapter internal constructor(
    private val errorTranslator: ErrorTranslator
) : ErrorProcessor {

    override fun onRequest(url: String, method: String) {
        // No-op
    }

    override fun processError(throwable: Throwable, url: String, method: String): Throwable =
        errorTranslator.translate(throwable)
}
