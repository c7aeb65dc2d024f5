/*
 * Holds an optional currency code and amount, which can be read from JSON and passed between
 * Android components as a Parcelable.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CurrencyAmount(
    @Json(name = "currency") val currency: String? = null,
    @Json(name = "amount") val amount: BigDecimal? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(currency)
        // The write order must match the read order in createFromParcel: the currency string
        // first, then the serializable amount.
        dest.writeSerializable(amount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrencyAmount> = CurrencyAmountCreator()
    }

    class CurrencyAmountCreator : Parcelable.Creator<CurrencyAmount> {
        override fun createFromParcel(parcel: Parcel): CurrencyAmount {
            // The cast to BigDecimal? lets a null amount come back as null.
            return CurrencyAmount(parcel.readString(), parcel.readSerializable() as BigDecimal?)
        }

        override fun newArray(size: Int): Array<CurrencyAmount?> {
            return arrayOfNulls(size)
        }
    }
}
