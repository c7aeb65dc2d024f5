/*
 * Holds a card expiry month and year, both defaulting to 0. It is read from and written to JSON by
 * its Moshi adapter, and passed between Android components as a hand-written Parcelable.
 */
package com.fenretia.wallet.shared.prepaidcard.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import parcel.annotation.ParcelModel

@JsonClass(generateAdapter = true)
@ParcelModel
data class PrepaidCardExpiry(
    @Json(name = "expiryMonth")
    var expiryMonth: Int = 0,
    @Json(name = "expiryYear")
    var expiryYear: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes month then year; createFromParcel reads the two ints back in that same order, so both
     * must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(expiryMonth)
        out.writeInt(expiryYear)
    }

    class PrepaidCardExpiryCreator : Parcelable.Creator<PrepaidCardExpiry> {
        override fun createFromParcel(parcel: Parcel): PrepaidCardExpiry {
            return PrepaidCardExpiry(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<PrepaidCardExpiry?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidCardExpiry> = PrepaidCardExpiryCreator()
    }
}
