/*
 * Maps the coin-network search screen's activity result to CryptoSearchResult. RESULT_OK becomes
 * Success, RESULT_CANCELED becomes Canceled, and any other code becomes Failure.
 */
package com.fenretia.wallet.crypto.ui.withdraw.search.cryptocurrency

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent
import androidx.core.content.IntentCompat

class WithdrawCoinNetworkActivityParser : ActivityResultMapper<CryptoSearchResult> {
    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): CryptoSearchResult = when (resultCode) {
        Activity.RESULT_OK -> CryptoSearchResult.Success(requireSearchResult(intent))
        Activity.RESULT_CANCELED -> CryptoSearchResult.Canceled
        else -> CryptoSearchResult.Failure
    }

    /**
     * Throws IllegalStateException through error when the intent is null or has no extra_item
     * parcelable. An OK result without a payload therefore throws instead of yielding Failure.
     */
    private fun requireSearchResult(
        intent: Intent?
    ): WithdrawCoinNetworkSearchResult = intent?.let {
        IntentCompat.getParcelableExtra(it, "extra_item", WithdrawCoinNetworkSearchResult::class.java)
    } ?: error("Missing withdrawCoinNetworkSearchResult extra")

    companion object
}
