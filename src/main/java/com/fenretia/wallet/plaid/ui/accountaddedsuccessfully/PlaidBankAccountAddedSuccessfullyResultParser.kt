/*
 * Packs and reads this screen's result extras. packageResult and parseResult share the private
 * keys, so the two must change together. parseResult ignores resultCode.
 */
package com.fenretia.wallet.plaid.ui.accountaddedsuccessfully

import activityresult.ActivityResultMapper
import android.content.Intent

class PlaidBankAccountAddedSuccessfullyResultParser :
    ActivityResultMapper<MobileNumberVerificationResult> {

    companion object {
        private const val EXTRA_INSTRUMENT_ID = "EXTRA_INSTRUMENT_ID"
        private const val EXTRA_IS_MOBILE_NUMBER_VERIFIED = "EXTRA_IS_MOBILE_NUMBER_VERIFIED"

        fun packageResult(instrumentId: String, isMobileNumberVerified: Boolean): Array<Pair<String, Any>> = arrayOf(
            EXTRA_INSTRUMENT_ID to instrumentId,
            EXTRA_IS_MOBILE_NUMBER_VERIFIED to isMobileNumberVerified
        )
    }

    /**
     * A null intent or a missing id makes checkNotNull throw IllegalStateException. A missing flag
     * reads as false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): MobileNumberVerificationResult {
        return MobileNumberVerificationResult(
            checkNotNull(intent?.getStringExtra(EXTRA_INSTRUMENT_ID)),
            intent?.getBooleanExtra(EXTRA_IS_MOBILE_NUMBER_VERIFIED, false) == true
        )
    }
}
