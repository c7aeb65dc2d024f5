/*
 * Closed set of SCA errors returned by ScaErrorTranslator. Each case is a singleton Throwable, so
 * it can be thrown and matched exhaustively with when, and @Keep stops code shrinking from
 * removing it.
 */
package com.fenretia.wallet.activation.data.network.error

import androidx.annotation.Keep

@Keep
sealed class ScaDataException : Throwable() {
    data object VerificationFailure: ScaDataException()


    data object ScaTransactionCannotSubmitAuthAttempt: ScaDataException()
    data object ScaTransactionTooManyAttempts: ScaDataException()
    data object ScaTransactionInvalidEventIdPair: ScaDataException()
    data object ScaTransactionPinDoesNotMatch: ScaDataException()

    data object WwlIncorrectPin: ScaDataException()
    data object TooManyAttemptsWwlPinCode: ScaDataException()
}
