/*
 * Turns a failed API response into a rate-alert DataException, or null when it is not recognized:
 * an HTTP 503 status maps to Maintenance before the body is looked at, and only a BFF error body
 * is then matched by its code.
 */
package com.fenretia.wallet.exchange.data.network.error

import app.apierror.ApiError
import app.apierror.ApiErrorHandler
import com.fenretia.wallet.ralvilor.api.RalviLorRepository
import java.net.HttpURLConnection

class ExchangeRateAlertErrorTranslator : ApiErrorHandler<RalviLorRepository.DataException> {

    override fun handleApiError(httpStatus: Int, apiError: ApiError): RalviLorRepository.DataException? {
        return when {
            httpStatus == HttpURLConnection.HTTP_UNAVAILABLE -> RalviLorRepository.DataException.Maintenance
            apiError is ApiError.BffApiError -> toDataException(apiError)
            else -> null
        }
    }

    private fun toDataException(apiError: ApiError.BffApiError): RalviLorRepository.DataException? {
        return when {
            // Codes are compared ignoring case, so "5320" gives InvalidCurrencyCodeRateAlert, and
            // any code not listed gives null.
            DUPLICATED_ALERT.equals(apiError.code, true) ->
                RalviLorRepository.DataException.DuplicateRateAlert
            INVALID_CURRENCY_CODE.equals(apiError.code, true) ->
                RalviLorRepository.DataException.InvalidCurrencyCodeRateAlert
            else -> null
        }
    }

    companion object {
        private const val DUPLICATED_ALERT = "5284"
        private const val INVALID_CURRENCY_CODE = "5320"
    }
}
