/*
 * Lists the failures AccountStatusErrorTranslator derives from a 401 response whose body parses as
 * an AccountStatus. Most are objects named after a single condition, while the dynamic and SCA
 * cases keep the AccountStatus so callers can read its details.
 */
package com.fenretia.wallet.activation.data.network.error

import androidx.annotation.Keep
import com.fenretia.wallet.networking.model.AccountStatus

@Keep
sealed class AccountStatusDataException : Throwable() {
    /**
     * The translator picks this whenever hasDynamicDescriptor is true, ahead of every other check,
     * and keeps the whole status.
     */
    data class UnauthorizedDynamicError(val accountStatus: AccountStatus) : AccountStatusDataException()

    data object UnauthorizedMultipleAccountsError : AccountStatusDataException() {
        override fun toString(): String = "UnauthorizedMultipleAccounts"
    }

    data object UnauthorizedMaxAttemptsError : AccountStatusDataException() {
        override fun toString(): String = "UnauthorizedMaxAttempts"
    }

    data object UnauthorizedUnknownChallengeError : AccountStatusDataException() {
        override fun toString(): String = "UnauthorizedUnknownChallenge"
    }

    data object UnauthorizedDeviceFailureError : AccountStatusDataException() {
        override fun toString(): String = "UnauthorizedDeviceFailure"
    }

    data object UnauthorizedWrongUsernameError : AccountStatusDataException() {
        override fun toString(): String = "UnauthorizedWrongUsername"
    }

    data object UnauthorizedWrongPasswordError : AccountStatusDataException() {
        override fun toString(): String = "UnauthorizedWrongPassword"
    }

    data object UnauthorizedCaptchaChallengeError : AccountStatusDataException() {
        override fun toString(): String = "UnauthorizedCaptchaChallenge"
    }

    /**
     * The status is declared nullable, though the translator always passes the non-null status it
     * matched; toString includes it.
     */
    data class UnauthorizedScaChallengeError(val accountStatus: AccountStatus?) : AccountStatusDataException() {
        override fun toString(): String = "UnauthorizedScaChallenge(accountStatus=$accountStatus)"
    }
}
