/*
 * Turns API errors into RafErrorDataException values. Only a BFF error whose code is "429" becomes
 * UpdateApp. Other BFF codes, and all non-BFF or unidentified errors, give null. The HTTP status
 * is never read.
 */
package com.fenretia.wallet.referafriend.data.network.error

import app.apierror.ApiError
import app.apierror.ApiErrorHandler

class RafErrorTranslator : ApiErrorHandler<RafErrorDataException> {

    override fun handleApiError(
        httpStatus: Int,
        apiError: ApiError
    ): RafErrorDataException? {
        return when (apiError) {
            is ApiError.BffApiError -> mapErrorCode(apiError.code)
            is ApiError.NonBffApiError,
            is ApiError.UnidentifiedApiError -> null
        }
    }

    private fun mapErrorCode(errorCode: String) = when (errorCode) {
        TOO_MANY_REQUESTS -> RafErrorDataException.UpdateApp
        else -> null
    }

    companion object {
        /**
         * Compared with the BFF error's string code, not with httpStatus.
         */
        private const val TOO_MANY_REQUESTS = "429"
    }
}
