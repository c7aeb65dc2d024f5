/*
 * Holds three optional limit strings read from JSON keys 1, 7 and 30, and makes them Parcelable.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Limits(
    @Json(name = "1") val daily: String? = null,
    @Json(name = "7") val weekly: String? = null,
    @Json(name = "30") val monthly: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order here must match the read order in createFromParcel: daily, weekly, then
     * monthly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(daily)
        parcel.writeString(weekly)
        parcel.writeString(monthly)
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<Limits> {
        override fun createFromParcel(parcel: Parcel): Limits {
            return Limits(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Limits?> {
            return arrayOfNulls(size)
        }
    }
}
