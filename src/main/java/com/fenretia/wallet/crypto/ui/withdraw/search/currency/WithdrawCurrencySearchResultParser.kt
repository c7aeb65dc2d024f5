/*
 * Turns the search screen's activity result into the chosen wallet account, read from the
 * "extra_item" Parcelable extra. Results that are not OK, that carry no Intent or that lack the
 * extra all give null.
 */
package com.fenretia.wallet.crypto.ui.withdraw.search.currency

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent
import androidx.core.content.IntentCompat
import wallet.model.WalletAccount

class WithdrawCurrencySearchResultParser : ActivityResultMapper<WalletAccount?> {
    override fun parseResult(resultCode: Int, intent: Intent?): WalletAccount? {
        if (resultCode == Activity.RESULT_OK && intent != null) {
            return IntentCompat.getParcelableExtra(intent, "extra_item", WalletAccount::class.java)
        }
        return null
    }
}
