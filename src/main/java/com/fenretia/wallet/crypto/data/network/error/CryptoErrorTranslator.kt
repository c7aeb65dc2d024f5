/*
 * Translates an ApiError into a CryptoDataException, or into null when the error matches no rule.
 * handleApiError first tries to decode every error body as a questionnaire error, and a non-null
 * result wins whatever the error type; only then does it branch on the type. BFF errors are
 * matched on their exact code against the companion constants, and non-BFF errors by
 * case-insensitive text checks on code, message and body. Unidentified errors stay unmapped, and
 * decoding failures are swallowed into null so the next rule is tried.
 */
package com.fenretia.wallet.crypto.data.network.error

import app.apierror.ApiError
import app.apierror.ApiErrorHandler
import com.fenretia.wallet.crypto.data.network.model.QuestionnaireErrorResponse
import com.fenretia.wallet.crypto.data.network.model.regulatory.response.ItalyInvalidDocumentsErrorResponse
import com.squareup.moshi.Moshi

class CryptoErrorTranslator(
    private val moshi: Moshi,
) : ApiErrorHandler<CryptoDataException> {
    private fun parseQuestionnaireError(
        errorBody: String,
        moshi: Moshi,
    ): CryptoDataException? {
        // Malformed or unrelated JSON makes Moshi throw; catching it returns null, so
        // handleApiError falls through to the type-specific mapping.
        return try {
            val response = moshi.adapter(QuestionnaireErrorResponse::class.java).fromJson(errorBody)
            if (response != null) {
                CryptoDataException.QuestionnaireInvalidField(response)
            } else {
                null
            }
        } catch (_: Exception) {
            null
        }
    }

    private fun mapErrorCode(errorCode: String?): CryptoDataException? {
        return when (errorCode) {
            CRYPTO_CO_USER_NOT_PERMITTED_TO_WITHDRAW -> CryptoDataException.UserNotPermittedToWithdraw
            LIMIT_ORDER_LIMIT_REACHED -> CryptoDataException.TriggersLimitReached
            LIMIT_ORDER_FIAT_AMOUNT_BELOW_MINIMUM -> CryptoDataException.LimitOrderFiatAmountBelowMinimum
            LIMIT_ORDER_FIAT_AMOUNT_ABOVE_MAXIMUM -> CryptoDataException.LimitOrderFiatAmountAboveMaximum
            RECURRING_BUY_DUPLICATE_ERROR_CODE -> CryptoDataException.RecurringBuyDuplicate
            // Five distinct codes collapse into one generic failure; only the duplicate code keeps
            // its own case.
            RECURRING_BUY_FIRST_BUY_ERROR_CODE,
            RECURRING_BUY_PARAMETERS_ERROR_CODE,
            RECURRING_BUY_OPERATION_NOT_ALLOWED_ERROR_CODE,
            RECURRING_BUY_NO_CRYPTO_ACCOUNT_ERROR_CODE,
            RECURRING_BUY_INTERNAL_ERROR_CODE,
            -> CryptoDataException.RecurringBuyCreateFailure
            else -> null
        }
    }

    private fun parseItalyInvalidDocuments(apiError: ApiError.NonBffApiError): CryptoDataException.ItalyInvalidDocumentValue? =
        try {
            val response =
                moshi.adapter(ItalyInvalidDocumentsErrorResponse::class.java)
                    .fromJson(apiError.errorBody)
            if (response != null) {
                CryptoDataException.ItalyInvalidDocumentValue(response)
            } else {
                null
            }
        } catch (_: Exception) {
            null
        }

    /**
     * Checks run in order and the first match wins, so an error whose code is "Invalid document
     * value" yields TaxIdInvalidDocumentValue even if its body also mentions documents.
     */
    private fun mapApiError(apiError: ApiError.NonBffApiError): CryptoDataException? =
        when {
            "Invalid document value".equals(apiError.code, true) -> {
                CryptoDataException.TaxIdInvalidDocumentValue
            }

            apiError.message.contains("below the minimal amount", true) -> {
                CryptoDataException.ExchangeFundsBelowMinimum
            }

            // A body that mentions documents but does not decode still yields null rather than
            // another case.
            apiError.errorBody.contains("documents", true) -> {
                parseItalyInvalidDocuments(apiError)
            }

            else -> null
        }

    override fun handleApiError(
        httpStatus: Int,
        apiError: ApiError,
    ): CryptoDataException? {
        // The elvis operator means the type-based branch runs only when the questionnaire decode
        // gave null.
        return parseQuestionnaireError(apiError.errorBody, moshi)
            ?: when (apiError) {
                is ApiError.BffApiError -> mapErrorCode(apiError.code)
                is ApiError.NonBffApiError -> mapApiError(apiError)
                is ApiError.UnidentifiedApiError -> null
            }
    }

    /**
     * mapErrorCode compares codes against these with exact equality; a code that matches none of
     * them maps to null.
     */
    companion object {
        private const val CRYPTO_CO_USER_NOT_PERMITTED_TO_WITHDRAW = "CO_1038"
        private const val LIMIT_ORDER_FIAT_AMOUNT_BELOW_MINIMUM = "CW_1027"
        private const val LIMIT_ORDER_FIAT_AMOUNT_ABOVE_MAXIMUM = "CW_1028"
        private const val LIMIT_ORDER_LIMIT_REACHED = "CW_1022"
        private const val RECURRING_BUY_FIRST_BUY_ERROR_CODE = "CW_1032"
        private const val RECURRING_BUY_DUPLICATE_ERROR_CODE = "CW_1036"
        private const val RECURRING_BUY_PARAMETERS_ERROR_CODE = "CW_1035"
        private const val RECURRING_BUY_OPERATION_NOT_ALLOWED_ERROR_CODE = "CW_1033"
        private const val RECURRING_BUY_NO_CRYPTO_ACCOUNT_ERROR_CODE = "CW_1034"
        private const val RECURRING_BUY_INTERNAL_ERROR_CODE = "CW_1049"
    }
}
