/*
 * Holds a fee percentage as text and a minimum amount, parcelled by hand with the write and read
 * order kept the same.
 */
package app.withdraw

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class FeeDescription(val percentage: String, val minAmount: BigDecimal): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(percentage)
        // Parcel has no BigDecimal writer, so the amount goes through Java serialization.
        parcel.writeSerializable(minAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeeDescription> {
            override fun createFromParcel(parcel: Parcel) =
                    with(parcel) {
                        // The string is read first and then the serialized amount, matching
                        // writeToParcel; the cast throws if the value is not a BigDecimal.
                        FeeDescription(readString()!!,
                                readSerializable() as BigDecimal
                        )
                    }

            override fun newArray(size: Int): Array<FeeDescription?> {
                return arrayOfNulls(size)
            }

        }
    }
}
