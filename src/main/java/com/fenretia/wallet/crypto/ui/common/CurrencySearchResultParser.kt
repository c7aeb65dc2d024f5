/*
 * Turns the search screen's result into the chosen Currency. Only RESULT_OK with a non-null intent
 * reads the parcelable under "extra_item", which is itself null if absent; any other result, such
 * as a cancel, gives null.
 */
package com.fenretia.wallet.crypto.ui.common

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent
import androidx.core.content.IntentCompat
import com.fenretia.wallet.commons.api.model.Currency

/**
 * Parses the currency chosen in [CryptoCurrencySearchActivity].
 */
class CurrencySearchResultParser : ActivityResultMapper<Currency?> {

    override fun parseResult(resultCode: Int, intent: Intent?): Currency? {
        return if (resultCode == Activity.RESULT_OK && intent != null)
            IntentCompat.getParcelableExtra(intent, "extra_item", Currency::class.java)
        else null
    }
}
