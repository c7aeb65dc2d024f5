/*
 * Reports true only for RESULT_OK; every other code means not accepted, and the Intent is ignored.
 */
package com.fenretia.wallet.plaid.ui.peldara

import activityresult.ActivityResultMapper
import android.app.Activity.RESULT_OK
import android.content.Intent

@Suppress("MagicNumber")
class PeldaRaResultParser : ActivityResultMapper<Boolean> {
    override fun parseResult(resultCode: Int, data: Intent?): Boolean = resultCode == RESULT_OK
}
