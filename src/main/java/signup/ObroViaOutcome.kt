package signup

import app.account.AccountCreatedData

/**
 * Caller-facing mirror of ObroViaResult, adding UnableToGetResultExtra for when no result
 * arrives.
 */
sealed class ObroViaOutcome {
    data class Success(val accountCreatedData: AccountCreatedData) : ObroViaOutcome()
    data object GoToLogin : ObroViaOutcome()
    data object Canceled : ObroViaOutcome()

    sealed class Error : ObroViaOutcome() {
        data object UnableToInitialize : Error()
        data object UnableToGetResultExtra : Error()
    }
}
