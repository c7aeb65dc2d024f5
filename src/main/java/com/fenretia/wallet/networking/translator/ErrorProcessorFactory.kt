/*
 * Builds NetworkingErrorProcessor instances that share one Moshi, crash logger and retry check,
 * while each call wraps its own list of error handlers in a new NetworkErrorMapper.
 */
package com.fenretia.wallet.networking.translator

import app.apierror.ApiErrorHandler
import app.error.NetworkErrorMapper
import app.error.RetryableExceptions
import analytics.Logger2
import com.squareup.moshi.Moshi

class ErrorProcessorFactory(
    private val moshi: Moshi,
    private val crashTracker: Logger2,
    private val ignoredExceptionsProvider: RetryableExceptions,
) {
    fun createErrorProcessor(
        errorTranslators: List<ApiErrorHandler<out Throwable>>
    ): NetworkingErrorProcessor = NetworkingErrorProcessor(
        NetworkErrorMapper(moshi, errorTranslators),
        crashTracker,
        ignoredExceptionsProvider,
    )
}
