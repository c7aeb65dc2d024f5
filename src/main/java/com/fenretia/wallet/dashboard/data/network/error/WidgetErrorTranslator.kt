/*
 * Turns an API error into a WidgetDataException when its code matches a known widget error, or
 * into null otherwise. BFF and non-BFF errors both pass their code string through the same
 * mapping. Unidentified errors always give null, and the HTTP status is never consulted.
 */
package com.fenretia.wallet.dashboard.data.network.error

import app.apierror.ApiError
import app.apierror.ApiErrorHandler

internal class WidgetErrorTranslator : ApiErrorHandler<WidgetDataException> {

    override fun handleApiError(httpStatus: Int, apiError: ApiError): WidgetDataException? =
        when (apiError) {
            is ApiError.NonBffApiError -> translateResponseError(apiError)
            is ApiError.BffApiError -> translateBodyError(apiError)
            is ApiError.UnidentifiedApiError -> null
        }

    private fun translateBodyError(apiError: ApiError.BffApiError): WidgetDataException? =
        apiError.code.let(::mapErrorCode)

    private fun translateResponseError(apiError: ApiError.NonBffApiError): WidgetDataException? =
        apiError.code.let(::mapErrorCode)

    /**
     * Matching ignores case, so "invalid_parameter" also maps to InvalidParameter; any other code,
     * including an empty one, yields null.
     */
    private fun mapErrorCode(code: String): WidgetDataException? = when {
        "INVALID_PARAMETER".equals(code, true) -> WidgetDataException.InvalidParameter
        "INVALID_WIDGET_CODE".equals(code, true) -> WidgetDataException.InvalidWidgetCode
        else -> null
    }

    companion object

}
