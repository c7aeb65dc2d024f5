/*
 * Turns the currency picker's activity result into a CurrencySelectionResult. OK becomes Success
 * with the EvraRel read from the extra_item extra, cancel becomes Canceled, and any other code
 * becomes Failed.
 */
package com.fenretia.wallet.activation.ui.signup

import android.app.Activity
import android.content.Intent
import androidx.core.content.IntentCompat
import activityresult.ActivityResultMapper
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel

class CurrencySelectionResultParser : ActivityResultMapper<CurrencySelectionResult> {
    override fun parseResult(resultCode: Int, intent: Intent?): CurrencySelectionResult {
        return when (resultCode) {
            Activity.RESULT_OK -> CurrencySelectionResult.Success(parseCurrency(intent))
            Activity.RESULT_CANCELED -> CurrencySelectionResult.Canceled
            else -> CurrencySelectionResult.Failed
        }
    }

    /**
     * An OK result with a null intent, or with no parcelable under extra_item, throws
     * IllegalStateException instead of returning Failed.
     */
    private fun parseCurrency(intent: Intent?): EvraRel {
        return (intent?.let{
            IntentCompat.getParcelableExtra(it, "extra_item", EvraRel::class.java)
        }) ?: error("Missing currency extra")
    }
}
