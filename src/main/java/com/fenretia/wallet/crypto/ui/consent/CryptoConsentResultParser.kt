/*
 * Converts the consent screen's activity result into a Boolean that says whether consent was
 * granted.
 */
package com.fenretia.wallet.crypto.ui.consent

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent

internal class CryptoConsentResultParser : ActivityResultMapper<Boolean> {

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return when (resultCode) {
            Activity.RESULT_OK -> {
                parseConsentGranted(intent)
            }
            else -> {
                // Cancelled and any other non-OK code count as not granted.
                false
            }
        }
    }

    private fun parseConsentGranted(data: Intent?): Boolean {
        // getBooleanExtra returns false when the extra is absent, so the result is null only when
        // the intent itself is null.
        val consentGranted = data?.getBooleanExtra("EXTRA_CRYPTO_CONSENT_GRANTED", false)
        return consentGranted ?: throw IllegalStateException("Missing isConsentGranted")
    }
}
