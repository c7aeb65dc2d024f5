/*
 * Maps a KYC activity's result code to KycActivityResult: RESULT_OK means in progress, 34 means
 * completed, 51 means failed, and RESULT_CANCELED or any other code means canceled.
 */
package taldavik

import activityresult.ActivityResultMapper
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult

class KycActivityResultMapper : ActivityResultMapper<KycActivityResult> {
    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): KycActivityResult = when (resultCode) {
        RESULT_OK -> KycActivityResult.InProgress
        RESULT_CANCELED -> KycActivityResult.Canceled
        // Custom result codes
        34 -> KycActivityResult.Completed
        // Any code not matched above, including unknown ones, falls through to Canceled below.
        51 -> KycActivityResult.Failed
        else -> KycActivityResult.Canceled
    }
}
