/*
 * Holds a nullable amount, currency, country and payment option that are read from JSON and passed
 * between Android components as a Parcelable. Parcel writing and the creator's reading form a pair
 * that depends on the same field order.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class DebitAmountsResponse(
    @Json(name = "amount") val amount: BigDecimal? = null,
    @Json(name = "currency") val currency: String? = null,
    @Json(name = "country") val country: String? = null,
    @Json(name = "paymentOption") val paymentOption: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order is amount, currency, country, paymentOption. The three strings are read back
        // by position, so swapping any two of them here or in createFromParcel would silently
        // exchange their values rather than fail.
        dest.writeSerializable(amount)
        dest.writeString(currency)
        dest.writeString(country)
        dest.writeString(paymentOption)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DebitAmountsResponse> = DebitAmountsResponseCreator()
    }

    class DebitAmountsResponseCreator : Parcelable.Creator<DebitAmountsResponse> {
        override fun createFromParcel(parcel: Parcel): DebitAmountsResponse {
            // The arguments are positional and follow the data class's parameter order, matching
            // the order of the writes.
            return DebitAmountsResponse(
                parcel.readSerializable() as BigDecimal?, parcel.readString(),
                parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DebitAmountsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
