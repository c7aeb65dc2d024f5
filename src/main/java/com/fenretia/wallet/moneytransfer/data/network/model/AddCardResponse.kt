/*
 * Card data returned after adding a card. Moshi fills any missing field with its default ("", 0 or
 * null). The class is also Parcelable by hand, writing the five fields and reading them back in
 * the same order.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddCardResponse(
    @Json(name = "type") val type: String = "",
    @Json(name = "id") val id: Long = 0,
    @Json(name = "brand") val brand: String = "",
    @Json(name = "expiryMonth") val expiryMonth: Int = 0,
    @Json(name = "expiryYear") val expiryYear: String? = null
): Parcelable {

    /**
     * The write order (String, Long, String, Int, String) must match the read order in
     * createFromParcel, or fields get the wrong values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeLong(id)
        parcel.writeString(brand)
        parcel.writeInt(expiryMonth)
        parcel.writeString(expiryYear)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * identifier and brandName return id and brand unchanged.
     */
    val identifier: Long
        get() = id
    val brandName: String
        get() = brand

    /**
     * createFromParcel asserts that type and brand are non-null, while expiryYear may come back
     * null.
     */
    companion object CREATOR : Parcelable.Creator<AddCardResponse> {
        override fun createFromParcel(parcel: Parcel): AddCardResponse {
            return AddCardResponse(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AddCardResponse?> {
            return arrayOfNulls(size)
        }
    }
}
