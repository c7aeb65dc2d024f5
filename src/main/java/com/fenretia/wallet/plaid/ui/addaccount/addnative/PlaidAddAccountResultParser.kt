/*
 * Turns an activity result code and its Intent extras into a PlaidAddAccountResult, and its
 * companion functions build the key–value pairs that the sending side puts into that Intent. Both
 * directions share the EXTRA_ keys, so a key changed in one place must still match the other. When
 * a needed extra or the Intent itself is absent, the private getters throw IllegalStateException
 * through error().
 */
package com.fenretia.wallet.plaid.ui.addaccount.addnative

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent
import androidx.annotation.VisibleForTesting
import androidx.core.content.IntentCompat
import com.pelleza.link.result.LinkExit
import com.pelleza.link.result.LinkSuccessMetadata

class PlaidAddAccountResultParser : ActivityResultMapper<PlaidAddAccountResult> {

    /**
     * Any result code other than RESULT_OK and 1234, including RESULT_CANCELED, maps to Cancelled
     * without reading the Intent, so a null Intent is accepted there.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) =
        when (resultCode) {
            Activity.RESULT_OK -> {
                // Arguments are read in the order token, metadata, session id, so when several
                // extras are missing, the public-token message is the one thrown.
                PlaidAddAccountResult.Success(getPublicTokenFromIntent(intent), getMetadataFromIntent(intent), getSessionIdFromIntent(intent))
            }
            // result code of a Plaid Link exit
            1234 -> {
                PlaidAddAccountResult.Exit(getSessionIdFromIntent(intent), getExitFromIntent(intent))
            }
            else ->
                PlaidAddAccountResult.Cancelled
        }

    private fun getExitFromIntent(intent: Intent?) =
        intent?.let { IntentCompat.getParcelableExtra(it, EXTRA_PLAID_EXIT, LinkExit::class.java) }
            ?: error("Missing Plaid Exit Link!")

    private fun getMetadataFromIntent(intent: Intent?) =
        intent?.let { IntentCompat.getParcelableExtra(it, EXTRA_PLAID_ADD_ACCOUNT_METADATA, LinkSuccessMetadata::class.java) }
            ?: error("Missing metadata from Plaid Link!")

    private fun getPublicTokenFromIntent(intent: Intent?) = intent?.getStringExtra(EXTRA_PLAID_ADD_ACCOUNT_PUBLIC_TOKEN)
        ?: error("Missing public token from Plaid Link!")

    private fun getSessionIdFromIntent(intent: Intent?) = intent?.getStringExtra(EXTRA_PLAID_SESSION_ID)
        ?: error("Missing Plaid session id!")

    companion object {
        @VisibleForTesting
        const val EXTRA_PLAID_ADD_ACCOUNT_METADATA = "EXTRA_PLAID_ADD_ACCOUNT_METADATA"

        @VisibleForTesting
        const val EXTRA_PLAID_ADD_ACCOUNT_PUBLIC_TOKEN = "EXTRA_PLAID_ADD_ACCOUNT_PUBLIC_TOKEN"

        @VisibleForTesting
        const val EXTRA_PLAID_EXIT = "EXTRA_PLAID_ERROR"

        @VisibleForTesting
        const val EXTRA_PLAID_SESSION_ID = "EXTRA_PLAID_SESSION_ID"

        // Produces the extras that parseResult reads for RESULT_OK; sessionId goes under the same
        // key that packageExitResult uses, so both outcomes yield a session id.
        fun packageResult(plaidPublicToken: String, plaidMetadata: LinkSuccessMetadata, sessionId: String): Array<Pair<String, Any>> =
            arrayOf(
                // result of Plaid Link SDK
                EXTRA_PLAID_ADD_ACCOUNT_PUBLIC_TOKEN to plaidPublicToken,
                // result of Plaid Link SDK
                EXTRA_PLAID_ADD_ACCOUNT_METADATA to plaidMetadata,
                EXTRA_PLAID_SESSION_ID to sessionId
            )

        fun packageExitResult(sessionId: String, exit: LinkExit): Array<Pair<String, Any>> = arrayOf(
            EXTRA_PLAID_SESSION_ID to sessionId,
            EXTRA_PLAID_EXIT to exit
        )
    }
}
