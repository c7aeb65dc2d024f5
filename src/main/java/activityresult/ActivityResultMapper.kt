/*
 * Turns an activity's result code and optional intent into one typed value.
 */
package activityresult

import android.content.Intent

interface ActivityResultMapper<out T> {

    fun parseResult(resultCode: Int, intent: Intent?): T

}
