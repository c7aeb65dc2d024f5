/*
 * Maps the result of SendMoneyCurrencyActivity to a RecipientCurrencyResult, reading the currency
 * that its onCurrencySelected stores under EXTRA_RECIPIENT_CURRENCY.
 */
package com.fenretia.wallet.p2p.ui.currency

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent
import androidx.core.content.IntentCompat
import com.fenretia.wallet.commons.api.model.Currency

class RecipientCurrencyResultParser : ActivityResultMapper<RecipientCurrencyResult> {

    override fun parseResult(resultCode: Int, intent: Intent?) =
        when (resultCode) {
            Activity.RESULT_OK -> RecipientCurrencyResult.Success(readCurrencyExtra(intent))
            Activity.RESULT_CANCELED -> RecipientCurrencyResult.Canceled
            else -> RecipientCurrencyResult.Failed
        }

    private fun readCurrencyExtra(intent: Intent?): Currency {
        // An OK result without an intent, or without the currency extra, throws
        // IllegalStateException instead of returning Failed, so an OK result must always carry the
        // extra.
        return intent?.let {
            IntentCompat.getParcelableExtra(
                it,
                SendMoneyCurrencyActivity.EXTRA_RECIPIENT_CURRENCY,
                Currency::class.java
            )
        } ?: throw IllegalStateException("Missing currency extra")
    }
}
