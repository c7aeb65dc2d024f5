/*
 * Turns an activity result into true only for RESULT_OK, ignoring any returned Intent.
 */
package helpcenter.cases

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent

class ActivityResultBooleanMapper : ActivityResultMapper<Boolean> {
    override fun parseResult(resultCode: Int, data: Intent?): Boolean {
        return resultCode == Activity.RESULT_OK
    }
}
