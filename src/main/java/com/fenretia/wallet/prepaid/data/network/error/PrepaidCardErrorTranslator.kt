/*
 * Maps API errors from prepaid card calls to PrepaidCardDataException values, using error codes
 * and JSON error bodies. handleApiError sends each ApiError kind down its own path: coded non-BFF
 * errors are matched case-insensitively, and BFF codes go straight to an exact-match table.
 * Unmatched non-BFF codes fall through to that same table, so either path can yield card-field
 * activation errors. Bodies are parsed with Moshi, and no parse exception is caught here.
 */
package com.fenretia.wallet.prepaid.data.network.error

import app.apierror.ApiError
import app.apierror.ApiError.BffApiError
import app.apierror.ApiError.NonBffApiError
import app.apierror.ApiError.UnidentifiedApiError
import app.apierror.ApiErrorHandler
import app.cards3.ErrorRecovery
import com.fenretia.wallet.prepaid.data.network.converter.PrepaidCardErrorJsonConverter
import com.fenretia.wallet.prepaid.data.network.error.PrepaidCardDataException.ActivationIncorrect
import com.fenretia.wallet.prepaid.data.network.error.PrepaidCardDataException.CardDoesNotBelongToCustomer
import com.fenretia.wallet.prepaid.data.network.error.PrepaidCardDataException.CoverApplicationFee
import com.fenretia.wallet.prepaid.data.network.error.PrepaidCardDataException.CreateSessionException
import com.fenretia.wallet.prepaid.data.network.error.PrepaidCardDataException.CustomersEligibility
import com.fenretia.wallet.prepaid.data.network.error.PrepaidCardDataException.InvalidCardChallengeInput
import com.fenretia.wallet.prepaid.data.network.error.PrepaidCardDataException.InvalidPin
import com.fenretia.wallet.prepaid.data.network.error.PrepaidCardDataException.MissingRequiredParameter
import com.fenretia.wallet.prepaid.data.network.error.PrepaidCardDataException.ReachedMaxAllowedActivationAttempts
import com.fenretia.wallet.prepaid.data.network.error.PrepaidCardDataException.ReachedMaxAllowedCardChallengeAttempts
import com.fenretia.wallet.prepaid.data.network.error.PrepaidCardDataException.ReachedMaxAllowedPinRetrievalAttempts
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardErrorResponse
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCreateSessionException
import com.squareup.moshi.Moshi

/**
 * The Moshi instance is shared by both parsers; parseCreateSessionError derives a new builder from
 * it on each call, so the injected instance is never changed.
 */
