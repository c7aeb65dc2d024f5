/*
 * Parcelable settings for a flow, so they can travel between Android components. docType is a free
 * string, and isCountrySelectable defaults to null rather than false.
 */
package app.kyc4

import android.os.Parcelable
import app.parcel.IdKind
import kotlinx.parcelize.Parcelize
import kyc2.KycTrigger

@Parcelize
data class KycConfig(
    val enforcedFlow: IdKind,
    val docType: String?,
    val kycTrigger: KycTrigger,
    val isCountrySelectable: Boolean? = null,
    val forIdRestriction: Boolean = false
) : Parcelable
