/*
 * Sealed, Parcelable set of verification states, so a `when` over them can be exhaustive without
 * an else branch.
 */
package app.crypto.withdraw3

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kyc2.KycConfiguration

sealed class VerificationState : Parcelable {

    @Parcelize
    data object InProgress : VerificationState()

    /**
     * The only state carrying data; its KycConfiguration is written into the Parcel along with it.
     */
    @Parcelize
    data class NotVerified(val configuration: KycConfiguration) : VerificationState()

    @Parcelize
    data object Unknown : VerificationState()

    @Parcelize
    data object Verified : VerificationState()
}
