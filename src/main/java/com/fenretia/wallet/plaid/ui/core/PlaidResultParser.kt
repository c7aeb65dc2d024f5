/*
 * Converts the result code and extras returned by the Plaid screen into a TorteBexStatus.
 * RESULT_OK is split by the verified extra into Verified or Unverified, cancel maps to Idle, and a
 * few custom codes map to fixed statuses. Any code not listed ends as Failed.
 */
package com.fenretia.wallet.plaid.ui.core

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent
import androidx.core.content.IntentCompat
import app.plaid.PlaidOption
import app.plaid.TorteBexStatus

/**
 * Maps the Plaid screen's result code and extras into a TorteBexStatus.
 */
public class PlaidResultParser : ActivityResultMapper<TorteBexStatus> {

    /**
     * These extensions accept a null Intent. A missing intent or extra reads as null for the id
     * and option and as false for the boolean flags.
     */
    private val Intent?.instrumentIdExtra get() = this?.getStringExtra(INSTRUMENT_ID_EXTRA)
    private val Intent?.isMobileVerifiedExtra get() = this?.getBooleanExtra(IS_MOBILE_VERIFIED_EXTRA, false) ?: false
    /**
     * IntentCompat performs a typed parcelable lookup that works across Android API levels.
     */
    private val Intent?.plaidOptionExtra
        get() = if (this != null) IntentCompat.getParcelableExtra(this, PLAID_OPTION_EXTRA, PlaidOption::class.java) else null
    private val Intent?.isVerifiedExtra get() = this?.getBooleanExtra(IS_VERIFIED_EXTRA, false) ?: false

    override fun parseResult(resultCode: Int, intent: Intent?): TorteBexStatus {
        return when (resultCode) {
            // A cancel becomes Idle whatever the intent contains.
            Activity.RESULT_CANCELED -> {
                TorteBexStatus.Idle
            }
            Activity.RESULT_OK -> {
                // A Verified result needs both the instrument id and the option. checkNotNull
                // throws IllegalStateException if either is missing, while an absent mobile flag
                // just reads as false. Unverified needs only the option.
                if (intent.isVerifiedExtra) {
                    TorteBexStatus.VerificationState.Verified(
                        instrumentId = checkNotNull(intent.instrumentIdExtra),
                        plaidOption = checkNotNull(intent.plaidOptionExtra),
                        isMobileNumberVerified = intent.isMobileVerifiedExtra,
                    )
                } else {
                    TorteBexStatus.VerificationState.Unverified(
                        plaidOption = checkNotNull(intent.plaidOptionExtra),
                    )
                }
            }
            // Custom result codes: 111 gives Dismissed and 333 gives Loading. Both 222 and 444
            // give Failed, the same as any unlisted code.
            111 -> {
                TorteBexStatus.Dismissed
            }
            222 -> {
                TorteBexStatus.Failed
            }
            333 -> {
                TorteBexStatus.Loading
            }
            444 -> {
                TorteBexStatus.Failed
            }
            else -> {
                TorteBexStatus.Failed
            }
        }
    }

    public companion object {
        private const val INSTRUMENT_ID_EXTRA = "INSTRUMENT_ID_EXTRA"
        private const val IS_MOBILE_VERIFIED_EXTRA = "IS_MOBILE_VERIFIED_EXTRA"
        private const val PLAID_OPTION_EXTRA = "PLAID_OPTION_EXTRA"
        private const val IS_VERIFIED_EXTRA = "IS_VERIFIED_EXTRA"
    }
}
