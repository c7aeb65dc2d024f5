/*
 * Holds a country's id, ISO code and dial prefix as read from JSON and passed between components
 * as a Parcelable. All three strings are required, so the class declares no defaults.
 */
package com.fenretia.wallet.commons.api.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DialPrefixResponse(

    @ColumnInfo(name = "_id", typeAffinity = ColumnInfo.TEXT)
    @Json(name = "id")
    val skrillCountryCodeId: String,

    @ColumnInfo(name = "iso_code", typeAffinity = ColumnInfo.TEXT)
    @Json(name = "isoCode")
    val countryIsoCode: String,

    @ColumnInfo(name = "dial_prefix", typeAffinity = ColumnInfo.TEXT)
    @Json(name = "dialPrefix")
    val dialPrefix: String
) : Parcelable {

    /**
     * Reads the three strings in the order writeToParcel writes them. The non-null assertions hold
     * because only non-null strings are written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * The order here must match the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(skrillCountryCodeId)
        parcel.writeString(countryIsoCode)
        parcel.writeString(dialPrefix)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DialPrefixResponse> {
        override fun createFromParcel(parcel: Parcel): DialPrefixResponse {
            return DialPrefixResponse(parcel)
        }

        override fun newArray(size: Int): Array<DialPrefixResponse?> {
            return arrayOfNulls(size)
        }
    }
}
