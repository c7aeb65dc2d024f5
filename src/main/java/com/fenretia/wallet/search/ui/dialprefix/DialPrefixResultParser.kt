/*
 * Decodes the dial prefix search screen's activity result into a DialPrefixResult. RESULT_OK
 * yields Success carrying only the dialPrefix field of the returned item. RESULT_CANCELED yields
 * Canceled, and any other code yields Error.
 */
package com.fenretia.wallet.search.ui.dialprefix

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent
import androidx.core.content.IntentCompat
import country.DialPrefix
import country.DialPrefixResult

class DialPrefixResultParser : ActivityResultMapper<DialPrefixResult> {

    override fun parseResult(resultCode: Int, intent: Intent?): DialPrefixResult {
        return when (resultCode) {
            Activity.RESULT_OK -> DialPrefixResult.Success(getDialPrefixExtra(intent).dialPrefix)
            Activity.RESULT_CANCELED -> DialPrefixResult.Canceled
            else -> DialPrefixResult.Error
        }
    }

    // region Internal logic
    private fun getDialPrefixExtra(intent: Intent?): DialPrefix {
        // A null intent or a missing "extra_item" extra throws IllegalStateException instead of
        // producing Error.
        return intent?.let { IntentCompat.getParcelableExtra(it, "extra_item", DialPrefix::class.java) }
            ?: error("Missing dial prefix")
    }

    companion object
}
