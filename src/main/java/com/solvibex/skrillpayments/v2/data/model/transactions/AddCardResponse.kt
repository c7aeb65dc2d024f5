/*
 * A card record read from JSON through Gson field names that can also be passed between Android
 * components as a Parcel. Because every constructor parameter has a default, Kotlin also emits a
 * no-argument constructor, and fields missing from the JSON keep those defaults.
 */
package com.solvibex.skrillpayments.v2.data.model.transactions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AddCardResponse(
    @SerializedName("type") val type: String = "",
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("brand") val brand: String = "",
    @SerializedName("expiryMonth") val expiryMonth: Int = 0,
    @SerializedName("expiryYear") val expiryYear: String? = null
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so both must change
     * together. The !! on type and brand throws NullPointerException if a null string was written,
     * while expiryYear may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeLong(id)
        parcel.writeString(brand)
        parcel.writeInt(expiryMonth)
        parcel.writeString(expiryYear)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AddCardResponse> {
        override fun createFromParcel(parcel: Parcel) = AddCardResponse(parcel)
        override fun newArray(size: Int): Array<AddCardResponse?> = arrayOfNulls(size)
    }
}
