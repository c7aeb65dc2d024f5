package riskstatus

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * KYC verification state of the Verification and features screen. The activity keeps the last one
 * in its saved state (hence Parcelable) and hands it back to the presenter when the user taps the
 * verification item: only NOT_VERIFIED and KYC_REVERIFICATION_REQUIRED start a flow there.
 */
@Parcelize
enum class VerificationState : Parcelable {
    NOT_VERIFIED,
    IN_PROGRESS,
    KYC_REVERIFICATION_IN_PROGRESS,
    VERIFIED,
    KYC_REVERIFICATION_REQUIRED,
    UNKNOWN,
}
