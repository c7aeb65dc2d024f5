/*
 * Carries Plaid flow settings through an Android Parcel, writing each field by hand in a fixed
 * order that createFromParcel reads back in exactly that order.
 */
package app.plaid

import android.os.Parcel
import android.os.Parcelable

data class PlaidConfig(
    val plaidOption: PlaidOption,
    val onboardingConfig: PlaidOnboardingConfig,
    val failureConfig: PlaidFailureConfig,
    val instrumentId: String?,
    val shouldHandleMobileNumberVerification: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Written inline with no class header, so the reader must call PlaidOption.CREATOR
        // directly rather than readParcelable.
        plaidOption.writeToParcel(dest, flags)
        dest.writeParcelable(onboardingConfig, flags)
        dest.writeParcelable(failureConfig, flags)
        dest.writeString(instrumentId)
        // Stored as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (shouldHandleMobileNumberVerification) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PlaidConfig> {
        override fun createFromParcel(parcel: Parcel): PlaidConfig {
            // Reads must mirror the write order, since swapping two would hand one field's bytes
            // to another.
            return PlaidConfig(
                plaidOption = PlaidOption.CREATOR.createFromParcel(parcel),
                onboardingConfig = parcel.readParcelable(PlaidConfig::class.java.classLoader)!!,
                failureConfig = parcel.readParcelable(PlaidConfig::class.java.classLoader)!!,
                instrumentId = parcel.readString(),
                shouldHandleMobileNumberVerification = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PlaidConfig?> = arrayOfNulls(size)
    }
}
