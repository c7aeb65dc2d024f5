/*
 * Maps RESULT_OK to SUCCESS, RESULT_CANCELED to CANCELLED and any other code to ERROR, ignoring
 * the intent.
 */
package activityresult

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent

internal class ResultCodeParser : ActivityResultMapper<ResultStatus> {

    override fun parseResult(resultCode: Int, intent: Intent?): ResultStatus {
        return when (resultCode) {
            RESULT_OK -> ResultStatus.SUCCESS
            RESULT_CANCELED -> ResultStatus.CANCELLED
            else -> ResultStatus.ERROR
        }
    }
}
