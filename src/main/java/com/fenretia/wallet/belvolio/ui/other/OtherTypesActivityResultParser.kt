/*
 * Writes the chosen key into result extras and reads it back, so EXTRA_RESULT stays private to
 * this class.
 */
package com.fenretia.wallet.belvolio.ui.other

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent

class OtherTypesActivityResultParser : ActivityResultMapper<String?>
{
    /**
     * Yields null for any code other than RESULT_OK, when there is no Intent, or when the extra is
     * absent.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): String? =
            if (resultCode == Activity.RESULT_OK && intent != null)
                intent.getStringExtra(EXTRA_RESULT)
            else
                null

    companion object
    {
        fun packageResult(otherTypeKey: String): Array<Pair<String, Any>> = arrayOf(
                EXTRA_RESULT to otherTypeKey
        )

        private const val EXTRA_RESULT = "EXTRA_RESULT"
    }
}
