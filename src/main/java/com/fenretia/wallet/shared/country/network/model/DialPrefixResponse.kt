/*
 * Holds a country code id, an ISO code and a dial prefix. Moshi maps them to JSON names and
 * ColumnInfo maps them to Room column names. Parcelable is implemented by hand: writeToParcel
 * writes the three strings in declaration order and CREATOR reads them back in that same order.
 */
package com.fenretia.wallet.shared.country.network.model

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
    val dialPrefix: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * This write order must match the read order in createFromParcel. Swapping two lines would
     * silently mix up the fields, because all three are plain strings.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(this.skrillCountryCodeId)
        out.writeString(this.countryIsoCode)
        out.writeString(this.dialPrefix)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialPrefixResponse> = DialPrefixResponseCreator()
    }

    class DialPrefixResponseCreator : Parcelable.Creator<DialPrefixResponse> {
        /**
         * Each !! throws if the parcel yields a null string, so the parcel must hold three
         * non-null strings in this order.
         */
        override fun createFromParcel(parcel: Parcel) = DialPrefixResponse(
            skrillCountryCodeId = parcel.readString()!!,
            countryIsoCode = parcel.readString()!!,
            dialPrefix = parcel.readString()!!
        )

        override fun newArray(i: Int) = arrayOfNulls<DialPrefixResponse>(i)
    }
}
