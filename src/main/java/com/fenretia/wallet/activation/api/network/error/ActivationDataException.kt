/*
 * Defines the closed set of activation failures that ActivationErrorTranslator builds from API
 * error responses. Extending Throwable lets each one be thrown or carried as a failure, and
 * because the class is sealed, callers can match every case with `when`. Objects stand for errors
 * identified by a code alone, while the data classes carry the raw error body or a parsed
 * response. Each toString override returns a short fixed label, with the body appended where one
 * is held.
 */
package com.fenretia.wallet.activation.api.network.error

import androidx.annotation.Keep
import com.fenretia.wallet.activation.api.model.DynamicSuppressAccountErrorResponse

@Keep
sealed class ActivationDataException : Throwable() {
    data object EmailAlreadyExistsError : ActivationDataException() {
        override fun toString(): String = "EmailAlreadyExists"
    }

    data object PasswordSameAsEmailError : ActivationDataException() {
        override fun toString(): String = "PasswordSameAsEmail"
    }

    data object BlacklistPinError : ActivationDataException() {
        override fun toString(): String = "BlacklistPin"
    }

    data object MultipleAccountsLockedError : ActivationDataException() {
        override fun toString(): String = "MultipleAccountsLocked"
    }

    data object TokenExpectedError : ActivationDataException() {
        override fun toString(): String = "TokenExpected"
    }

    /**
     * The body is private, so callers see it only through toString, but data class equality still
     * compares it, so two instances with different bodies are unequal.
     */
    data class TokenNotFoundError(private val errorBody: String) : ActivationDataException() {
        override fun toString(): String = "TokenNotFound(errorBody=$errorBody)"
    }

    data class ResendMaxAccountExceededError(private val errorBody: String) : ActivationDataException() {
        override fun toString(): String = "ResendMaxAccountExceeded(errorBody=$errorBody)"
    }

    data class PushNotificationsNotRespondingError(private val errorBody: String) : ActivationDataException() {
        override fun toString(): String = "PushNotificationsNotResponding(errorBody=$errorBody)"
    }

    data object SuppressAccountDynamicGeneralError : ActivationDataException() {
        override fun toString(): String = "SuppressAccountDynamicGeneralError"
    }

    /**
     * Keeps the default data class toString, which prints the parsed response rather than a fixed
     * label.
     */
    data class SuppressAccountDynamicError(
        val dynamicSuppressError: DynamicSuppressAccountErrorResponse
    ) : ActivationDataException()

    data object InvalidFirstNameError : ActivationDataException() {
        override fun toString(): String = "InvalidParameterFirstName"
    }

    data object InvalidLastNameError : ActivationDataException() {
        override fun toString(): String = "InvalidParameterLastName"
    }
}
