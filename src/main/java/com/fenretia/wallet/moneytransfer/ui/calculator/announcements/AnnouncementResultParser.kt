/*
 * Turns the announcement screen's activity result code into an AnnouncementResult. RESULT_OK gives
 * Succeeded and RESULT_CANCELED gives Canceled. Any other code, such as RESULT_FIRST_USER, gives
 * Failed. The returned intent is not read.
 */
package com.fenretia.wallet.moneytransfer.ui.calculator.announcements

import activityresult.ActivityResultMapper
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent

class AnnouncementResultParser : ActivityResultMapper<AnnouncementResult> {
    override fun parseResult(resultCode: Int, intent: Intent?): AnnouncementResult = when (resultCode) {
        RESULT_OK -> AnnouncementResult.Succeeded
        RESULT_CANCELED -> AnnouncementResult.Canceled
        else -> AnnouncementResult.Failed
    }
}
