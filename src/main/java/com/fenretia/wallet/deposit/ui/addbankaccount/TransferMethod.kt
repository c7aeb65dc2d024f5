/*
 * Maps the country picker activity's result to a NoticeAccent: RESULT_OK becomes Success, with the
 * Country read from the "extra_item" parcelable extra, RESULT_CANCELED becomes Cancelled, and any
 * other code becomes Failed.
 */
package com.fenretia.wallet.deposit.ui.addbankaccount

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent
import androidx.core.content.IntentCompat
import com.fenretia.wallet.commons.api.model.Country

class TransferMethod : ActivityResultMapper<NoticeAccent> {
    override fun parseResult(resultCode: Int, intent: Intent?): NoticeAccent {
        return when (resultCode) {
            Activity.RESULT_OK -> NoticeAccent.Success(parseCountry(intent))
            Activity.RESULT_CANCELED -> NoticeAccent.Cancelled
            else -> NoticeAccent.Failed
        }
    }

    /**
     * checkNotNull throws IllegalStateException when the intent or the extra is absent, so a
     * RESULT_OK without a country fails at once.
     */
    private fun parseCountry(intent: Intent?): Country = checkNotNull(
        intent?.let { IntentCompat.getParcelableExtra(it, "extra_item", Country::class.java) },
    ) { "Missing country extra" }
}
