/*
 * Maps an HTTP status and a parsed API error to a RalviLorRepository.DataException, returning null
 * when nothing matches. A 503 status is checked before the error body. Otherwise only a coded
 * error whose code equals one of two constants gets a specific exception.
 */
package com.fenretia.wallet.moneytransfer.data.network.error

import com.fenretia.wallet.ralvilor.api.RalviLorRepository
import errorhandling.ApiError
import errorhandling.ErrorTranslator

class RateAlertErrorTranslator : ErrorTranslator<RalviLorRepository.DataException> {

    override fun translate(
        httpStatus: Int,
        apiError: ApiError
    ): RalviLorRepository.DataException? {
        // Because 503 is tested first, it takes priority even when the body carries a known code.
        return if (httpStatus == 503) {
            RalviLorRepository.DataException.ServiceUnavailable
        } else if (apiError is ApiError.Coded) {
            mapApiError(apiError)
        } else null
    }

    private fun mapApiError(apiError: ApiError.Coded): RalviLorRepository.DataException? {
        return when {
            // Codes are compared ignoring case, and any code other than the two constants yields
            // null.
            CODE_5284.equals(apiError.code, ignoreCase = true) ->
                RalviLorRepository.DataException.Code5284
            CODE_5320.equals(apiError.code, ignoreCase = true) ->
                RalviLorRepository.DataException.Code5320
            else -> null
        }
    }

    companion object {
        private const val CODE_5284 = "5284"
        private const val CODE_5320 = "5320"
    }

}
