/*
 * Turns an activity result into a PhoneNumberResult. RESULT_OK gives Success with the
 * EXTRA_PHONE_NUMBER string, RESULT_CANCELED gives Cancelled, and any other code gives Failed.
 */
package app.prepaid.input

import android.app.Activity
import android.content.Intent
import activityresult.ActivityResultMapper

class ActivityResultParser : ActivityResultMapper<PhoneNumberResult> {

    override fun parseResult(resultCode: Int, data: Intent?): PhoneNumberResult = when {
        resultCode == Activity.RESULT_OK -> {
            val extractedPhoneNumber = extractPhoneNumber(data)
            PhoneNumberResult.Success(extractedPhoneNumber)
        }
        resultCode == Activity.RESULT_CANCELED -> {
            PhoneNumberResult.Cancelled
        }
        else -> {
            PhoneNumberResult.Failed
        }
    }

    /**
     * On an OK result, a null intent or a missing extra throws IllegalStateException.
     */
    private fun extractPhoneNumber(data: Intent?): String = data
        ?.getStringExtra("EXTRA_PHONE_NUMBER")
        ?: throw IllegalStateException("Missing phone number")
}
