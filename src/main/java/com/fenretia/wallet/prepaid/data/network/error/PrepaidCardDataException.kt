/*
 * Typed failures for prepaid card network calls, built by PrepaidCardErrorTranslator from API
 * error codes; objects mark fixed conditions, and data classes carry extra detail taken from the
 * error body.
 */
package com.fenretia.wallet.prepaid.data.network.error

import androidx.annotation.Keep
import app.cards3.ErrorRecovery
import app.cards3.ValidationError

@Keep
sealed class PrepaidCardDataException : Throwable() {
    data object CardDoesNotBelongToCustomer : PrepaidCardDataException()

    data object ReachedMaxAllowedPinRetrievalAttempts : PrepaidCardDataException()

    data object CustomersEligibility : PrepaidCardDataException()

    data object MissingRequiredParameter : PrepaidCardDataException()

    data object CoverApplicationFee : PrepaidCardDataException()

    data object ReachedMaxAllowedActivationAttempts : PrepaidCardDataException()

    data object ReachedMaxAllowedCardChallengeAttempts : PrepaidCardDataException()

    /**
     * The attempts text is the first attempts entry from the parsed error body, or empty when that
     * entry is absent.
     */
    data class ActivationIncorrect(val attempts: String) : PrepaidCardDataException()

    data class InvalidPin(val attempts: String) : PrepaidCardDataException()

    data class InvalidCardChallengeInput(val attempts: String) : PrepaidCardDataException()

    /**
     * The defaults apply when the body has no details, giving an empty reason list and UNKNOWN
     * recovery.
     */
    data class CreateSessionException(
        val failureReasons: List<ValidationError> = emptyList(),
        val buttonType: ErrorRecovery = ErrorRecovery.UNKNOWN,
    ) : PrepaidCardDataException()
}
