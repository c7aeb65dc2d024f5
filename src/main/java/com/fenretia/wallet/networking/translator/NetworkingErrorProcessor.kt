/*
 * Handles failed network calls by logging them to the crash tracker, unless they count as
 * retryable, and then handing back the error as mapped by NetworkErrorMapper; onRequest does
 * nothing.
 */
package com.fenretia.wallet.networking.translator

import analytics.Logger2
import app.error.NetworkErrorMapper
import app.error.RetryableExceptions
import android.net.Uri
import androidx.core.net.toUri
import com.fenretia.wallet.networking.ErrorProcessor
import com.squareup.moshi.JsonDataException
import java.io.EOFException

class NetworkingErrorProcessor(
    private val errorTranslator: NetworkErrorMapper,
    private val crashTracker: Logger2,
    private val ignoredExceptionsProvider: RetryableExceptions,
) : ErrorProcessor {

    override fun onRequest(
        url: String,
        method: String
    ) {
        // do nothing
    }

    override fun processError(
        throwable: Throwable,
        url: String,
        method: String
    ): Throwable {
        // Reporting runs before translation, so the log gets the raw throwable rather than the
        // mapped one.
        reportError(throwable, url)
        return errorTranslator.translate(throwable)
    }

    private fun reportError(throwable: Throwable, url: String) {
        if (ignoredExceptionsProvider.isRetryable(throwable)) return

        when (throwable) {
            is JsonDataException, is EOFException -> {
                // Decoding failures are logged as a fresh Throwable naming only the URL path, so
                // the host and query string stay out of the message.
                val rawPath = url.toUri().path
                crashTracker.logError(Throwable("Failed decoding $rawPath"))
            }
            else -> {
                crashTracker.logError(throwable)
            }
        }
    }
}
