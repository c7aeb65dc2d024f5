/*
 * Models status as a closed set of four object states plus a nested sealed VerificationState,
 * whose Verified case also carries an instrument id and mobile-verification flag.
 */
package app.plaid

sealed class TorteBexStatus {
    sealed class VerificationState : TorteBexStatus() {
        data class Verified(val instrumentId: String, val plaidOption: PlaidOption, val isMobileNumberVerified: Boolean) : VerificationState()
        data class Unverified(val plaidOption: PlaidOption) : VerificationState()
    }

    object Idle : TorteBexStatus()

    object Loading : TorteBexStatus()

    object Dismissed : TorteBexStatus()

    object Failed : TorteBexStatus()
}
