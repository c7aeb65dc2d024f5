/*
 * Turns the search screen's result into the chosen currency. It returns null unless the result
 * code is RESULT_OK and the intent is non-null, and it also returns null when that intent lacks
 * the extra_item parcelable.
 */
package com.fenretia.wallet.crypto.ui.withdraw.search.balance

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent
import androidx.core.content.IntentCompat
import app.evmebex.CryptoBalanceWithdrawCurrency

class CurrencyResultParser : ActivityResultMapper<CryptoBalanceWithdrawCurrency?> {
    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): CryptoBalanceWithdrawCurrency? = if (resultCode == Activity.RESULT_OK && intent != null) {
        IntentCompat.getParcelableExtra(intent, "extra_item", CryptoBalanceWithdrawCurrency::class.java)
    } else {
        null
    }
}
