/*
 * Turns the result of the currency search screen into the picked Currency, read from "extra_item".
 */
package com.fenretia.wallet.helpcenter.ui.search

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent
import androidx.core.content.IntentCompat
import com.fenretia.wallet.commons.api.model.Currency

internal class CurrencyResultParser : ActivityResultMapper<Currency?> {
    override fun parseResult(resultCode: Int, result: Intent?): Currency? {
        // A result other than RESULT_OK, a null intent or a missing extra all give null.
        return if (resultCode == Activity.RESULT_OK && result != null)
            IntentCompat.getParcelableExtra(result, "extra_item", Currency::class.java)
        else
            null
    }
}
