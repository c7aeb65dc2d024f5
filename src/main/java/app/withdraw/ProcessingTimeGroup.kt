/*
 * Groups a processing time, a day count, a Limit and a fee configuration into one Parcelable.
 * Limit is written inline, not as a parcelable. The reader must therefore call Limit.CREATOR at
 * exactly the same point in the sequence: string, int, limit fields, then PaymentAmount.
 */
package app.withdraw

import android.os.Parcel
import android.os.Parcelable
import app.payment.PaymentAmount

data class ProcessingTimeGroup(
        val processingTime: String,
        val daysForProcessing: Int,
        val limit: Limit,
        val feeConfiguration: PaymentAmount
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(processingTime)
        parcel.writeInt(daysForProcessing)
        // writeToParcel writes no class name, so only Limit.CREATOR.createFromParcel can read
        // these bytes back.
        limit.writeToParcel(parcel, flags)
        parcel.writeParcelable(feeConfiguration, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProcessingTimeGroup> {
            override fun createFromParcel(parcel: Parcel) =
                    with(parcel) {
                        // Each read consumes the Parcel in write order, and a shift in any field
                        // would misread every later one. The `!!` calls throw if a string or the
                        // PaymentAmount is read back as null.
                        ProcessingTimeGroup(readString()!!,
                                readInt(),
                                Limit.CREATOR.createFromParcel(parcel),
                                readParcelable<PaymentAmount>(ProcessingTimeGroup::class.java.classLoader)!!
                        )
                    }

            override fun newArray(size: Int): Array<ProcessingTimeGroup?> {
                return arrayOfNulls(size)
            }

        }
    }
}
