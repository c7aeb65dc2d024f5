/*
 * Turns the biometrics setup activity's result into a BiometricsSetupResult. The result code
 * selects the variant: RESULT_OK gives Success and RESULT_CANCELED gives Canceled. Any other code
 * gives Failure. Every variant gets the email, PIN and SCA extras through the same null-safe
 * readers, so a null intent never throws.
 */
package com.fenretia.wallet.activation.ui.biometricssetup

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent

class ResultParser : ActivityResultMapper<BiometricsSetupResult> {

    override fun parseResult(resultCode: Int, data: Intent?): BiometricsSetupResult {
        // For example, RESULT_CANCELED with a null intent yields Canceled(null, false, false).
        return when (resultCode) {
            Activity.RESULT_OK -> BiometricsSetupResult.Success(
                getEmailExtra(data),
                getShouldSetPinExtra(data),
                getShouldSetScaExtra(data),
            )
            Activity.RESULT_CANCELED -> BiometricsSetupResult.Canceled(
                getEmailExtra(data),
                getShouldSetPinExtra(data),
                getShouldSetScaExtra(data),
            )
            else -> BiometricsSetupResult.Failure(
                getEmailExtra(data),
                getShouldSetPinExtra(data),
                getShouldSetScaExtra(data),
            )
        }
    }

    private fun getEmailExtra(data: Intent?): String? {
        return data?.getStringExtra(EXTRA_EMAIL)
    }

    private fun getShouldSetPinExtra(data: Intent?): Boolean {
        // The outer elvis covers a null intent, and the inner default covers a missing key. Both
        // give false.
        return data?.getBooleanExtra(EXTRA_PIN_SET, false) ?: false
    }

    private fun getShouldSetScaExtra(data: Intent?): Boolean {
        return data?.getBooleanExtra(EXTRA_SCA_SET, false) ?: false
    }
}
