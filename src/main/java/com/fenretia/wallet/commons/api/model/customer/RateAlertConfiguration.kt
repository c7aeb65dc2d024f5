/*
 * Holds two flags, both false by default, read from JSON through a Moshi-generated adapter. It is
 * passed between Android components as a Parcelable that stores each flag as an int.
 */
package com.fenretia.wallet.commons.api.model.customer

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RateAlertConfiguration(
    @Json(name = "enabled")
    val enabled: Boolean = false,
    @Json(name = "shouldPromoteFeature")
    val shouldPromoteFeature: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Each flag is written as 1 or 0 in this order. createFromParcel reads them back in
            // the same order and treats any non-zero int as true, so both methods must change
            // together.
            writeInt(if (enabled) 1 else 0)
            writeInt(if (shouldPromoteFeature) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RateAlertConfiguration> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<RateAlertConfiguration> {
        override fun createFromParcel(parcel: Parcel): RateAlertConfiguration {
            return RateAlertConfiguration(
                enabled = parcel.readInt() != 0,
                shouldPromoteFeature = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RateAlertConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
