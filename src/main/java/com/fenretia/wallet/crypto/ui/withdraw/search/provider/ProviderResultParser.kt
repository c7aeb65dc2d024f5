/*
 * Maps the provider search result to a ProviderResult that is never null. A RESULT_OK intent
 * carrying "extra_item" gives that value, while a cancel, a missing intent or a missing extra all
 * give ProviderResult.None.
 */
package com.fenretia.wallet.crypto.ui.withdraw.search.provider

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent
import androidx.core.content.IntentCompat
import provider.details.ProviderResult

class ProviderResultParser : ActivityResultMapper<ProviderResult> {

    override fun parseResult(resultCode: Int, intent: Intent?): ProviderResult =
        if (resultCode == Activity.RESULT_OK && intent != null) {
            IntentCompat.getParcelableExtra(intent, "extra_item", ProviderResult::class.java)
                ?: ProviderResult.None
        } else {
            ProviderResult.None
        }
}
