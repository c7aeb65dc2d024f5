/*
 * Lists the sign-up results that ObroViaResultParser recognises; each one maps directly onto one
 * ObroViaOutcome, and the parser's exhaustive when needs a new branch for any new subclass.
 */
package signup

import android.os.Parcelable
import androidx.annotation.Keep
import app.account.AccountCreatedData
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel as the EXTRA_UNIFIED_SIGN_UP_RESULT extra read by
 * ObroViaResultParser.
 */
sealed class ObroViaResult : Parcelable {
    @Parcelize
    data class Success(val accountCreatedData: AccountCreatedData) : ObroViaResult()

    @Parcelize
    @Keep
    data object GoToLogin : ObroViaResult()

    @Parcelize
    data object Canceled : ObroViaResult()

    sealed class Failure : ObroViaResult() {
        @Parcelize
        @Keep
        data object UnableToInitialize : Failure()
    }
}