internal class PrepaidCardErrorTranslator(
    private val moshi: Moshi,
) : ApiErrorHandler<PrepaidCardDataException> {

    /**
     * Returns null when no mapping applies, which includes every UnidentifiedApiError. httpStatus
     * plays no part in choosing the result.
     */
    override fun handleApiError(
        httpStatus: Int,
        apiError: ApiError,
    ): PrepaidCardDataException? {
        return when (apiError) {
            is NonBffApiError -> {
                translateCodedApiError(apiError)
            }
            is BffApiError -> {
                translateErrorCode(apiError.code, apiError.errorBody)
            }
            is UnidentifiedApiError -> null
        }
    }

    /**
     * Every check here uses equals with ignoreCase, so "invalid_pin" and "INVALID_PIN" both match.
     * Branches are tried in order, and the first match wins.
     */
    private fun translateCodedApiError(apiError: NonBffApiError): PrepaidCardDataException? {
        return when {
            CARD_DOES_NOT_BELONG_TO_CUSTOMER.equals(apiError.error, ignoreCase = true) -> {
                CardDoesNotBelongToCustomer
            }
            REACHED_MAX_ALLOWED_PIN_RETRIEVAL_ATTEMPTS.equals(apiError.error, ignoreCase = true) -> {
                ReachedMaxAllowedPinRetrievalAttempts
            }
            MISSING_REQUIRED_PARAMETER.equals(apiError.error, ignoreCase = true) -> {
                MissingRequiredParameter
            }
            CUSTOMERS_ELIGIBILITY_ERROR.equals(apiError.error, ignoreCase = true) -> {
                CustomersEligibility
            }
            COVER_APPLICATION_FEE.equals(apiError.error, ignoreCase = true) -> {
                CoverApplicationFee
            }
            INVALID_PIN.equals(apiError.error, ignoreCase = true) -> {
                InvalidPin(apiError.errorBody)
            }
            REACHED_MAX_ALLOWED_ACTIVATION_ATTEMPTS.equals(apiError.error, ignoreCase = true) -> {
                ReachedMaxAllowedActivationAttempts
            }
            INVALID_CARD_CHALLENGE_INPUT.equals(apiError.error, ignoreCase = true) -> {
                // The attempts value is read from the JSON body, not taken as the raw body text.
                InvalidCardChallengeInput(extractErrorMessage(apiError.errorBody))
            }
            REACHED_MAX_ALLOWED_CARD_CHALLENGE_ATTEMPTS.equals(apiError.error, ignoreCase = true) -> {
                ReachedMaxAllowedCardChallengeAttempts
            }
            CREATE_SESSION_EXCEPTION.equals(apiError.error, ignoreCase = true) -> {
                parseCreateSessionError(apiError.errorBody)
            }
            else -> translateErrorCode(apiError.error, apiError.errorBody)
        }
    }

    /**
     * The when uses exact, case-sensitive string equality, so "invalid_pin" reaches else and
     * returns null. A null errorCode also returns null.
     */
    private fun translateErrorCode(errorCode: String?, errorBody: String): PrepaidCardDataException? {
        return when (errorCode) {
            REACHED_MAX_ALLOWED_PIN_RETRIEVAL_ATTEMPTS -> {
                ReachedMaxAllowedPinRetrievalAttempts
            }
            INVALID_PIN -> {
                InvalidPin(extractErrorMessage(errorBody))
            }
            REACHED_MAX_ALLOWED_ACTIVATION_ATTEMPTS -> {
                ReachedMaxAllowedActivationAttempts
            }
            INVALID_CARD_CHALLENGE_INPUT -> {
                InvalidCardChallengeInput(extractErrorMessage(errorBody))
            }
            REACHED_MAX_ALLOWED_CARD_CHALLENGE_ATTEMPTS -> {
                ReachedMaxAllowedCardChallengeAttempts
            }
            // The six lowercase card-field names give a single ActivationIncorrect. For example, a
            // code of "cvv" or "pan" yields ActivationIncorrect holding the extracted attempts
            // text.
            EXPIRE_YEAR, DATE_OF_BIRTH, EXPIRE_MONTH, CVV, PAN, LAST_FOUR_DIGITS -> {
                ActivationIncorrect(extractErrorMessage(errorBody))
            }
            CREATE_SESSION_EXCEPTION -> {
                parseCreateSessionError(errorBody)
            }
            else -> null
        }
    }

    /**
     * PrepaidCardErrorJsonConverter is registered only for this adapter, so other parsing is
     * unaffected. A null parse result or missing details becomes an empty reason list and
     * ErrorRecovery.UNKNOWN, so this always returns a CreateSessionException. Malformed JSON
     * throws from fromJson to the caller.
     */
    private fun parseCreateSessionError(errorBody: String): PrepaidCardDataException {
        val parsedData = moshi.newBuilder()
            .add(PrepaidCardErrorJsonConverter)
            .build()
            .adapter(PrepaidCreateSessionException::class.java)
            .fromJson(errorBody)

        val failureReasons = parsedData?.details?.failureReasons ?: emptyList()
        val buttonType = parsedData?.details?.buttonType ?: ErrorRecovery.UNKNOWN
        return CreateSessionException(
            failureReasons = failureReasons,
            buttonType = buttonType
        )
    }

    /**
     * Takes only the first attempts entry. For example, a parsed attempts list of ["2", "1"] gives
     * "2". A null response, a null error, a null list or an empty list all give "".
     */
    private fun extractErrorMessage(errorBody: String): String {
        return moshi.adapter(PrepaidCardErrorResponse::class.java).fromJson(errorBody)?.error?.attempts?.firstOrNull().orEmpty()
    }

    /**
     * Uppercase values are error codes, and the camelCase values are card-field names matched only
     * in translateErrorCode.
     */
    companion object {
        const val CARD_DOES_NOT_BELONG_TO_CUSTOMER = "CARD_DOES_NOT_BELONG_TO_CUSTOMER"
        const val REACHED_MAX_ALLOWED_PIN_RETRIEVAL_ATTEMPTS = "REACHED_MAX_ALLOWED_PIN_RETRIEVAL_ATTEMPTS"
        const val MISSING_REQUIRED_PARAMETER = "MISSING_REQUIRED_PARAMETER"
        const val CUSTOMERS_ELIGIBILITY_ERROR = "CUSTOMERS_ELIGIBILITY_ERROR"
        const val COVER_APPLICATION_FEE = "COVER_APPLICATION_FEE"
        const val INVALID_PIN = "INVALID_PIN"
        const val REACHED_MAX_ALLOWED_ACTIVATION_ATTEMPTS = "REACHED_MAX_ALLOWED_ACTIVATION_ATTEMPTS"
        const val EXPIRE_YEAR = "expireYear"
        const val DATE_OF_BIRTH = "dateOfBirth"
        const val EXPIRE_MONTH = "expireMonth"
        const val CVV = "cvv"
        const val PAN = "pan"
        const val LAST_FOUR_DIGITS = "lastFourDigits"
        const val INVALID_CARD_CHALLENGE_INPUT = "INVALID_CARD_CHALLENGE_INPUT"
        const val REACHED_MAX_ALLOWED_CARD_CHALLENGE_ATTEMPTS = "REACHED_MAX_ALLOWED_CARD_CHALLENGE_ATTEMPTS"
        const val CREATE_SESSION_EXCEPTION = "CREATE_SESSION_EXCEPTION"
    }
}
