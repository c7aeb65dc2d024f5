package com.fenretia.wallet.crypto.ui.consent

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent

/**
 * The US consent's result: granted only for RESULT_OK with EXTRA_CRYPTO_CONSENT_US_GRANTED set.
 */
internal class CryptoConsentUsResultParser : ActivityResultMapper<Boolean> {

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        resultCode == Activity.RESULT_OK &&
            intent?.getBooleanExtra(CryptoConsentUsActivity.EXTRA_CRYPTO_CONSENT_US_GRANTED, false) == true
}
