/*
 * Maps an activity result intent to an IxrerexSdkResult built from its serialized IxrerexResult
 * extra; if the intent or the extra is missing, the result is unsuccessful with null error fields.
 */
package com.fenretia.wallet.ixrerex.ui

import activityresult.ActivityResultMapper
import android.content.Intent
import android.os.Build
import app.ixrerex.IxrerexSdkResult
import com.ixrerex.sdk.result.IxrerexResult

class IxrerexResultParser : ActivityResultMapper<IxrerexSdkResult> {

    override fun parseResult(resultCode: Int, intent: Intent?): IxrerexSdkResult {
        val data = intent?.run {
            // Android 13 and later use the typed lookup; older versions use the deprecated call,
            // where the safe cast yields null if the extra has another type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializableExtra(
                    "com.ixrerex.defaultui.IxrerexActivity.EXTRA_RESULT",
                    IxrerexResult::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                getSerializableExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_RESULT") as? IxrerexResult
            }
        }

        // Only the exact error code G000000 counts as cancelled by the user.
        return IxrerexSdkResult(
            isSuccessful = data?.isSuccess ?: false,
            isCanceledByUser = data?.error?.code == "G000000",
            errorCode = data?.error?.code,
            errorMessage = data?.error?.message
        )
    }

    companion object

}
