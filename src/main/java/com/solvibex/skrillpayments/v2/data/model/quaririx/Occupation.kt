/*
 * Holds an occupation id and name that Moshi builds from JSON and Android passes between
 * components as a Parcelable. writeToParcel writes id then name, and Creator reads them back in
 * that same order.
 */
package com.solvibex.skrillpayments.v2.data.model.quaririx

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import parcel.annotation.ParcelModel

@JsonClass(generateAdapter = true)
@ParcelModel
class Occupation(@Json(name = "id") val id: String,
                 @Json(name = "name") val name: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Occupation> {
        override fun createFromParcel(parcel: Parcel): Occupation {
            // Reads must follow the write order in writeToParcel. Each !! throws if a string in
            // the parcel is null.
            return Occupation(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Occupation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Occupation> = Creator()
    }
}
