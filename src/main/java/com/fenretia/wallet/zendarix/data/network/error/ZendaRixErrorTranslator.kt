/*
 * Turns API error bodies into ZendaRixDataException for the ApiErrorHandler contract. Only
 * UnidentifiedApiError bodies are parsed, and the other kinds yield null. parseError reads the
 * body with Moshi, picks a retry option from its details, and passes the result to buildException,
 * which maps the code text onto PaymentErrorCode. Any failure along the way yields null instead of
 * an exception.
 */
package com.fenretia.wallet.zendarix.data.network.error

import app.apierror.ApiError
import app.apierror.ApiErrorHandler
import app.payment.confirmation.PaymentErrorCode
import app.payment.confirmation.RetryOption
import com.fenretia.wallet.zendarix.data.network.model.ZendaRixErrorResponse
import com.squareup.moshi.Moshi

class ZendaRixErrorTranslator(
    private val moshi: Moshi
) : ApiErrorHandler<ZendaRixDataException> {

    /**
     * httpStatus is not read, so the result depends only on the kind of apiError.
     */
    override fun handleApiError(httpStatus: Int, apiError: ApiError): ZendaRixDataException? {
        return when (apiError) {
            is ApiError.NonBffApiError -> null
            is ApiError.UnidentifiedApiError -> parseError(apiError.errorBody)
            is ApiError.BffApiError -> null
        }
    }

    /**
     * Yields null when fromJson returns null, because let is then skipped.
     */
    private fun parseError(errorBody: String): ZendaRixDataException? = try {
        val response = moshi.adapter(ZendaRixErrorResponse::class.java).fromJson(errorBody)
        response?.let {
            // Retry is offered only when details lists "retryable"; a missing list counts as
            // empty.
            val buttonConfig = if (!it.error.details.orEmpty().contains("retryable")) RetryOption.NONE else RetryOption.RETRY
            buildException(it, buttonConfig)
        }
    } catch (t: Throwable) {
        null
    }

    private fun buildException(response: ZendaRixErrorResponse, buttonConfig: RetryOption): ZendaRixDataException =
        ZendaRixDataException(
            code = response.error.code
                .uppercase()
                .run {
                    try {
                        PaymentErrorCode.valueOf(this)
                    } catch (e: IllegalArgumentException) {
                        PaymentErrorCode.UNKNOWN
                    }
                },
            buttonConfig = buttonConfig
        )

    companion object
}
