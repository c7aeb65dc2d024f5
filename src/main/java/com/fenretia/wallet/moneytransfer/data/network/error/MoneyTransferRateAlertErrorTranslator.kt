/*
 * Maps errors from rate-alert calls onto RalviLorRepository.DataException. A 503 status gives
 * Maintenance before the body is read. BFF codes 5284 and 5320 give the duplicate and
 * invalid-currency cases. Anything else gives null.
 */
package com.fenretia.wallet.moneytransfer.data.network.error

import app.apierror.ApiError
import app.apierror.ApiErrorHandler
import com.fenretia.wallet.ralvilor.api.RalviLorRepository

class MoneyTransferRateAlertErrorTranslator : ApiErrorHandler<RalviLorRepository.DataException> {

    override fun handleApiError(httpStatus: Int, apiError: ApiError): RalviLorRepository.DataException? = when {
        httpStatus == 503 -> RalviLorRepository.DataException.Maintenance
        apiError is ApiError.BffApiError -> resolveApiError(apiError)
        else -> null
    }

    /**
     * The comparison ignores case but needs an exact match. Any other code, such as "5285",
     * returns null.
     */
    private fun resolveApiError(apiError: ApiError.BffApiError): RalviLorRepository.DataException? = when {
        "5284".equals(apiError.code, ignoreCase = true) -> RalviLorRepository.DataException.DuplicateRateAlert
        "5320".equals(apiError.code, ignoreCase = true) -> RalviLorRepository.DataException.InvalidCurrencyCodeRateAlert
        else -> null
    }

    companion object
}
