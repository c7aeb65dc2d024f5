/*
 * Holds one field/value filter pair read from JSON and lets Android pass it between components as
 * a Parcelable.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterResponse(
    @Json(name = "field")
    val field: String,
    @Json(name = "value")
    val value: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes field, then value, and createFromParcel must read them back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.field)
        dest.writeString(this.value)
    }

    class ParcelCreator :
        Parcelable.Creator<FilterResponse> {
        override fun createFromParcel(parcel: Parcel): FilterResponse {
            // !! throws if the parcel yields a null string, which keeps the properties non-null.
            return FilterResponse(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FilterResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FilterResponse> = ParcelCreator()
    }
}
