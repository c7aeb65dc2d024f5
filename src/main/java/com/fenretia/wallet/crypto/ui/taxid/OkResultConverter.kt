/*
 * Turns an activity result into true only when its code is RESULT_OK, ignoring the returned
 * intent.
 */
package com.fenretia.wallet.crypto.ui.taxid

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent

class OkResultConverter : ActivityResultMapper<Boolean> {
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return resultCode == Activity.RESULT_OK
    }
}
