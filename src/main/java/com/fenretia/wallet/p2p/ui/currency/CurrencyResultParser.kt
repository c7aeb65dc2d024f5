/*
 * Reads the Currency parcelable stored under "extra_item" from an OK result. Any other code, a
 * null intent or a missing extra all give null, so callers cannot tell a cancel from a failure.
 */
package com.fenretia.wallet.p2p.ui.currency

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent
import androidx.core.content.IntentCompat
import com.fenretia.wallet.commons.api.model.Currency

class CurrencyResultParser : ActivityResultMapper<Currency?> {

    override fun parseResult(resultCode: Int, intent: Intent?): Currency? {
        return when (resultCode) {
            Activity.RESULT_OK -> intent?.let {
                IntentCompat.getParcelableExtra(it, "extra_item", Currency::class.java)
            }
            else -> null
        }
    }
}
