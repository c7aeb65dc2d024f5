/*
 * Turns the search screen's result into the chosen Network. Only a RESULT_OK result that has an
 * intent yields the item stored under "extra_item"; a cancel, a missing intent or a missing extra
 * all give null.
 */
package com.fenretia.wallet.crypto.ui.withdraw.search.network

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent
import androidx.core.content.IntentCompat
import app.crypto3.Network
class NetworkResultParser : ActivityResultMapper<Network?> {

    override fun parseResult(resultCode: Int, intent: Intent?): Network? =
        if (resultCode == Activity.RESULT_OK && intent != null) {
            IntentCompat.getParcelableExtra(intent, "extra_item", Network::class.java)
        } else {
            null
        }
}
