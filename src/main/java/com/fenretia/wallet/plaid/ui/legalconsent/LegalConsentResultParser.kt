/*
 * Turns an activity result into true only for RESULT_OK; any other code gives false, and the
 * returned intent is ignored.
 */
package com.fenretia.wallet.plaid.ui.legalconsent

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent

class LegalConsentResultParser : ActivityResultMapper<Boolean> {

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return resultCode == Activity.RESULT_OK
    }
}
