/*
 * Holds an optional minimum amount, maximum amount and currency for display, parcelled by hand.
 * Any of the three may be null, and nulls survive the round trip.
 */
package app.withdraw

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class Limit(val displayMinAmount: BigDecimal?,
                 val displayMaxAmount: BigDecimal?,
                 val currency: String?): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeSerializable accepts null, and readSerializable gives null back, so the reads cast
        // to nullable BigDecimal.
        parcel.writeSerializable(displayMinAmount)
        parcel.writeSerializable(displayMaxAmount)
        parcel.writeString(currency)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Limit> {
            override fun createFromParcel(parcel: Parcel) =
                    with(parcel) {
                        // Two serialized amounts and then the currency string, matching the write
                        // order exactly.
                        Limit(readSerializable() as BigDecimal?,
                                readSerializable() as BigDecimal?,
                                readString()
                        )
                    }

            override fun newArray(size: Int): Array<Limit?> {
                return arrayOfNulls(size)
            }

        }
    }
}
