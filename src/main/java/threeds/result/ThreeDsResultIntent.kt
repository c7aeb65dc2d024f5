/*
 * Packs a 3-D Secure challenge result into an Intent for returning from an activity. It always
 * adds the result code, then adds either the authentication ID or the error.
 */
package threeds.result

import android.app.Activity
import android.content.Intent
import com.fenretia.wallet.threeds.ui.challenge.model.ThreeDsChallengeResult

fun ThreeDsChallengeResult.toIntent(): Intent {
    val result = Intent()
        .putExtra("com.fenretia.wallet.threeds.EXTRA_RESULT_CODE", resultCode)
    // Only RESULT_OK adds the authentication ID; any other code, such as RESULT_CANCELED, adds the
    // error extra instead.
    return if (resultCode == Activity.RESULT_OK) {
        result.putExtra("com.fenretia.wallet.threeds.EXTRA_AUTHENTICATION_ID", authenticationId)
    } else {
        result.putExtra("com.fenretia.wallet.threeds.EXTRA_AUTHENTICATION_ERROR", error)
    }
}
