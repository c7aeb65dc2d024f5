/*
 * Reads the parcelled ObroViaResult from a result intent and converts it to an ObroViaOutcome; the
 * result code is ignored, so the outcome depends only on the extra.
 */
package signup

import android.content.Intent
import androidx.core.content.IntentCompat
import app.factory.ActivityResultParser

class ObroViaResultParser : ActivityResultParser<ObroViaOutcome> {
    override fun parse(resultCode: Int, intent: Intent?): ObroViaOutcome {
        val error = intent?.let {
            IntentCompat.getParcelableExtra(
                it,
                "EXTRA_UNIFIED_SIGN_UP_RESULT",
                ObroViaResult::class.java
            )
        }

        return when (error) {
            ObroViaResult.Canceled -> ObroViaOutcome.Canceled
            ObroViaResult.Failure.UnableToInitialize -> ObroViaOutcome.Error.UnableToInitialize
            ObroViaResult.GoToLogin -> ObroViaOutcome.GoToLogin
            is ObroViaResult.Success -> ObroViaOutcome.Success(error.accountCreatedData)

            // Reached when the intent is null or the extra is absent, because getParcelableExtra
            // returns null in that case.
            null -> ObroViaOutcome.Error.UnableToGetResultExtra
        }
    }
}
